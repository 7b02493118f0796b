/*
 * Binds an empty-result block rooted at a LinearLayout that holds an image and a message text.
 * bind looks up the image first and then the text, throwing a NullPointerException that names the
 * first missing id. When both are found, it casts the root and returns the binding, and callers
 * reach the message through noResultText.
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

public final class NoResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView noResultText;

  public NoResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView noResultImage,
      @NonNull TextView noResultText) {
    this.rootView = rootView;
    this.noResultText = noResultText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_no_result;
      ImageView noResultImage = ViewBindings.findChildViewById(rootView, id);
      if (noResultImage == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after both
      // lookups have succeeded.
      return new NoResultBinding((LinearLayout) rootView, noResultImage, noResultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
