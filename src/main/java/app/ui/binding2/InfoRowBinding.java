/*
 * Binds an already-inflated row view. bind looks up iv_action, title and value under the given
 * root, then builds an InfoRowBinding whose root and mainContainer are the same ConstraintLayout.
 * If a lookup finds nothing, the search stops and a NullPointerException naming that id is thrown.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class InfoRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ConstraintLayout mainContainer;

  public InfoRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAction,
      @NonNull TextView tvTitle, @NonNull TextView tvValue,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // id tracks the id being searched for, so when the block is left by break it still names the
    // view that was not found. With title absent, the message carries R.id.title's resource name
    // and value is never looked up.
    int id;
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root view doubles as the main container.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      // rootView must be a ConstraintLayout; otherwise the cast throws ClassCastException, and
      // only after all three lookups have succeeded.
      return new InfoRowBinding(mainContainer, ivAction, tvTitle, tvValue, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
