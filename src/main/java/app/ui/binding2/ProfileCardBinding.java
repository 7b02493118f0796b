/*
 * Holds a profile card's round avatar image and two text views, one for a title and one for a
 * mobile number, with the outer card as root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final CircleImageView imgTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleMobileNumber;

    /**
     * rootView and cardTitle share the MaterialCardView type and come first, so swapping them
     * compiles but makes getRoot return the other card.
     */
    public ProfileCardBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardTitle, @NonNull CircleImageView imgTitle,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleMobileNumber) {
        this.rootView = rootView;
        this.imgTitle = imgTitle;
        this.tvTitle = tvTitle;
        this.tvTitleMobileNumber = tvTitleMobileNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
