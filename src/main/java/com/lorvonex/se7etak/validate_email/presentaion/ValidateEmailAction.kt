package com.lorvonex.se7etak.validate_email.presentaion

import app.mvi.Action

/**
 * What the e-mail check before an approval or reimbursement request can be asked to do.
 */
sealed class ValidateEmailAction : Action {
    /** Loads the signed-in user (sent once, when the view model starts). */
    object Cancel : ValidateEmailAction()

    /** Decides from the user's e-mail whether to add, confirm or accept it. */
    object Initial : ValidateEmailAction()

    /** Sends the entered address for validation. */
    data class ValidateEmail(val mail: String?) : ValidateEmailAction()

    /** Puts the check back to its first state, without a request. */
    object Retry : ValidateEmailAction()

    /** Marks the validation as finished. */
    object Dismiss : ValidateEmailAction()
}
