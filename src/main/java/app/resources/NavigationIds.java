/*
 * Holds navigation graph resource ids as @NavigationRes int constants, so callers can name
 * navigation graphs through one class. Some values are fixed literals and others are copied from
 * R.navigation, and only the latter track regenerated ids.
 */
package app.resources;

import androidx.annotation.NavigationRes;

import com.lorvonex.se7etak.R;

/**
 * All Navigation Graph Id's
 */
public final class NavigationIds {

    /**
     * The private constructor blocks instantiation of this constants-only class.
     */
    private NavigationIds() {
    }

    @NavigationRes
    public static final int loyalty_points_nav = 2131755021;
    @NavigationRes
    public static final int add_address_nav = 2131755008;
    @NavigationRes
    public static final int create_voucher_nav = 2131755016;
    /**
     * add_address_navg and add_address_nav are separate constants with different values, and the
     * code treats them as unrelated, so each caller must use the one whose graph it means.
     */
    @NavigationRes
    public static final int add_address_navg = 2131755009;
    @NavigationRes
    public static final int select_address_nav = 2131755028;
    @NavigationRes
    public static final int chosen_address_nav = 2131755014;
    @NavigationRes
    public static final int manage_cards_nav = R.navigation.manage_cards_nav;
    @NavigationRes
    public static final int payment_nav = R.navigation.payment_nav;
    @NavigationRes
    public static final int login_anonymous_payment_nav = R.navigation.login_anonymous_payment_nav;
    @NavigationRes
    public static final int card_tokenization_nav = R.navigation.card_tokenization_nav;
    @NavigationRes
    public static final int cart_navigation = 2131755012;
    @NavigationRes
    public static final int manage_address = 2131755023;
    @NavigationRes
    public static final int choose_location_nav = 2131755013;
    @NavigationRes
    public static final int main_nav = 2131755022;

}
