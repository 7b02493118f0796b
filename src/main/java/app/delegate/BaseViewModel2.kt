package app.delegate

import androidx.lifecycle.ViewModel
import app.di.NetworkModule
import app.network.ApiWrapper

/**
 * Base of the payment SDK's view models and repositories: they reach the payment gateway through
 * the SDK's one ApiWrapper.
 */
open class BaseViewModel2 : ViewModel() {
    val apiHelper: ApiWrapper
        get() = NetworkModule.apiWrapperLazy.value

    /** Disposes the subscriptions a repository keeps. */
    open fun dispose() {
    }
}
