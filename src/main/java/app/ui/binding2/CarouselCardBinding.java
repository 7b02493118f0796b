/*
 * Wraps a card layout whose root is a MaterialCardView holding an ImageCarousel, and gives typed
 * access to both. The static bind looks up the carousel under the given root, casts the root to
 * the card type, and returns a binding whose rootView and cardRoot hold the same object. If the
 * carousel is absent, bind throws instead, naming the missing ID by its resource name.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class CarouselCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final MaterialCardView cardRoot;

  public CarouselCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageCarousel carousel,
      @NonNull MaterialCardView cardRoot) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.cardRoot = cardRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the ID that was not
    // found, so the message after the block names exactly that view.
    missingId: {
      id = R.id.carousel;
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // The root view is also the card itself.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      return new CarouselCardBinding(cardRoot, carousel, cardRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
