/*
 * Holds the views of booking step three, set once in the constructor and kept in final fields:
 * cards for the booking summary, notes, anonymity and a promo code, a nickname field, a show-EMR
 * checkbox, an anonymity switch, texts, icons, two guidelines and the next button. Summary rows
 * and dividers come as nested bindings, so their inner views are reached through those objects.
 * getRoot returns the CoordinatorLayout root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.include.DividerBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of res/layout/fragment_booking_step_three.xml (BookingStepThreeFragment binds it). */
public final class FragmentBookingStepThreeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final FloatingActionButton btnAppointmentNext;
    @NonNull
    public final MaterialCardView cardPromoCode;
    @NonNull
    public final MaterialCheckBox cbShowEmr;
    @NonNull
    public final MaterialCardView cvAnonymous;
    /**
     * One of four MaterialCardView fields; with cardPromoCode, cvAnonymous and cvNotes each refers
     * to its own card view.
     */
    @NonNull
    public final MaterialCardView cvBookingSummery;
    @NonNull
    public final MaterialCardView cvNotes;
    /**
     * etNickname is the text field and ilNickname its TextInputLayout, the wrapper that shows the
     * field's hint and error.
     */
    @NonNull
    public final TextInputEditText etNickname;
    @NonNull
    public final FrameLayout flPromoCode;
    /**
     * Guideline views position other children in a ConstraintLayout; holding them lets code move
     * them, e.g. with setGuidelinePercent.
     */
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final TextInputLayout ilNickname;
    @NonNull
    public final ImageView ivAnonymous;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivDoctor;
    @NonNull
    public final ImageView ivNotes;
    /**
     * Four fields of type SummaryRowBinding, for date, discount, fees and time, each holding one
     * row's binding.
     */
    @NonNull
    public final SummaryRowBinding layoutDate;
    @NonNull
    public final SummaryRowBinding layoutDiscount;
    /**
     * Two DividerBinding fields, layoutDivider and layoutDividerPromo, stored like the summary
     * rows.
     */
    @NonNull
    public final DividerBinding layoutDivider;
    @NonNull
    public final DividerBinding layoutDividerPromo;
    @NonNull
    public final SummaryRowBinding layoutFees;
    @NonNull
    public final SummaryRowBinding layoutTime;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llAnonymous;
    @NonNull
    public final SwitchMaterial switchAnonymous;
    @NonNull
    public final TextView tvAnonymous;
    @NonNull
    public final TextView tvAnonymousWarning;
    @NonNull
    public final TextView tvDrName;
    @NonNull
    public final TextView tvHavePromoCode;
    @NonNull
    public final TextView tvNotes;
    @NonNull
    public final TextView tvNotesDetails;
    @NonNull
    public final TextView tvPromoCode;
    @NonNull
    public final TextView tvPromoHint;
    @NonNull
    public final TextView tvSpeciality;

    /**
     * Takes all 34 views in one call and only stores them. Many arguments share a type: nine
     * TextViews, four ImageViews, four MaterialCardViews and four SummaryRowBindings, so two of
     * them swapped by a caller still compile and put the wrong view in a field; the argument order
     * must match the field order set out here.
     */
    public FragmentBookingStepThreeBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton btnAppointmentNext, @NonNull MaterialCardView cardPromoCode, @NonNull MaterialCheckBox cbShowEmr, @NonNull MaterialCardView cvAnonymous, @NonNull MaterialCardView cvBookingSummery, @NonNull MaterialCardView cvNotes, @NonNull TextInputEditText etNickname, @NonNull FrameLayout flPromoCode, @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull TextInputLayout ilNickname, @NonNull ImageView ivAnonymous, @NonNull ImageView ivArrow, @NonNull ImageView ivDoctor, @NonNull ImageView ivNotes, @NonNull SummaryRowBinding layoutDate, @NonNull SummaryRowBinding layoutDiscount, @NonNull DividerBinding layoutDivider, @NonNull DividerBinding layoutDividerPromo, @NonNull SummaryRowBinding layoutFees, @NonNull SummaryRowBinding layoutTime, @NonNull LinearLayout ll, @NonNull LinearLayout llAnonymous, @NonNull SwitchMaterial switchAnonymous, @NonNull TextView tvAnonymous, @NonNull TextView tvAnonymousWarning, @NonNull TextView tvDrName, @NonNull TextView tvHavePromoCode, @NonNull TextView tvNotes, @NonNull TextView tvNotesDetails, @NonNull TextView tvPromoCode, @NonNull TextView tvPromoHint, @NonNull TextView tvSpeciality) {
        this.rootView = rootView;
        this.btnAppointmentNext = btnAppointmentNext;
        this.cardPromoCode = cardPromoCode;
        this.cbShowEmr = cbShowEmr;
        this.cvAnonymous = cvAnonymous;
        this.cvBookingSummery = cvBookingSummery;
        this.cvNotes = cvNotes;
        this.etNickname = etNickname;
        this.flPromoCode = flPromoCode;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.ilNickname = ilNickname;
        this.ivAnonymous = ivAnonymous;
        this.ivArrow = ivArrow;
        this.ivDoctor = ivDoctor;
        this.ivNotes = ivNotes;
        this.layoutDate = layoutDate;
        this.layoutDiscount = layoutDiscount;
        this.layoutDivider = layoutDivider;
        this.layoutDividerPromo = layoutDividerPromo;
        this.layoutFees = layoutFees;
        this.layoutTime = layoutTime;
        this.ll = ll;
        this.llAnonymous = llAnonymous;
        this.switchAnonymous = switchAnonymous;
        this.tvAnonymous = tvAnonymous;
        this.tvAnonymousWarning = tvAnonymousWarning;
        this.tvDrName = tvDrName;
        this.tvHavePromoCode = tvHavePromoCode;
        this.tvNotes = tvNotes;
        this.tvNotesDetails = tvNotesDetails;
        this.tvPromoCode = tvPromoCode;
        this.tvPromoHint = tvPromoHint;
        this.tvSpeciality = tvSpeciality;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
