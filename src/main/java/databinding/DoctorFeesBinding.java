/*
 * Binds the doctor fees block of an inflated layout: bind looks up five children by id in a fixed
 * order and stores them, with the root, in final fields. A failed lookup breaks out of the
 * labelled block, and the value left in id names the missing view in the thrown exception; on
 * success the method returns before that code is reached.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvonex.se7etak.R;

/** View binding of the fees block (layout_dr_fees) of the doctor profile. */
public final class DoctorFeesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvExaminationFees;
    @NonNull
    public final LinearLayout layoutFollowUp;
    @NonNull
    public final TextView tvFollowUpFees;
    @NonNull
    public final LinearLayout layoutSubscription;
    @NonNull
    public final TextView tvSubscriptionPrice;

    public DoctorFeesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExaminationFees, @NonNull LinearLayout layoutFollowUp, @NonNull TextView tvFollowUpFees, @NonNull LinearLayout layoutSubscription, @NonNull TextView tvSubscriptionPrice) {
        this.rootView = rootView;
        this.tvExaminationFees = tvExaminationFees;
        this.layoutFollowUp = layoutFollowUp;
        this.tvFollowUpFees = tvFollowUpFees;
        this.layoutSubscription = layoutSubscription;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoctorFeesBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id of the lookup
        // that failed.
        int id;
        missingId: {
            id = R.id.tv_examination_fees;
            TextView tvExaminationFees = ViewBindings.findChildViewById(rootView, id);
            if (tvExaminationFees == null) {
                break missingId;
            }
            // Every lookup sets id first, so a later failure reports its own id, not an earlier
            // one.
            id = R.id.layout_follow_up;
            LinearLayout layoutFollowUp = ViewBindings.findChildViewById(rootView, id);
            if (layoutFollowUp == null) {
                break missingId;
            }
            id = R.id.tv_follow_up_fees;
            TextView tvFollowUpFees = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowUpFees == null) {
                break missingId;
            }
            id = R.id.layout_subscription;
            LinearLayout layoutSubscription = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubscription == null) {
                break missingId;
            }
            id = R.id.tv_subscription_price;
            TextView tvSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionPrice == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a layout with another root type fails here with
            // ClassCastException.
            return new DoctorFeesBinding((LinearLayout) rootView, tvExaminationFees, layoutFollowUp, tvFollowUpFees, layoutSubscription, tvSubscriptionPrice);
        }
        // getResourceName gives the full name in package:id/entry form, e.g. ending in
        // id/layout_subscription when the fourth lookup finds nothing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a binding with a null view in it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
