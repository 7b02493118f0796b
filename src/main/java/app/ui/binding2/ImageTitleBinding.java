/*
 * Binds a row made of a ConstraintLayout root with two images and a title text. bind finds the
 * three children by id in order, stops at the first missing one and throws with its resource name,
 * and otherwise builds the binding. The root doubles as contentLayout, and getRoot returns it
 * through the rootLayout field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class ImageTitleBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final AppCompatImageView actionImage;

  @androidx.annotation.NonNull
  public final AppCompatTextView titleText;

  public ImageTitleBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout contentLayout,
      @androidx.annotation.NonNull AppCompatImageView actionBtnImage,
      @androidx.annotation.NonNull AppCompatImageView actionImage,
      @androidx.annotation.NonNull AppCompatTextView titleText) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.actionImage = actionImage;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ImageTitleBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this block by break means id names the child that was not found; a full pass returns
    // from inside.
    missingId: {
      // contentLayout is the root cast, so it needs no lookup and cannot be missing; a root of any
      // other type throws ClassCastException before any id is checked.
      ConstraintLayout rootViewHolder = (ConstraintLayout) rootView;

      id = R.id.image_action_btn;
      AppCompatImageView actionBtnImage = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnImage == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout, so rootLayout and
      // contentLayout refer to the same ConstraintLayout.
      return new ImageTitleBinding((ConstraintLayout) rootView, rootViewHolder, actionBtnImage,
          actionImage, titleText);
    }
    // Reached only through a break, so id here is the image_action_btn, image_logo or text_title
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
