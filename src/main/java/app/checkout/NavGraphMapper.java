/*
 * Maps an SDK launch mode to the id of the navigation graph that checkout should open. It does
 * this through a Companion holder whose single method switches on the mode's enum position.
 */
package app.checkout;

import com.zaltevex.fawrypay.ZaltevexSdk;

import kotlin.NoWhenBranchMatchedException;

import app.resources.NavigationIds;

public final class NavGraphMapper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        /**
         * A null launchMode throws NullPointerException at ordinal(). Ordinals 0 to 14 each return
         * a graph id. For example, ordinal 11 returns payment_nav, as 0 and 13 do.
         */
        public final int getSuitableNavGraph(ZaltevexSdk.LaunchMode launchMode) {
            // Matching is by declaration position, not by constant name. Inserting or reordering
            // LaunchMode constants silently changes which graph each mode gets.
            switch (launchMode.ordinal()) {
                /**
                 * all options leading to payment
                 */
                case 0:
                case 11:
                case 13:
                    return NavigationIds.payment_nav;

                case 1:
                    return NavigationIds.main_nav;

                case 2:
                    return NavigationIds.manage_address;

                case 3:
                    return NavigationIds.select_address_nav;

                case 4:
                    return NavigationIds.manage_cards_nav;

                case 5:
                    return NavigationIds.cart_navigation;

                // Cases 6 and 7 return two separate ids, add_address_navg and add_address_nav.
                case 6:
                    return NavigationIds.add_address_navg;

                case 7:
                    return NavigationIds.add_address_nav;

                case 8:
                    return NavigationIds.loyalty_points_nav;

                case 9:
                    return NavigationIds.create_voucher_nav;

                case 10:
                    return NavigationIds.chosen_address_nav;

                case 12:
                    return NavigationIds.login_anonymous_payment_nav;

                case 14:
                    return NavigationIds.card_tokenization_nav;

                default:
                    // Any ordinal above 14 ends here and throws instead of returning a graph.
                    throw new NoWhenBranchMatchedException();
            }

        }
    }
}
