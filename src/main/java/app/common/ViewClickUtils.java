/*
 * Builds a callbackFlow from the view and passes each item through an onEach step built from
 * onRawClick, then an optional debounce, then an onEach step built from onDebouncedClick.
 * Collection starts in scope through launchIn and lasts as long as that scope.
 */
package app.common;

import android.view.View;

import com.lorvonex.core.utils.ViewExtensionsKt$clicksAsFlow$1;
import com.lorvonex.core.utils.ViewExtensionsKt$debounceClicks$clicksFlow$1;
import com.lorvonex.core.utils.ViewExtensionsKt$debounceClicks$clicksFlow$2;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;

public final class ViewClickUtils {
    /**
     * Each defaultsMask bit overrides an argument: 1 sets 1000 ms, 2 sets GlobalScope.INSTANCE, 4 and 8 null the
     * callbacks.
     */
    public static void debounceClicks(
            View view, long timeoutMillis, CoroutineScope scope,
            Function0 onRawClick, Function0 onDebouncedClick,
            int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            timeoutMillis = 1000L;
        }

        if ((defaultsMask & 2) != 0) {
            scope = GlobalScope.INSTANCE;
        }

        if ((defaultsMask & 4) != 0) {
            onRawClick = null;
        }

        if ((defaultsMask & 8) != 0) {
            onDebouncedClick = null;
        }

        // The null check comes after the defaults are applied, so a null scope fails only when
        // mask bit 2 is clear.
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The flow is cold, so nothing collects from it until launchIn below.
        Flow clicks = FlowKt.callbackFlow(new ViewExtensionsKt$clicksAsFlow$1(view, null));
        ViewExtensionsKt$debounceClicks$clicksFlow$1 rawClickAction =
                new ViewExtensionsKt$debounceClicks$clicksFlow$1(onRawClick, null);
        Flow clicksFlow = FlowKt.onEach(clicks, rawClickAction);
        // A negative timeout throws before anything is launched. A timeout of zero skips
        // debouncing, so every item reaches the final step.
        if (timeoutMillis < 0L) {
            throw new IllegalArgumentException("Debounce timeout should not be negative".toString());
        }

        if (timeoutMillis != 0L) {
            // With 1000 ms and clicks at 0, 300 and 600 ms, only the last click passes, at 1600
            // ms.
            clicksFlow = FlowKt.debounce(clicksFlow, timeoutMillis);
        }

        ViewExtensionsKt$debounceClicks$clicksFlow$2 debouncedClickAction =
                new ViewExtensionsKt$debounceClicks$clicksFlow$2(onDebouncedClick, null);
        FlowKt.launchIn(FlowKt.onEach(clicksFlow, debouncedClickAction), scope);
    }
}
