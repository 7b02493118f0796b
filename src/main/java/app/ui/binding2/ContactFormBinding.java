/*
 * Gives the contact-details form typed access to its four text inputs, their four input layouts,
 * the continue button, an included title bar binding and an included summary section binding. The
 * constructor receives twenty-six views of the layout in a fixed order and keeps the twelve
 * declared as fields. getRoot returns the constraint layout at the top of the form.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ContactFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText addressEdt;

    @NonNull
    public final TextInputEditText inputPhone;

    @NonNull
    public final TextInputEditText nameEdiitText;

    @NonNull
    public final TextInputEditText inputCity;

    /**
     * This is a binding of an included title bar, not a View, so its own views are reached through
     * that binding rather than through this class.
     */
    @NonNull
    public final ActionBarBinding layoutFragmentTitle;

    @NonNull
    public final MaterialButton buttonContinue;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    /**
     * The included summary section is held as its own binding, just like the title bar.
     */
    @NonNull
    public final DetailsSectionBinding orderSummaryView;

    /**
     * Parameters are positional, and many share a type: nine AppCompatTextView, five
     * MaterialCardView, four TextInputEditText and four TextInputLayout. Reordering arguments of
     * one type compiles but binds the wrong view to a field, for example passing inputCity where
     * inputPhone belongs.
     */
    public ContactFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView addressCard,
            @NonNull TextInputEditText addressEdt, @NonNull TextInputEditText inputPhone,
            @NonNull TextInputEditText nameEdiitText, @NonNull TextInputEditText inputCity,
            @NonNull MaterialCardView nameCard, @NonNull ActionBarBinding layoutFragmentTitle,
            @NonNull MaterialCardView reorderCard, @NonNull MaterialButton buttonContinue,
            @NonNull AppCompatTextView address, @NonNull AppCompatTextView city,
            @NonNull AppCompatTextView mobileNumber, @NonNull AppCompatTextView tvPatientName,
            @NonNull AppCompatTextView tvProfileHeading, @NonNull TextInputLayout addressLayout,
            @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout nameLayout,
            @NonNull TextInputLayout phoneLayout, @NonNull AppCompatTextView tvHeadingAddress,
            @NonNull AppCompatTextView tvHeadingCity, @NonNull AppCompatTextView tvHeadingMobileNumber,
            @NonNull AppCompatTextView tvHeadingName, @NonNull MaterialCardView viewHistoryCard,
            @NonNull DetailsSectionBinding orderSummaryView, @NonNull MaterialCardView relationCard) {
        this.rootView = rootView;
        this.addressEdt = addressEdt;
        this.inputPhone = inputPhone;
        this.nameEdiitText = nameEdiitText;
        this.inputCity = inputCity;
        this.layoutFragmentTitle = layoutFragmentTitle;
        this.buttonContinue = buttonContinue;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.orderSummaryView = orderSummaryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
