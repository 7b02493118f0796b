/*
 * Inflates and binds one card item of a scan list, exposing a selection icon, a name and a
 * description. inflate creates the card, attaches it to the parent if asked, then looks up three
 * child ids in order. It throws with the resource name of the first missing id, and stores the
 * card as both rootView and secondCard.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

public final class ScanListItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final AppCompatImageView selectedIcon;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView nameText;

    public ScanListItemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView secondCard,
            @NonNull AppCompatImageView selectedIcon,
            @NonNull AppCompatTextView descriptionText,
            @NonNull AppCompatTextView nameText) {
        this.rootView = rootView;
        this.secondCard = secondCard;
        this.selectedIcon = selectedIcon;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are generated for that container, while
        // attaching is left to the separate addView step below.
        View root = inflater.inflate(R.layout.scan_list_item, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // The cast comes before the lookups, so a root that is not a card throws
        // ClassCastException even after it has been added to the parent.
        MaterialCardView cardView = (MaterialCardView) root;

        missingId: {
            id = R.id.image_selected;
            AppCompatImageView selectedIcon = ViewBindings.findChildViewById(root, id);
            if (selectedIcon == null) {
                break missingId;
            }

            id = R.id.text_rad_description;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(root, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.text_rad_name;
            AppCompatTextView nameText = ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break missingId;
            }

            // The same card instance fills both the rootView and secondCard parameters.
            return new ScanListItemBinding(
                    cardView,
                    cardView,
                    selectedIcon,
                    descriptionText,
                    nameText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
