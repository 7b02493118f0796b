/*
 * Holds typed references for a home dashboard layout: a ConstraintLayout root, an image, several
 * text views and nested bindings for included sub-layouts. Three nested fields share the
 * CardTitleBinding type, one is a TopAppBarBinding and one a CustomerCareCardBinding, so each
 * included card exposes its own children through its binding's fields. The constructor only stores
 * what the caller already built.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class HomeDashboardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView careOne;

    @NonNull
    public final CardTitleBinding cardAppointmentCarousel;

    /**
     * Typed as a TopAppBarBinding despite its name, so the children it exposes are those of that
     * binding.
     */
    @NonNull
    public final TopAppBarBinding cardLabStatus;

    /**
     * Holds a CustomerCareCardBinding, not a top app bar binding; the type, not the name, decides
     * which children are reachable through it.
     */
    @NonNull
    public final CustomerCareCardBinding cardTopAppBar;

    @NonNull
    public final CardTitleBinding cardUpcomingIndicator;

    @NonNull
    public final CardTitleBinding cardUpcomingVisits;

    @NonNull
    public final MaterialTextView descriptionInvoices;

    @NonNull
    public final MaterialTextView descriptionVisits;

    @NonNull
    public final MaterialTextView textCareThree;

    public HomeDashboardBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardPortal,
            @NonNull MaterialCardView cardServices, @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView careOne,
            @NonNull CardTitleBinding cardAppointmentCarousel, @NonNull TopAppBarBinding cardLabStatus,
            @NonNull CustomerCareCardBinding cardTopAppBar, @NonNull CardTitleBinding cardUpcomingIndicator,
            @NonNull CardTitleBinding cardUpcomingVisits,
            @NonNull MaterialTextView headingInvoices,
            @NonNull MaterialTextView descriptionInvoices,
            @NonNull MaterialTextView headingVisits, @NonNull MaterialTextView descriptionVisits,
            @NonNull MaterialTextView textCareThree) {
        this.rootView = rootView;
        this.careOne = careOne;
        this.cardAppointmentCarousel = cardAppointmentCarousel;
        this.cardLabStatus = cardLabStatus;
        this.cardTopAppBar = cardTopAppBar;
        this.cardUpcomingIndicator = cardUpcomingIndicator;
        this.cardUpcomingVisits = cardUpcomingVisits;
        this.descriptionInvoices = descriptionInvoices;
        this.descriptionVisits = descriptionVisits;
        this.textCareThree = textCareThree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
