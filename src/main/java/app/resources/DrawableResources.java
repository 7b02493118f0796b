/*
 * Gathers drawable resource identifiers as static int constants so screens can refer to them by
 * one name. A few are read from the generated R.drawable class and so match the current resources.
 * The rest are literal numbers, inlined into every caller at compile time, which keep the value
 * written here even if the resource table is regenerated with different ids. Blank lines between
 * groups and spacing around equals signs or before semicolons carry no meaning.
 */
package app.resources;

import com.lorvonex.se7etak.R;

/**
 * This class contains constants for the icons used in the application
 */
public final class DrawableResources {

    /**
     * No instance is ever created; every member is static.
     */
    private DrawableResources() {
        // Private constructor to prevent instantiation
    }

    /**
     * Value comes from R.drawable, so renaming or removing the drawable breaks compilation here
     * instead of yielding a wrong id at run time.
     */
    public static final int blue_round_background = R.drawable.blue_round_background;
    /**
     * Literal id: nothing ties it to a drawable name, so a mismatch shows only when the resource
     * is loaded, as a different image or a Resources.NotFoundException.
     */
    public static final int ic_award_winner_icon = 2131231006;
    public static final int grey_round_background = R.drawable.grey_round_background;
    public static final int red_round_background = 2131231337;
    public static final int green_round_background = 2131230977;

    public static final int blue_btn_bg = 2131230877;
    public static final int zaltevex_accept = 2131230966;
    public static final int ic_send = 2131231215;
    public static final int ic_delete = 2131231063;
    public static final int ic_question_mark = 2131231196;
    public static final int ic_loyalty_points = 2131231135;
    public static final int ic_pencil = 2131231175;
    public static final int ic_gray_delete = 2131231097;
    public static final int ic_coupon = 2131231057;
    public static final int white_tint = 2131231393;
    public static final int blue_btn_borders = 2131230878;
    public static final int red_btn_bg = 2131231336;
    public static final int orange_btn_borders = 2131231317;
    public static final int border = 2131230880;
    public static final int borderless = 2131230881;
    public static final int transperent_btn = 2131231361;
    public static final int ic_cr_card = 2131231058;
    public static final int ic_beanos_card= 2131231022;
    public static final int ic_coins = 2131231052;
    public static final int ic_continue_cash_balance = 2131231054;
    public static final int ic_payment = 2131231174;
    public static final int ic_address = 2131230991;
    public static final int ic_store = 2131231223;
    public static final int ic_feather_info = 2131231090;
    public static final int ic_locate_me = 2131231128;
    /**
     * Fully qualified form of the same R class imported at the top; equivalent to the short
     * R.drawable references.
     */
    public static final int beanos_icon = com.lorvonex.se7etak.R.drawable.beanos_icon;
    public static final int ic_baseline_access_time_24 = 2131231010;
    public static final int ic_baseline_account_balance_wallet_24 = 2131231011;
    public static final int ic_pay_at_store = 2131231172;
    /**
     * Entries from here on differ only in spacing before the semicolon, which the compiler
     * ignores.
     */
    public static final int ic_cash_balance=2131231032;
    public static final int payment_price_background=2131231320 ;
    public static final int payatdelivery=2131231319 ;
    public static final int radio_btn_selector=2131231333 ;
    public static final int et_search_location_bg=2131230961 ;
    public static final int et_verification_otp_item_error=2131230962 ;
    public static final int et_verification_otp_item_highlight=2131230963 ;
    public static final int et_verification_otp_item_unfocus=2131230964 ;
    public static final int search_bg=2131231343 ;
    public static final int grey_bg_rounded_rect=2131230978 ;
    public static final int green_bg_rounded_rect=2131230975 ;
    public static final int rounded_edit_text=2131231342 ;
    public static final int square_rounded_edit_text=2131231347 ;
    public static final int rounded_corners_bottom_sheet_dialog=2131231341 ;
    public static final int misty_rose_bg_rounded_rect=2131231289 ;
    public static final int bottom_sheet_bg=2131230882 ;
    public static final int ic_minus = 2131231143;
    public static final int ic_add = 2131230988;
    public static final int rounded_btn=2131231340 ;

    public static final int bg_tint_change_checked = 2131230876;
    public static final int white_round_corner_background = 2131231392;
    public static final int white_round_corner = 2131231391;
    public static final int white_ripple = 2131231390;
    public static final int ic_convert_shape = 2131231055;

    public static final int create_voucher = 2131230945;
    public static final int ic_cash_on_delivery = 2131231033;
    public static final int ic_back = 2131231007;

    public static final int ic_map_point = 2131231138;

    public static final int grey_circle = 2131230980;
    public static final int green_circle = 2131230976;
    public static final int round_rectangle = 2131231339;

    public static final int ic_up_arrow = 2131231236;
    public static final int ic_down_arrow = 2131231070;
    public static final int visa = 2131231385;
    public static final int underscore = 2131231382;
    public static final int atfawry = 2131230843;

    public static final int zaltevex_logo = 2131230967;
    public static final int zaltevex_pay_english_cropped = 2131230968;
    public static final int zaltevex_pay_logo = 2131230969;
    public static final int ic_close=2131231047;
    public static final int ic_baseline_search_24=2131231021;
    public static final int ic_check_circle_24=2131231036;
    /**
     * Another entry read from the generated R class rather than written as a number; the two lines
     * below follow the same split between literal and R-based values.
     */
    public static final int ic_mastercard = com.lorvonex.se7etak.R.drawable.ic_mastercard;

    public static final int ic_coins_sdk=2131231053;
    public static final int ic_visa = com.lorvonex.se7etak.R.drawable.ic_visa;
    public static final int ic_credit_card_sdk=2131231059;

    public static final int track = 2131231360;
    public static final int thumb = 2131231355;

    /**
     * Both of these come from R, while the similarly named ic_radio_checked and ic_radio_*_black
     * entries further down are separate literal constants.
     */
    public static final int ic_radio_btn_checked = R.drawable.ic_radio_btn_checked;
    public static final int ic_radio_unchecked = R.drawable.ic_radio_unchecked;

    public static final int ic_checked_square = 2131231040;
    public static final int ic_baseline_lock_24 = 2131231020;

    public static final int text_change_checked = 2131231353;
    public static final int ic_unchecked_square = 2131231234;
    public static final int ic_checked_mark = 2131231039;
    public static final int ic_baseline_check_24 = 2131231013;
    public static final int ic_baseline_check_black = 2131231014;
    public static final int ic_baseline_close_24 = 2131231017;
    public static final int ic_baseline_check_circle_outline_24 = 2131231015;

    public static final int ic_radio_checked = 2131231199;
    public static final int ic_radio_unchecked_black = 2131231202;
    public static final int ic_radio_checked_black = 2131231200;
    public static final int ic_add_24 = 2131230989;
    public static final int ic_baseline_check_white = 2131231016;

    public static final int manage_card_bg = 2131231269;

    public static final int ic_switch_on = 2131231228;
    public static final int ic_switch_off = 2131231227;

}
