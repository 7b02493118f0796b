/*
 * Binds one list item whose root is a MaterialCardView: bind looks up the arrow, logo, layout and
 * two text children by id, then hands them to the constructor, and getRoot returns the card. A
 * lookup that finds nothing stops the chain and raises an exception naming the missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final MaterialCardView contentCard;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llProfileItem;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvTitle;

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }

    public ItemBinding(
        @NonNull MaterialCardView rootCard,
        @NonNull MaterialCardView contentCard,
              @NonNull ImageView ivArrow,
              @NonNull ImageView ivLogo,
              @NonNull LinearLayout llProfileItem,
              @NonNull TextView tvLanguage,
              @NonNull TextView tvTitle
    ) {
        this.rootCard = rootCard;
        this.contentCard = contentCard;
        this.ivArrow = ivArrow;
        this.ivLogo = ivLogo;
        this.llProfileItem = llProfileItem;
        this.tvLanguage = tvLanguage;
        this.tvTitle = tvTitle;
    }

    /**
     * Throws ClassCastException first if view is not a MaterialCardView, since that cast runs
     * before any child lookup.
     */
    @NonNull
    public static ItemBinding bind(@NonNull View view) {

        // id holds the last id tried, so after a failed lookup it names the view that was not
        // found.
        int id;
        missingId:
        {
            // The root card itself is used as contentCard, so rootCard and contentCard point to
            // the same object after bind.
            MaterialCardView contentViewId = (MaterialCardView) view;
            id = R.id.iv_arrow;
            // findChildViewById returns null when no descendant has that id; the nested ifs check
            // arrow, logo, profile item, language and title in that order, so only the first
            // missing one is reported.
            ImageView ivArrow = ViewBindings.findChildViewById(view, id);
            if (ivArrow != null) {
                id = R.id.iv_logo;
                ImageView ivLogo = ViewBindings.findChildViewById(view, id);
                if (ivLogo != null) {
                    id = R.id.ll_profile_item;
                    LinearLayout llProfileItem = ViewBindings.findChildViewById(view, id);
                    if (llProfileItem != null) {
                        id = R.id.tv_language;
                        TextView tvLanguage = ViewBindings.findChildViewById(view, id);
                        if (tvLanguage != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(view, id);
                            if (tvTitle != null) {
                                return new ItemBinding((MaterialCardView) view, contentViewId, ivArrow, ivLogo,
                                        llProfileItem, tvLanguage, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message; a missing
        // title, for example, reports the name of R.id.tv_title.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
