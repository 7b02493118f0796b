/*
 * Wraps a single root View with no child references, so a plain view can be passed wherever a
 * ViewBinding is expected.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class ViewOnlyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewOnlyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
