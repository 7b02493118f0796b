package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.AddressInputBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for a detail screen made of several cards. Only some of the constructor's views become
 * fields, and the rest are reachable only through rootView.
 */
public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardDetails;

    @NonNull
    public final MaterialCardView cardForm;

    @NonNull
    public final MaterialCardView cardDetailFooter;

    @NonNull
    public final MaterialCardView cardHeader;

    @NonNull
    public final MaterialCardView cardPaymentSummary;

    @NonNull
    public final MaterialCardView cardTotalPaidAmount;

    /**
     * emailInputEditText and inputEmail are separate fields of the same type. Which view each
     * holds depends only on argument order.
     */
    @NonNull
    public final TextInputEditText emailInputEditText;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final FloatingActionButton savePrescription;

    @NonNull
    public final AddressInputBinding layoutSaveAddressCheckBox;

    @NonNull
    public final TextView tvPaymentTypeTitle;

    @NonNull
    public final TextView tvSubPrescriptionDetail;

    /**
     * Of the 33 parameters, 13 are stored. cardNotes, cardPaymentType, the four ImageViews,
     * layoutDiscount, layoutRso, scrollViewContent and eleven of the thirteen TextViews are
     * dropped. Arguments are matched by position, and many share a type, so swapping two cards or
     * two TextViews compiles without error.
     */
    public DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardDetails,
            @NonNull MaterialCardView cardForm, @NonNull MaterialCardView cardDetailFooter,
            @NonNull MaterialCardView cardHeader, @NonNull MaterialCardView cardPaymentSummary,
            @NonNull MaterialCardView cardNotes, @NonNull MaterialCardView cardPaymentType,
            @NonNull MaterialCardView cardTotalPaidAmount, @NonNull TextInputEditText emailInputEditText,
            @NonNull TextInputEditText inputEmail, @NonNull FloatingActionButton savePrescription,
            @NonNull ImageView imgCategory, @NonNull ImageView imgHeader,
            @NonNull ImageView imgPaymentSummary, @NonNull ImageView imgTotalPaidAmount,
            @NonNull ConstraintLayout layoutDiscount, @NonNull ConstraintLayout layoutRso,
            @NonNull AddressInputBinding layoutSaveAddressCheckBox,
            @NonNull ScrollView scrollViewContent, @NonNull TextView textView7,
            @NonNull TextView tvCommissionBottom, @NonNull TextView tvCommissionTop,
            @NonNull TextView tvDoctorsTopDesc, @NonNull TextView tvExtraNotesInfo,
            @NonNull TextView tvPayAddress, @NonNull TextView tvPaymentTypeTitle,
            @NonNull TextView tvPrescriptionDetail, @NonNull TextView tvRsoDetailTitle,
            @NonNull TextView tvSubPrescriptionDetail, @NonNull TextView tvFooterTitle,
            @NonNull TextView tvFooterSubtitle, @NonNull TextView tvFooterDetail) {
        this.rootView = rootView;
        this.cardDetails = cardDetails;
        this.cardForm = cardForm;
        this.cardDetailFooter = cardDetailFooter;
        this.cardHeader = cardHeader;
        this.cardPaymentSummary = cardPaymentSummary;
        this.cardTotalPaidAmount = cardTotalPaidAmount;
        this.emailInputEditText = emailInputEditText;
        this.inputEmail = inputEmail;
        this.savePrescription = savePrescription;
        this.layoutSaveAddressCheckBox = layoutSaveAddressCheckBox;
        this.tvPaymentTypeTitle = tvPaymentTypeTitle;
        this.tvSubPrescriptionDetail = tvSubPrescriptionDetail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
