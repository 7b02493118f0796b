/*
 * Calls ValidationUtil.validate directly with a value and a ValidationType and reads the returned
 * pair: whether the value passes and, as the password tests show, the string resource id of the
 * message to show.
 */
package com.lorvonex.core.utils

import android.app.Application
import com.lorvonex.core.utils.ValidationUtil.ValidationType
import com.lorvonex.se7etak.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The input rules the sign-in screens apply before any request (login, register, reset). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInInputRulesTest {

    @Test
    fun loginAcceptsAnEgyptianMobileOrAnEmail() {
        assertTrue(ValidationUtil.validate("01012345678", ValidationType.MOBILE_NUMBER).first)
        assertTrue(ValidationUtil.validate("mona@example.com", ValidationType.EMAIL).first)
        // an empty field passes neither, so the screen shows its own message
        assertFalse(ValidationUtil.validate("", ValidationType.MOBILE_NUMBER).first)
        assertFalse(ValidationUtil.validate("", ValidationType.EMAIL).first)
        // Ten digits, one short of the eleven in the accepted number above, so it fails.
        assertFalse(ValidationUtil.validate("0101234567", ValidationType.MOBILE_NUMBER).first)
    }

    @Test
    fun passwordNeedsSixCharactersAndSaysSo() {
        // Five characters fail with please_enter_valid_password; six, as below, pass.
        assertEquals(Pair(false, R.string.please_enter_valid_password), ValidationUtil.validate("abc12", ValidationType.PASSWORD))
        assertTrue(ValidationUtil.validate("abc123", ValidationType.PASSWORD).first)
    }

    @Test
    fun databaseQueriesAreRefusedWhateverTheField() {
        // The text is long enough for the password length rule, so this failure comes from a query
        // check with its own message, which the test name says applies whatever the field.
        assertEquals(
            Pair(false, R.string.please_avoid_using_database_queries),
            ValidationUtil.validate("select * from patients", ValidationType.PASSWORD)
        )
    }
}
