/*
 * Serves two layouts through one class. The first constructor binds cards, e-mail inputs and a
 * floating save button into final fields, and the second binds a details form into the mutable
 * fields declared further down. The second constructor delegates to the first with null for every
 * view except the root and the floating button, then fills its own fields. Apart from rootView and
 * the floating button, the fields of whichever layout was not built hold null, so code must read
 * only the group its constructor filled.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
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

    @NonNull
    public final TextInputEditText emailInputEditText;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final FloatingActionButton savePrescription;

    /**
     * This is a binding of an included address section, not a View, and its own views are reached
     * through that binding.
     */
    @NonNull
    public final AddressInputBinding layoutSaveAddressCheckBox;

    @NonNull
    public final TextView tvPaymentTypeTitle;

    @NonNull
    public final TextView tvSubPrescriptionDetail;

    /**
     * Takes thirty-three views in a fixed order. The cards, images, constraint layouts and text
     * views each share a type, so a swapped pair compiles but binds the wrong view.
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

    /**
     * The views of the more-details step of the tests flow (fragment_more_details, bound by
     * MoreDetailsFragment): the patient's name, e-mail and phone, the city (also read as
     * descriptionText), the area, the address from the map (footer.cardDetails), the
     * patient-type and place-type choices, the map button and the submit button.
     */
    public EditText nameInput;
    public EditText emailInput;
    public TextView cityTv;
    public TextView descriptionText;
    public TextView areaTv;
    public PhoneLayout phoneLayout;
    public Footer footer;
    public View optionMyself;
    public View optionOther;
    public View optionAtHome;
    public View optionAtBranch;
    public View mapButton;
    public FloatingActionButton submitButton;

    /**
     * Holder that gives the phone edit text the nested path phoneLayout.phoneInput; it does
     * nothing beyond keeping the reference.
     */
    public static final class PhoneLayout {
        public final EditText phoneInput;

        public PhoneLayout(EditText phoneInput) {
            this.phoneInput = phoneInput;
        }
    }

    /**
     * Holder for the address text view, read as footer.cardDetails. It is a different object from
     * the cardDetails card field set by the first constructor.
     */
    public static final class Footer {
        public final TextView cardDetails;

        public Footer(TextView cardDetails) {
            this.cardDetails = cardDetails;
        }
    }

    /**
     * Position matters: rootView, then three edit texts (name, e-mail, phone), three text views
     * (city, area, address), four option views, the map view and the floating button. Swapping
     * arguments of the same type compiles but binds the wrong view.
     */
    public DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull EditText nameInput,
            @NonNull EditText emailInput, @NonNull EditText phoneInput, @NonNull TextView cityTv,
            @NonNull TextView areaTv, @NonNull TextView address, @NonNull View optionMyself,
            @NonNull View optionOther, @NonNull View optionAtHome, @NonNull View optionAtBranch,
            @NonNull View mapButton, @NonNull FloatingActionButton submitButton) {
        // Delegates with only the root and submitButton, which lands in the twelfth position, so
        // submitButton also becomes savePrescription and every other final field of the first
        // layout is null for this instance.
        this(rootView, null, null, null, null, null, null, null, null, null, null, submitButton, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null);
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        // phoneInput and address are not stored directly but wrapped in PhoneLayout and Footer, so
        // they are read through phoneLayout and footer.
        this.phoneLayout = new PhoneLayout(phoneInput);
        this.cityTv = cityTv;
        // descriptionText and cityTv point to the same view object, so setting text through either
        // name changes that one city view.
        this.descriptionText = cityTv;
        this.areaTv = areaTv;
        this.footer = new Footer(address);
        this.optionMyself = optionMyself;
        this.optionOther = optionOther;
        this.optionAtHome = optionAtHome;
        this.optionAtBranch = optionAtBranch;
        this.mapButton = mapButton;
        this.submitButton = submitButton;
    }
}
