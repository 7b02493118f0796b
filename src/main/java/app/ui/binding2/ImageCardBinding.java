/*
 * Exposes a single ConstraintLayout root through a final field and getRoot. Code that needs a view
 * inside this layout reaches it from rootView, since that is the one reference the object keeps.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ImageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull ImageView profileImage,
      @NonNull ConstraintLayout ll, @NonNull TextView tvDetails, @NonNull TextView tvPatientID) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
