/*
 * Enumerates request kinds, each paired with a fixed integer code from 1 to 5 in declaration
 * order.
 */
package com.lorvonex.se7etak.service.ui.myRequestsHistory;

public enum RequestType {
    APPROVALS           (1),
    REIMBURSEMENT       (2),
    PRESCRIPTION        (3),
    LAB_TESTS           (4),
    COVID_TEST          (5)
    ;
    public final int code;
    RequestType(int code) {
        this.code = code;
    }
}
