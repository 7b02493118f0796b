/*
 * Holds typed references to the doctor fees header's views. These are the fees row with its fees
 * and accept texts, the subscription expiration row with its label and value, and the remaining
 * sessions and promo code rows. bind looks each one up under the given root in a fixed order and
 * returns a binding only when all eight are found. Otherwise it throws a NullPointerException
 * naming the first missing ID. The binding only holds the views; filling or showing the rows
 * happens elsewhere.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvonex.se7etak.R;

/** View binding of the doctor fees header (layout_dr_fees) of the booking steps one and two. */
public final class LayoutDrFeesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout drFeesLayout;
    @NonNull
    public final TextView feesText;
    @NonNull
    public final TextView acceptText;
    @NonNull
    public final LinearLayout drSubscriptionExpirationLayout;
    @NonNull
    public final TextView expirationText;
    @NonNull
    public final TextView expirationValueText;
    @NonNull
    public final LinearLayout remainingSessionsLayout;
    @NonNull
    public final LinearLayout promoCodeLayout;

    /**
     * Public, so a caller holding already-found views can build the binding without bind's
     * lookups.
     */
    public LayoutDrFeesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drFeesLayout, @NonNull TextView feesText, @NonNull TextView acceptText, @NonNull LinearLayout drSubscriptionExpirationLayout, @NonNull TextView expirationText, @NonNull TextView expirationValueText, @NonNull LinearLayout remainingSessionsLayout, @NonNull LinearLayout promoCodeLayout) {
        this.rootView = rootView;
        this.drFeesLayout = drFeesLayout;
        this.feesText = feesText;
        this.acceptText = acceptText;
        this.drSubscriptionExpirationLayout = drSubscriptionExpirationLayout;
        this.expirationText = expirationText;
        this.expirationValueText = expirationValueText;
        this.remainingSessionsLayout = remainingSessionsLayout;
        this.promoCodeLayout = promoCodeLayout;
    }

    /**
     * Returns the LinearLayout given to bind, which wraps all the rows.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrFeesBinding bind(@NonNull View rootView) {
        // Each step writes the ID before its lookup, so a break leaves id naming the view that was
        // not found.
        int id;
        // A break from any check skips the return and falls through to the throw after the block.
        missingId: {
            id = R.id.dr_fees_layout;
            LinearLayout drFeesLayout = ViewBindings.findChildViewById(rootView, id);
            if (drFeesLayout == null) {
                break missingId;
            }
            id = R.id.fees_text;
            TextView feesText = ViewBindings.findChildViewById(rootView, id);
            if (feesText == null) {
                break missingId;
            }
            id = R.id.accept_text;
            TextView acceptText = ViewBindings.findChildViewById(rootView, id);
            if (acceptText == null) {
                break missingId;
            }
            id = R.id.dr_subscription_expiration_layout;
            LinearLayout drSubscriptionExpirationLayout = ViewBindings.findChildViewById(rootView, id);
            if (drSubscriptionExpirationLayout == null) {
                break missingId;
            }
            id = R.id.expiration_text;
            TextView expirationText = ViewBindings.findChildViewById(rootView, id);
            if (expirationText == null) {
                break missingId;
            }
            id = R.id.expiration_value_text;
            TextView expirationValueText = ViewBindings.findChildViewById(rootView, id);
            if (expirationValueText == null) {
                break missingId;
            }
            id = R.id.remaining_sessions_layout;
            LinearLayout remainingSessionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (remainingSessionsLayout == null) {
                break missingId;
            }
            id = R.id.promo_code_layout;
            LinearLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeLayout == null) {
                break missingId;
            }
            // The cast to LinearLayout assumes the layout's root is one; another root class fails
            // with ClassCastException here.
            return new LayoutDrFeesBinding((LinearLayout) rootView, drFeesLayout, feesText, acceptText, drSubscriptionExpirationLayout, expirationText, expirationValueText, remainingSessionsLayout, promoCodeLayout);
        }
        // Converts the int ID to its resource name for the message, so a missing promo_code_layout
        // is reported by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
