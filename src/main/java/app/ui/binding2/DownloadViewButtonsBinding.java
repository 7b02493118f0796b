/*
 * Binds a row of download and view controls whose root is a LinearLayout. bind is the entry point:
 * it looks up each required child by id in a fixed order, and on the first one that is missing it
 * throws with that id's resource name; when every child is found it calls the constructor. The
 * constructor only copies the found views into final fields, and getRoot returns the root so
 * callers can attach it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class DownloadViewButtonsBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final LinearLayout buttonBar;

  @androidx.annotation.NonNull
  public final ConstraintLayout downloadLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout viewLayout;

  public DownloadViewButtonsBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView downloadButton,
      @androidx.annotation.NonNull TextView viewButton, @androidx.annotation.NonNull View divider,
      @androidx.annotation.NonNull LinearLayout buttonBar,
      @androidx.annotation.NonNull ConstraintLayout downloadLayout,
      @androidx.annotation.NonNull ConstraintLayout viewLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.buttonBar = buttonBar;
    this.downloadLayout = downloadLayout;
    this.viewLayout = viewLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DownloadViewButtonsBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the child that was not
    // found; code after the block runs only on failure, because success returns from inside it.
    missingId: {
      id = R.id.button_download;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.button_view;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // buttonBar is the root itself rather than a child lookup, so it can never be reported
      // missing; a root that is not a LinearLayout fails here with ClassCastException instead of
      // the missing-view error.
      LinearLayout buttonBar = (LinearLayout) rootView;

      id = R.id.layout_download;
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.layout_view;
      ConstraintLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and buttonBar end up as the same LinearLayout
      // instance.
      return new DownloadViewButtonsBinding((LinearLayout) rootView, downloadButton, viewButton,
          divider, buttonBar, downloadLayout, viewLayout);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name, so if
    // only the layout_view child is absent the message names that id rather than printing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
