package app.labrequest.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialogs.ErrorDialog
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import errors.ApiError
import kotlinx.coroutines.launch

/**
 * Shows the error events of a request screen's view model while its view lives: a message error
 * goes to onMessage (the screen shows it and resets its state), 401 ends the session, 429 shows
 * its text and a server error the error dialog.
 */
fun BaseFragment<*, *>.collectErrorEvents(onMessage: (ApiError.Error) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.eventsFlow.collect { event ->
                hideLoading()
                when (event) {
                    is ApiError.Error -> onMessage(event)
                    ApiError.Unauthorized -> handleUnauthorized()
                    ApiError.TooManyRequests -> showMessage(getString(R.string.too_many_requests))
                    null -> Unit
                    else -> ErrorDialog(requireContext()).show()
                }
            }
        }
    }
}
