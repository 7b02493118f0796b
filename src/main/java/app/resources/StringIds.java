package app.resources;

import androidx.annotation.StringRes;

import com.lorvonex.se7etak.R;

/**
 * The payment SDK's string ids.
 */
public final class StringIds {

    private StringIds() {
    }

    // the card form and the instalment screens (pay_card_strings.xml)
    @StringRes
    public static final int error_valid_card = R.string.error_valid_card;
    @StringRes
    public static final int error_enter_a_valid_card_number = R.string.error_enter_a_valid_card_number;
    @StringRes
    public static final int error_valid_card_name = R.string.error_valid_card_name;
    @StringRes
    public static final int error_valid_expiry_date = R.string.error_valid_expiry_date;
    @StringRes
    public static final int error_valid_card_pin = R.string.error_valid_card_pin;
    @StringRes
    public static final int please_select_card_first = R.string.please_select_card_first;
    @StringRes
    public static final int make_payment = R.string.make_payment;
    @StringRes
    public static final int failure = R.string.failure;
    @StringRes
    public static final int choose_card_ending = R.string.choose_card_ending;
    @StringRes
    public static final int months = R.string.months;
    @StringRes
    public static final int admin_fees = R.string.admin_fees;
    @StringRes
    public static final int currency_code = R.string.currency_code;
    @StringRes
    public static final int egp_month = R.string.egp_month;
    @StringRes
    public static final int up_front_fees = R.string.up_front_fees;
    @StringRes
    public static final int percent_interest = R.string.percent_interest;
    @StringRes
    public static final int pay_the_full_amount = R.string.pay_the_full_amount;
    @StringRes
    public static final int cashback_error = R.string.cashback_error;
    @StringRes
    public static final int down_payment_error = R.string.down_payment_error;
    @StringRes
    public static final int ToU_error = R.string.ToU_error;
    @StringRes
    public static final int select_installment_plan_first = R.string.select_installment_plan_first;
    @StringRes
    public static final int updating_installments_plans = R.string.updating_installments_plans;
    @StringRes
    public static final int enter_valid_OTP = R.string.enter_valid_OTP;
    @StringRes
    public static final int otp_sent_successfully = R.string.otp_sent_successfully;
    @StringRes
    public static final int enter_valid_phone = R.string.enter_valid_phone;
    @StringRes
    public static final int success = R.string.success;

    @StringRes
    public static final int delete = R.string.delete;
    @StringRes
    public static final int sure_delete_card = R.string.sure_delete_card;
    @StringRes
    public static final int session_expired_error = R.string.session_expired_error;
    @StringRes
    public static final int please_enter_valu_customer_code = R.string.please_enter_valu_customer_code;
}
