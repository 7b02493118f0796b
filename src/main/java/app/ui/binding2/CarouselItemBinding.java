/*
 * Inflates item_carousel and binds its iv_offer ImageView and tv_offer TextView. If either id
 * finds no view, it throws a NullPointerException naming that id. The root is cast to
 * ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class CarouselItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final TextView tvOffer;

  public CarouselItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOffer,
      @NonNull TextView tvOffer) {
    this.rootView = rootView;
    this.ivOffer = ivOffer;
    this.tvOffer = tvOffer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_carousel, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; the inflate
    // call above never attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // id keeps the last id tried, so a break leaves it naming the absent view. If iv_offer
    // resolves but tv_offer does not, the message uses tv_offer's resource name.
    int id;
    missingId: {
      id = R.id.iv_offer;
      ImageView ivOffer = ViewBindings.findChildViewById(root, id);
      if (ivOffer == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      TextView tvOffer = ViewBindings.findChildViewById(root, id);
      if (tvOffer == null) {
        break missingId;
      }

      return new CarouselItemBinding((ConstraintLayout) root, ivOffer, tvOffer);
    }
    // getResourceName turns the int id into its package:type/entry form so the exception message
    // is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
