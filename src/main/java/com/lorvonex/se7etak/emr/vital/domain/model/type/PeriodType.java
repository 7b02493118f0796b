/*
 * Lists period choices, each tied to a fixed integer code; the codes skip 5.
 */
package com.lorvonex.se7etak.emr.vital.domain.model.type;

public enum PeriodType {
    W1(1),
    W2(2),
    W3(3),
    M1(4),
    M3(6);

    public final int code;

    PeriodType(int code) {
        this.code = code;
    }

}
