/*
 * Lists the two payment callback outcomes, each tied to a fixed integer code; allStatuses builds
 * and returns a new array of both on each call.
 */
package com.lorvonex.se7etak.choosepaymentmethod.domain.model;

public enum PaymentCallbackStatus
{
    Success(1),
    Failed(22);

    public final int code;

    PaymentCallbackStatus(int code)
    {
        this.code = code;
    }
    public static PaymentCallbackStatus[] allStatuses()
    {
        return new PaymentCallbackStatus[] { Success, Failed, };
    }
}
