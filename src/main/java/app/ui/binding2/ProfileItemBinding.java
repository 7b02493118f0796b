/*
 * Wraps one settings row whose root is a LinearLayout holding a card with an icon, two texts and
 * an arrow. bind looks each child up by id under the given view and passes them, with the root, to
 * the constructor, which stores them as public final fields. getRoot returns the same
 * LinearLayout, typed as View.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvonex.se7etak.R;

/**
 * One settings row (layout_edit_language, layout_edit_password, layout_delete_account in
 * activity_app_settings): icon, title, subtitle and arrow in a card.
 */
public final class ProfileItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView contentCard;

    @NonNull
    public final LinearLayout profileItemLayout;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView languageText;

    @NonNull
    public final AppCompatImageView arrowIcon;

    /**
     * Arguments are positional, and titleText and languageText share a type, so swapping them
     * compiles but puts each text in the other's view.
     */
    public ProfileItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView contentCard,
            @NonNull LinearLayout profileItemLayout, @NonNull AppCompatImageView logoImage,
            @NonNull TextView titleText, @NonNull TextView languageText, @NonNull AppCompatImageView arrowIcon) {
        this.rootView = rootView;
        this.contentCard = contentCard;
        this.profileItemLayout = profileItemLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.languageText = languageText;
        this.arrowIcon = arrowIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileItemBinding bind(@NonNull View view) {
        // The cast requires the root view itself to be a LinearLayout. The children are searched
        // with findViewById on that root, which also matches the root if its own id is the one
        // asked for.
        return new ProfileItemBinding((LinearLayout) view, view.findViewById(R.id.content_card),
                view.findViewById(R.id.profile_item_layout), view.findViewById(R.id.logo_image),
                view.findViewById(R.id.title_text), view.findViewById(R.id.language_text),
                view.findViewById(R.id.arrow_icon));
    }
}
