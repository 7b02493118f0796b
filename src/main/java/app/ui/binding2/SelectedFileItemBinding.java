/*
 * Inflates one selected-file item, a FrameLayout holding a chosen-image view and a cancel image.
 * inflate builds the view, adds it to the parent if asked, and then resolves the two images by id.
 * It throws a NullPointerException naming the first image id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class SelectedFileItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cancelImage;

  @NonNull
  public final AppCompatImageView chosenImage;

  public SelectedFileItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView cancelImage,
      @NonNull AppCompatImageView chosenImage) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.chosenImage = chosenImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params during
    // inflation, while adding the view stays a separate step below.
    View root = inflater.inflate(R.layout.selected_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to FrameLayout once, so a root of any other type throws ClassCastException
    // before either lookup.
    FrameLayout frameLayout = (FrameLayout) root;
    int id;
    missingId: {
      id = R.id.image_first_cancel_photo;
      AppCompatImageView cancelImage = ViewBindings.findChildViewById(root, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.image_first_chosen_photo;
      AppCompatImageView chosenImage = ViewBindings.findChildViewById(root, id);
      if (chosenImage == null) {
        break missingId;
      }

      // frameLayout fills both the rootView and frameLayout parameters, so the two refer to one
      // view.
      return new SelectedFileItemBinding(frameLayout, frameLayout, cancelImage, chosenImage);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
