package com.lorvonex.se7etak.auth.presentation.view

import com.lorvonex.core.network.model.response.BaseResponse

// Hides the loading indicator and restarts the countdown once a response arrives
class VerifyOtpInitUiCallback(
    private val fragment: VerifyOtpFragment
) : (BaseResponse<*>) -> Unit {
    /**
     * Implements the function type so it can be passed where a response lambda is expected.
     */
    override fun invoke(response: BaseResponse<*>) {
        fragment.hideLoading()
        fragment.showState(1)
    }
}
