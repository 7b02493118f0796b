package payment

/**
 * Handed to the host's PaymentCallback.onPreLaunch: the host goes on with the launch the SDK
 * prepared (onContinue) or drops it (onStop).
 */
interface PreLaunchContinuation {
    fun onContinue()

    fun onStop()
}
