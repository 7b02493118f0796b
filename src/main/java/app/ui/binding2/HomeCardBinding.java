/*
 * Binds one card of the LCA home from its root view. bind looks up the image, title and
 * description children by ID and either builds the binding or throws, naming the missing ID. The
 * root itself becomes cardView, and getRoot returns that card typed as a plain View.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorvonex.se7etak.R;

/**
 * One of the LCA home's cards (assurance, network): the card itself with its image, title and
 * description.
 */
public final class HomeCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  public HomeCardBinding(@NonNull MaterialCardView cardView, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView description) {
    this.cardView = cardView;
    this.image = image;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return cardView;
  }

  @NonNull
  public static HomeCardBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: a missing child breaks out with id still set to that child's ID, so
    // the throw below names it. For example, a card lacking description reports R.id.description's
    // resource name.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // The root itself is the card, so rootView must be a MaterialCardView or the cast throws
      // ClassCastException.
      return new HomeCardBinding((MaterialCardView) rootView, image, title, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
