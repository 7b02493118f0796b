/*
 * Holds layout resource ids as int constants, so code can name layouts through one class instead
 * of reaching into the generated R class. Some entries copy the value of the matching R.layout
 * field, while others are fixed integer literals, so only the former follow whatever ids the
 * resource build assigns. Every field is static final and annotated @LayoutRes, which lets Android
 * lint flag an entry passed where a different resource type is expected. The class has no state
 * and no behavior beyond these constants.
 */
package app.resources;

import androidx.annotation.LayoutRes;

import com.lorvonex.se7etak.R;

/**
 * XML layout ids.
 */
public final class LayoutIds {

    /**
     * The private constructor keeps the class from being instantiated, since it serves only as a
     * namespace for constants.
     */
    private LayoutIds() {
    }

    /**
     * A literal like this one is a compile-time constant, so javac copies the number into every
     * class that reads it, and changing it later means recompiling those callers. The number must
     * also equal the id the packaged resources give this layout, or a lookup by it fails with
     * Resources.NotFoundException or resolves to whichever resource holds that id.
     */
    @LayoutRes
    public static final int bottom_sheet_link_beanos_card = 2131558491;
    /**
     * Referencing R.layout ties the value to the resource build, so it stays matched to the
     * bs_confirm_delete layout whenever ids are regenerated.
     */
    @LayoutRes
    public static final int bs_confirm_delete = R.layout.bs_confirm_delete;
    @LayoutRes
    public static final int activity_picker = 2131558455;
    @LayoutRes
    public static final int item_picker = 2131558760;
    @LayoutRes
    public static final int fragment_date_and_time = R.layout.fragment_date_and_time;
    @LayoutRes
    public static final int activity_base = R.layout.activity_base;
    @LayoutRes
    public static final int fragment_settings = 2131558681;
    @LayoutRes
    public static final int item_beanos_card = R.layout.item_beanos_card;
    @LayoutRes
    public static final int view_add_voucher = R.layout.view_add_voucher;
    @LayoutRes
    public static final int activity_choose_geo_location = 2131558440;
    @LayoutRes
    public static final int view_choose_payment = R.layout.view_choose_payment;


    /**
     * Fields are grouped into blocks separated only by blank lines, and nothing in the code
     * depends on that order or grouping; callers reach each constant by name.
     */
    @LayoutRes
    public static final int otp_view_layout = 2131558902;
    @LayoutRes
    public static final int item_enter_otp_dialog = 2131558741;
    @LayoutRes
    public static final int item_cart = 2131558725;
    @LayoutRes
    public static final int dialog_valu_customer_code = R.layout.dialog_valu_customer_code;
    @LayoutRes
    public static final int activity_qr = R.layout.activity_qr;
    @LayoutRes
    public static final int activity_receipt = R.layout.activity_receipt;
    @LayoutRes
    public static final int fragment_loyalty_points = 2131558640;
    @LayoutRes
    public static final int fragment_vouchers_history = 2131558708;
    @LayoutRes
    public static final int fragment_points_history = 2131558655;
    @LayoutRes
    public static final int item_tab_points = 2131558782;
    @LayoutRes
    public static final int item_tab_vouchers = 2131558783;
    @LayoutRes
    public static final int item_vouchers_history = 2131558790;
    @LayoutRes
    public static final int item_vouchers_values = 2131558791;
    @LayoutRes
    public static final int view_price_breakdown = R.layout.view_price_breakdown;
    @LayoutRes
    public static final int view_redeem_points = 2131559001;
    @LayoutRes
    public static final int view_beanos_balance = 2131558993;
    @LayoutRes
    public static final int item_points_history = 2131558761;
    @LayoutRes
    public static final int view_shipping_address = 2131559002;
    @LayoutRes
    public static final int spinner_item = 2131558957;
    @LayoutRes
    public static final int view_tips = 2131559003;
    @LayoutRes
    public static final int item_tips = 2131558787;
    @LayoutRes
    public static final int view_user_data = 2131559004;
    @LayoutRes
    public static final int bs_create_voucher = 2131558510;
    @LayoutRes
    public static final int fragment_create_voucher = 2131558615;

    @LayoutRes
    public static final int item_address_book = 2131558717;
    @LayoutRes
    public static final int item_saved_address = 2131558774;
    @LayoutRes
    public static final int fragment_my_address_book = 2131558647;
    @LayoutRes
    public static final int fragment_add_address = 2131558589;
    @LayoutRes
    public static final int fragment_add_address_plus = 2131558590;
    @LayoutRes
    public static final int fragment_saved_addresses = 2131558676;
    @LayoutRes
    public static final int fragment_choose_location = 2131558608;
    @LayoutRes
    public static final int picker_choose_location = 2131558907;
    @LayoutRes
    public static final int item_google_address_result = 2131558746;
    @LayoutRes
    public static final int fragment_chosen_address = 2131558611;
    @LayoutRes
    public static final int fragment_shipping_header = 2131558683;
    @LayoutRes
    public static final int fragment_branch_header = 2131558603;

    @LayoutRes
    public static final int fragment_card_payment = 2131558605;
    /**
     * Literal and R-referenced entries are mixed freely within a block. When adding a layout,
     * either form compiles, but only the R form stays in step with the generated id.
     */
    @LayoutRes
    public static final int item_card_payment = R.layout.item_card_payment;
    @LayoutRes
    public static final int fragment_continue_payment = 2131558613;
    @LayoutRes
    public static final int item_enter_cvv_dialog = 2131558740;
    @LayoutRes
    public static final int fragment_forsa_plans = R.layout.fragment_forsa_plans;
    @LayoutRes
    public static final int item_forsa_parent_recycler = R.layout.item_forsa_parent_recycler;
    /**
     * Because the value comes from R.layout.item_instalemnt, renaming the layout resource breaks
     * this line at compile time. Renaming only the field leaves the resource untouched and affects
     * only Java callers.
     */
    @LayoutRes
    public static final int item_instalemnt = R.layout.item_instalemnt;
    @LayoutRes
    public static final int fragment_forsa_customer_number = R.layout.fragment_forsa_customer_number;
    @LayoutRes
    public static final int fragment_forsa_o_t_p = R.layout.fragment_forsa_o_t_p;
    @LayoutRes
    public static final int fragment_add_card_details = R.layout.fragment_add_card_details;
    @LayoutRes
    public static final int fragment_card_list = R.layout.fragment_card_list;
    @LayoutRes
    public static final int item_manage_cards = R.layout.item_manage_cards;
    @LayoutRes
    public static final int activity_migs_authentication = R.layout.activity_migs_authentication;
    @LayoutRes
    public static final int dialog_loader = R.layout.dialog_loader;
    @LayoutRes
    public static final int fragment_sohola_customer_number = R.layout.fragment_sohola_customer_number;
    @LayoutRes
    public static final int fragment_valu_customer_number = R.layout.fragment_valu_customer_number;
    @LayoutRes
    public static final int fragment_sohola_o_t_p = R.layout.fragment_sohola_o_t_p;
    @LayoutRes
    public static final int fragment_valu_o_t_p = R.layout.fragment_valu_o_t_p;
    @LayoutRes
    public static final int fragment_sohola_plans = R.layout.fragment_sohola_plans;
    @LayoutRes
    public static final int fragment_valu_plans = R.layout.fragment_valu_plans;
    @LayoutRes
    public static final int fragment_sohola_review = R.layout.fragment_sohola_review;
    @LayoutRes
    public static final int item_valu_payment = R.layout.item_valu_payment;

    @LayoutRes
    public static final int item_mobile_wallet_payment = R.layout.item_mobile_wallet_payment;
    @LayoutRes
    public static final int item_payment_method_spinner = R.layout.item_payment_method_spinner;
    /**
     * fragment_home is a literal rather than an R reference, so nothing updates its number
     * automatically when the resource set changes.
     */
    @LayoutRes
    public static final int fragment_home = 2131558629;
    @LayoutRes
    public static final int item_choose_card = R.layout.item_choose_card;
    @LayoutRes
    public static final int bs_choose_card = R.layout.bs_choose_card;

    @LayoutRes
    public static final int item_choose_delivery_type = 2131558731;
    @LayoutRes
    public static final int item_choose_courier = 2131558729;

    @LayoutRes
    public static final int item_choose_deliver_location = 2131558730;
    @LayoutRes
    public static final int payment_fragment = R.layout.payment_fragment;
    @LayoutRes
    public static final int bs_card_details = R.layout.bs_card_details;
    @LayoutRes
    public static final int item_choose_payment = R.layout.item_choose_payment;
    @LayoutRes
    public static final int fragment_login = 2131558638;
    @LayoutRes
    public static final int fragment_login_anonymous = R.layout.fragment_login_anonymous;
    @LayoutRes
    public static final int fragment_cart = 2131558606;
    @LayoutRes
    public static final int activity_add_anonymous_card = 2131558428;
    @LayoutRes
    public static final int activity_choose_location = 2131558441;

    /**
     * These three values do not ascend in declaration order, so code must pick a status layout by
     * its constant name rather than by arithmetic on the ids.
     */
    @LayoutRes
    public static final int status_bar_available = 2131558958;
    @LayoutRes
    public static final int status_bar_redeemed = 2131558960;
    @LayoutRes
    public static final int status_bar_expired = 2131558959;


}
