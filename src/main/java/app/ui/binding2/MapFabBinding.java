/*
 * Holds a ConstraintLayout root, an ExtendedFloatingActionButton and a Google Maps MapView in
 * final fields. A MapView needs its host's lifecycle calls forwarded to it, so whoever owns this
 * binding must call them on mapView.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class MapFabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton extendedFab;

  @NonNull
  public final MapView mapView;

  public MapFabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton extendedFab, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.extendedFab = extendedFab;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
