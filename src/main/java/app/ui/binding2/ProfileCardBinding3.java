/*
 * Holds typed references for a profile card whose root is a MaterialCardView, with a second card
 * reference, two images and three text views. The constructor stores each view it receives without
 * any lookup, so the caller must have found them all first; getRoot returns the card for
 * attaching.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ProfileCardBinding3 implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * cardView and rootView are separate parameters; nothing here requires them to be different
     * objects.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView cvUser;

    @NonNull
    public final AppCompatImageView imageViewAddPosition;

    @NonNull
    public final AppCompatTextView textViewBirthDate;

    @NonNull
    public final AppCompatTextView textViewName;

    @NonNull
    public final AppCompatTextView textViewNationalIdAddress;

    public ProfileCardBinding3(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardView,
            @NonNull AppCompatImageView cvUser,
            @NonNull AppCompatImageView imageViewAddPosition,
            @NonNull AppCompatTextView textViewBirthDate, @NonNull AppCompatTextView textViewName,
            @NonNull AppCompatTextView textViewNationalIdAddress) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cvUser = cvUser;
        this.imageViewAddPosition = imageViewAddPosition;
        this.textViewBirthDate = textViewBirthDate;
        this.textViewName = textViewName;
        this.textViewNationalIdAddress = textViewNationalIdAddress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
