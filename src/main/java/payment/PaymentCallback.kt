package payment

/**
 * Interface to be implemented to get a callback of payment progress.
 */
interface PaymentCallback {

    /**
     * Would be called on initialisation.
     */
    fun onInit()

    /**
     * Would be called to get call back of PreLaunch.
     */
    fun onPreLaunch(preLaunchContinuation: PreLaunchContinuation)

    /**
     * Gets invoked on Payment successful.
     */
    fun onSuccess(msg: String, closeCallback: Any? = null)

    /**
     * Gets invoked on Payment failure.
     */
    fun onFailure(msg: String)

    /**
     * Gets invoked on Payment completed.
     */
    fun onPaymentCompleted(msg: String, closeCallback: Any? = null)
}
