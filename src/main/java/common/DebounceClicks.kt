package common

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** How long the taps must pause before onDebounceClick runs. */
private const val DEBOUNCE_MILLIS = 1000L

/**
 * Every tap runs onClick at once; onDebounceClick runs once the taps have paused for a second (the
 * water counter changes on each tap and is saved after the last one).
 */
fun View.debounceClicks(lifecycleScopeProvider: CoroutineScope, onClick: () -> Unit, onDebounceClick: () -> Unit) {
    var pending: Job? = null
    setOnClickListener {
        onClick()
        pending?.cancel()
        pending = lifecycleScopeProvider.launch {
            delay(DEBOUNCE_MILLIS)
            onDebounceClick()
        }
    }
}
