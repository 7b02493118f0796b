package app.resources;

import androidx.annotation.StringRes;

import com.lorvonex.se7etak.R;

/**
 * The payment SDK's string ids.
 */
public final class StringIds {

    private StringIds() {
    }

    @StringRes
    public static final int delete = R.string.delete;
    @StringRes
    public static final int sure_delete_card = R.string.sure_delete_card;
    @StringRes
    public static final int error_valid_card = R.string.error_valid_card;
    @StringRes
    public static final int error_valid_card_name = R.string.error_valid_card_name;
    @StringRes
    public static final int error_valid_expiry_date = R.string.error_valid_expiry_date;
    @StringRes
    public static final int error_valid_card_pin = R.string.error_valid_card_pin;
    @StringRes
    public static final int cvv_mismatch = R.string.cvv_mismatch;
    @StringRes
    public static final int error_phone_number = R.string.error_phone_number;
    @StringRes
    public static final int error_email_address = R.string.error_email_address;
    @StringRes
    public static final int please_enter_correct_phone_number = R.string.please_enter_correct_phone_number;
    @StringRes
    public static final int please_enter_correct_email_address = R.string.please_enter_correct_email_address;
    @StringRes
    public static final int session_expired_error = R.string.session_expired_error;
    @StringRes
    public static final int please_enter_valu_customer_code = R.string.please_enter_valu_customer_code;
}
