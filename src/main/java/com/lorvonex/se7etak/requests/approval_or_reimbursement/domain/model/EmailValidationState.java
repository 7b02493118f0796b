/*
 * Declares five constants in a fixed order, with no fields or methods.
 */
package com.lorvonex.se7etak.requests.approval_or_reimbursement.domain.model;

public enum EmailValidationState {
    ConfirmEmail,
    ChangeEmail,
    AddRequiredEmail,
    ValidEmail,
    FirstInit
}
