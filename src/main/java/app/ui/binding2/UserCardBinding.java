/*
 * Holds a card header's round icon, a title, and a subtitle with its date, under the outer card as
 * root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final CircleImageView imgIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvSubTitleDate;

    /**
     * Eight views arrive in a fixed order. tvTitle, tvTitleDate, tvSubTitle and tvSubTitleDate are
     * adjacent TextViews, so swapping any two compiles but binds the wrong text. rootView and
     * cardHeader can also be swapped without a compile error, since they share a type.
     */
    public UserCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardHeader,
            @NonNull ConstraintLayout layoutHeader, @NonNull CircleImageView imgIcon,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleDate,
            @NonNull TextView tvSubTitle, @NonNull TextView tvSubTitleDate) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvSubTitleDate = tvSubTitleDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
