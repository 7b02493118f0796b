/*
 * Inflates view_partial_loading, whose root is itself a ProgressBar, and wraps it so that getRoot
 * returns that bar.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.R;

import java.util.Objects;

public final class PartialLoadingBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  public PartialLoadingBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar partialLoadingProgress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_partial_loading, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; the inflater
    // itself is told never to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    Objects.requireNonNull(root, "rootView");

    // The cast throws ClassCastException if the layout's root is not a ProgressBar. The same
    // object then fills both constructor arguments.
    ProgressBar partialLoadingProgress = (ProgressBar) root;

    return new PartialLoadingBinding(partialLoadingProgress, partialLoadingProgress);
  }
}
