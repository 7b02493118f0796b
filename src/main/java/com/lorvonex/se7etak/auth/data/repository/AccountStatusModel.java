/*
 * Holds the account status that Gson reads from the "accountStatus" JSON key; the getter returns
 * null when that key is absent.
 */
package com.lorvonex.se7etak.auth.data.repository;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class AccountStatusModel {
    @SerializedName(value = "accountStatus")
    private Integer accountStatus;

    public final Integer getAccountStatus() {
        return accountStatus;
    }
}
