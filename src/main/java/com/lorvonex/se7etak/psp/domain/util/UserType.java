/*
 * Two user kinds, each with a fixed integer code, 1 or 2.
 */
package com.lorvonex.se7etak.psp.domain.util;

public enum UserType {
    PATIENT(1),
    CARE_GIVER(2);

    public final int code;

    private UserType(int code) {
        this.code = code;
    }

}
