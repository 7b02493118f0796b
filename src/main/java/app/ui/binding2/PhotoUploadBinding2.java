/*
 * Binds the photo-upload layout, either from views already resolved or through bind, which looks
 * up nine child views by id under a given root. bind checks the ids in a fixed order and stops at
 * the first one missing, then reports that id's resource name in a NullPointerException. Only when
 * all nine are present does it cast the root to ConstraintLayout and construct the binding. Only
 * the first cancel icon, the first chosen image, the title text and the upload area are stored as
 * fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class PhotoUploadBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstCancelIcon;

  @NonNull
  public final AppCompatImageView firstChosenImage;

  @NonNull
  public final TextView uploadTitleText;

  @NonNull
  public final ConstraintLayout uploadPhotoView;

  public PhotoUploadBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout firstImageFrame, @NonNull AppCompatImageView firstCancelIcon,
      @NonNull AppCompatImageView firstChosenImage, @NonNull AppCompatImageView secondCancelIcon,
      @NonNull AppCompatImageView secondChosenImage, @NonNull AppCompatImageView uploadIcon,
      @NonNull TextView tabToUploadText, @NonNull TextView uploadTitleText,
      @NonNull ConstraintLayout uploadPhotoView) {
    this.rootView = rootView;
    this.firstCancelIcon = firstCancelIcon;
    this.firstChosenImage = firstChosenImage;
    this.uploadTitleText = uploadTitleText;
    this.uploadPhotoView = uploadPhotoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoUploadBinding2 bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each break jumps past the return to the error path. The order of checks decides which id is
    // reported when several are missing: if both first_image_frame and view_upload_photo are
    // absent, first_image_frame is named.
    missingId: {
      id = R.id.first_image_frame;
      FrameLayout firstImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstImageFrame == null) {
        break missingId;
      }

      id = R.id.image_first_cancel_photo;
      AppCompatImageView firstCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstCancelIcon == null) {
        break missingId;
      }

      id = R.id.image_first_chosen_photo;
      AppCompatImageView firstChosenImage = ViewBindings.findChildViewById(rootView, id);
      if (firstChosenImage == null) {
        break missingId;
      }

      id = R.id.image_second_cancel_photo;
      AppCompatImageView secondCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondCancelIcon == null) {
        break missingId;
      }

      id = R.id.image_second_chosen_photo;
      AppCompatImageView secondChosenImage = ViewBindings.findChildViewById(rootView, id);
      if (secondChosenImage == null) {
        break missingId;
      }

      id = R.id.image_upload_icon;
      AppCompatImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      id = R.id.text_tab_to_upload_photo;
      TextView tabToUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tabToUploadText == null) {
        break missingId;
      }

      id = R.id.text_upload_photo_title;
      TextView uploadTitleText = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitleText == null) {
        break missingId;
      }

      id = R.id.view_upload_photo;
      ConstraintLayout uploadPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other type throws
      // ClassCastException here, not the missing-view exception.
      return new PhotoUploadBinding2((ConstraintLayout) rootView, firstImageFrame, firstCancelIcon,
          firstChosenImage, secondCancelIcon, secondChosenImage, uploadIcon, tabToUploadText,
          uploadTitleText, uploadPhotoView);
    }
    // getResourceName turns the int id into its full package:type/name form for the message. It
    // throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
