/*
 * Wraps a layout whose root is itself a FloatingActionButton, returned by getRoot, together with a
 * second FloatingActionButton reference kept as primaryFab.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FloatingButtonsBinding implements ViewBinding {
  @NonNull
  public final FloatingActionButton rootView;

  @NonNull
  public final FloatingActionButton primaryFab;

  public FloatingButtonsBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton fabCall) {
    this.rootView = rootView;
    // Nothing here checks whether fabCall is the same object as rootView; both references are
    // stored as given.
    this.primaryFab = fabCall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
