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
    public static final int session_expired_error = R.string.session_expired_error;
    @StringRes
    public static final int please_enter_valu_customer_code = R.string.please_enter_valu_customer_code;
}
