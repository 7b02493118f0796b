/*
 * Groups a profile screen's views under a ConstraintLayout root: two cards, title, subtitle and
 * contact-title texts, and two nested bindings, one for the top app bar section and one
 * ProviderItemBinding used as the footer. getRoot returns the root, and the constructor is the
 * only place the fields are set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.card.MaterialCardView;

public final class ProfileCardBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    // ================== Composite Sections ==================

    @NonNull
    public final TopAppBarBinding sectionBinding;

    /**
     * A nested binding; its own views are reached through it rather than through fields here.
     */
    @NonNull
    public final ProviderItemBinding footerBinding;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView contactTitleText;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * firstCard and secondCard share a type, as do the five TextView parameters at the end, so
     * swapped arguments compile; titleText, subtitleText and tvContactTitle (stored as
     * contactTitleText) must sit in exactly these positions.
     */
    public ProfileCardBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView firstCard,
            @NonNull MaterialCardView secondCard,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivSearch,
            @NonNull TopAppBarBinding sectionBinding,
            @NonNull ProviderItemBinding footerBinding,
            @NonNull ImageView ivLogo,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView tvContactTitle,
            @NonNull TextView tvContactSubtitle,
            @NonNull TextView tvTermsHint
    ) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.sectionBinding = sectionBinding;
        this.footerBinding = footerBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contactTitleText = tvContactTitle;
    }


}
