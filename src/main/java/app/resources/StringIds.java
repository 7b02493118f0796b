/*
 * Gathers string resource ids under short static names so payment screens can reference them
 * without reaching into R directly. Each field copies one R.string id, and each field name matches
 * its resource name exactly, including case, so STR_DELIVERY_FEES reads R.string.STR_DELIVERY_FEES
 * and enter_valid_OTP reads R.string.enter_valid_OTP. Renaming or deleting a resource breaks the
 * build here first, before any screen that uses the constant. The class holds no state and runs no
 * code beyond these assignments, so any thread can read the fields at any time.
 */
package app.resources;

import androidx.annotation.StringRes;

import com.lorvonex.se7etak.R;

/**
 * The payment SDK's string ids.
 */
public final class StringIds {

    /**
     * The private constructor keeps anyone from instantiating a class that is only a set of static
     * constants.
     */
    private StringIds() {
    }

    // the card form and the instalment screens (pay_card_strings.xml)
    @StringRes
    public static final int choose_card_ending = R.string.choose_card_ending;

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
    /**
     * The upper-case and mixed-case names here and below (STR_PICKUP_FEES, ToU_error) follow the
     * resource names rather than Java constant style. Changing only the field name would stop it
     * from matching its resource.
     */
    @StringRes
    public static final int STR_DELIVERY_FEES = R.string.STR_DELIVERY_FEES;
    @StringRes
    public static final int STR_PICKUP_FEES = R.string.STR_PICKUP_FEES;
    @StringRes
    public static final int ToU_error = R.string.ToU_error;
    @StringRes
    public static final int admin_fees = R.string.admin_fees;
    @StringRes
    public static final int beanos_balance = R.string.beanos_balance;
    @StringRes
    public static final int cancelled = R.string.cancelled;
    @StringRes
    public static final int cashback_error = R.string.cashback_error;
    @StringRes
    public static final int click_here = R.string.click_here;
    @StringRes
    public static final int credit_card = R.string.credit_card;
    @StringRes
    public static final int currency_code = R.string.currency_code;
    @StringRes
    public static final int dinning_in_fees = R.string.dinning_in_fees;
    @StringRes
    public static final int done = R.string.done;
    @StringRes
    public static final int down_payment_error = R.string.down_payment_error;
    @StringRes
    public static final int down_payment_more_than_order = R.string.down_payment_more_than_order;
    @StringRes
    public static final int egp = R.string.egp;
    @StringRes
    public static final int egp_month = R.string.egp_month;
    @StringRes
    public static final int enter_cvv = R.string.enter_cvv;
    /**
     * Resource lookup is case-sensitive, so this field must keep the exact capitalization of the
     * resource name it copies.
     */
    @StringRes
    public static final int enter_valid_OTP = R.string.enter_valid_OTP;
    @StringRes
    public static final int enter_valid_password = R.string.enter_valid_password;
    @StringRes
    public static final int enter_valid_phone = R.string.enter_valid_phone;
    @StringRes
    public static final int error_empty_coupon_code = R.string.error_empty_coupon_code;
    @StringRes
    public static final int error_enter_a_valid_card_number = R.string.error_enter_a_valid_card_number;
    @StringRes
    public static final int failure = R.string.failure;
    @StringRes
    public static final int if_you_didn_t_know_where_to_pay = R.string.if_you_didn_t_know_where_to_pay;
    @StringRes
    public static final int installments = R.string.installments;
    @StringRes
    public static final int interest = R.string.interest;
    @StringRes
    public static final int invalid_coupon_code = R.string.invalid_coupon_code;
    @StringRes
    public static final int make_payment = R.string.make_payment;
    @StringRes
    public static final int mobile_wallet = R.string.mobile_wallet;
    @StringRes
    public static final int months = R.string.months;
    @StringRes
    public static final int otp_sent_successfully = R.string.otp_sent_successfully;
    @StringRes
    public static final int paid = R.string.paid;
    @StringRes
    public static final int pay_in_store = R.string.pay_in_store;
    @StringRes
    public static final int pay_the_full_amount = R.string.pay_the_full_amount;
    @StringRes
    public static final int pay_upon_delivery = R.string.pay_upon_delivery;
    @StringRes
    public static final int pay_your_order_using_zaltevex_order_number_before = R.string.pay_your_order_using_zaltevex_order_number_before;
    @StringRes
    public static final int payment_status = R.string.payment_status;
    @StringRes
    public static final int percent_interest = R.string.percent_interest;
    @StringRes
    public static final int plans_dont_support_downpayment = R.string.plans_dont_support_downpayment;
    @StringRes
    public static final int please_select_card_first = R.string.please_select_card_first;
    @StringRes
    public static final int pmnt_method_not_available = R.string.pmnt_method_not_available;
    @StringRes
    public static final int points = R.string.points;
    @StringRes
    public static final int select_installment_plan_first = R.string.select_installment_plan_first;
    @StringRes
    public static final int success = R.string.success;
    @StringRes
    public static final int thank_you_order_paid = R.string.thank_you_order_paid;
    @StringRes
    public static final int this_card_is_not_supported = R.string.this_card_is_not_supported;
    @StringRes
    public static final int unpaid = R.string.unpaid;
    @StringRes
    public static final int up_front_fees = R.string.up_front_fees;
    @StringRes
    public static final int updating_installments_plans = R.string.updating_installments_plans;
    @StringRes
    public static final int verify = R.string.verify;
    @StringRes
    public static final int verify_payment_note = R.string.verify_payment_note;
    /**
     * The name is kept exactly as it appears in the resource. What the string shows is defined
     * only in the string resource file, not here.
     */
    @StringRes
    public static final int xxxx = R.string.xxxx;
    @StringRes
    public static final int yellow_card = R.string.yellow_card;
    @StringRes
    public static final int your_payment_has_been_failed = R.string.your_payment_has_been_failed;
    /**
     * If a string takes format arguments, callers must supply them through getString(id, args).
     * The int constant carries no information about placeholders.
     */
    @StringRes
    public static final int zaltevex_pay = R.string.zaltevex_pay;
}
