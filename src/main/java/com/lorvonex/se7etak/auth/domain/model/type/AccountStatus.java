/*
 * Four account states, each holding a fixed integer code from 0 to 3; getAll returns a new array
 * of them in code order.
 */
package com.lorvonex.se7etak.auth.domain.model.type;

public enum AccountStatus {
    IDLE(0),
    PASSWORD_EMPTY(1),
    EMAIL_LINK_WITH_PHONE(2),
    COMPLETED(3);

    public final int value;

    AccountStatus(int code) {
        this.value = code;
    }

    public static AccountStatus[] getAll() {
        return new AccountStatus[] {IDLE, PASSWORD_EMPTY, EMAIL_LINK_WITH_PHONE, COMPLETED};
    }
}
