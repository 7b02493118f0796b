/*
 * Exposes a screen's views under generic field names that differ from the layout IDs. The
 * constructor takes thirty views and bindings in the order the caller passes them and keeps eleven
 * of them as fields. Nothing is looked up here, so each field is only as right as the argument
 * position it maps from. Swapping two arguments of the same type compiles and binds the wrong
 * view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.CardTitleBinding;
import app.ui.binding2.CustomerCareCardBinding;
import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of res/layout/fragment_digital_medical_card.xml (DigitalMedicalCardFragment, which
 * looks the views up itself and passes them in layout order). Only the views the screen uses are
 * kept, under the names it uses.
 */
public final class FragmentScrollDetailBinding implements ViewBinding {
    /** The root. */
    @NonNull
    public final ConstraintLayout rootLayout;
    /** Renew now. */
    @NonNull
    public final MaterialButton actionButton;
    /** The renewal warning with the days left. */
    @NonNull
    public final ConstraintLayout contentLayout;
    /** The member's photo. */
    @NonNull
    public final AppCompatImageView iconImage;
    /** The customer care card. */
    @NonNull
    public final CustomerCareCardBinding header;
    /**
     * Holds the argument layoutAppBar, the included top app bar, despite the field name.
     */
    @NonNull
    public final TopAppBarBinding footer;
    /** The network providers card. */
    @NonNull
    public final CardTitleBinding summary;
    /** The card number. */
    @NonNull
    public final MaterialTextView titleText;
    /** The expiry date. */
    @NonNull
    public final MaterialTextView subtitleText;
    /** The member's name. */
    @NonNull
    public final MaterialTextView amountText;
    /** "You have N days left". */
    @NonNull
    public final TextView statusText;

    /**
     * Parameter names follow the layout IDs. The body maps them to new names, for example
     * btnRenewNow to actionButton, cardWarning to contentLayout and textName to amountText.
     */
    public FragmentScrollDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRenewNow,
            @NonNull MaterialCardView cardDigitalMedicalCard, @NonNull ConstraintLayout cardWarning,
            @NonNull Guideline guideline, @NonNull AppCompatImageView imageLcaWarning,
            @NonNull AppCompatImageView imageLogo, @NonNull AppCompatImageView imageProfile,
            @NonNull AppCompatImageView imageSe7etk, @NonNull CustomerCareCardBinding layout,
            @NonNull TopAppBarBinding layoutAppBar, @NonNull LinearLayout layoutLca,
            @NonNull CardTitleBinding networkProviders, @NonNull ScrollView scrollView,
            @NonNull MaterialTextView textCardNumberLabel, @NonNull MaterialTextView textCardNumberValue,
            @NonNull MaterialTextView textExpireLabel, @NonNull MaterialTextView textExpireValue,
            @NonNull MaterialTextView textFirstOption, @NonNull MaterialTextView textFourthOption,
            @NonNull TextView textLcaWarningDescription, @NonNull TextView textLcaWarningTitle,
            @NonNull MaterialTextView textName, @NonNull MaterialTextView textNote,
            @NonNull TextView textRemainingDays, @NonNull MaterialTextView textSecondOption,
            @NonNull MaterialTextView textThirdOption, @NonNull MaterialTextView tvPoweredByLc,
            @NonNull View viewDivider2, @NonNull View viewLcaWarning) {
        // The first argument becomes rootLayout, which getRoot returns.
        this.rootLayout = rootView;
        this.actionButton = btnRenewNow;
        this.contentLayout = cardWarning;
        this.iconImage = imageProfile;
        this.header = layout;
        this.footer = layoutAppBar;
        this.summary = networkProviders;
        // The value texts are kept, not their labels: textCardNumberValue and textExpireValue.
        this.titleText = textCardNumberValue;
        this.subtitleText = textExpireValue;
        this.amountText = textName;
        this.statusText = textRemainingDays;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
