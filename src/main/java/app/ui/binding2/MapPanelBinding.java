/*
 * Holds the views of a map screen under a constraint layout: a Google Maps MapView, a floating
 * button, an action button, a status text and a nested top bar binding. The constructor also
 * receives a guideline, a bottom panel, a crosshair image and a hint text, but stores only six
 * references.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.include.TopAppBarBinding;

public final class MapPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TopAppBarBinding panel;

    /**
     * A MapView renders only when the hosting screen forwards its lifecycle calls to it; this
     * binding just holds the reference.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView statusText;

    public MapPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull Guideline refMapFab,
            @NonNull TopAppBarBinding panel, @NonNull LinearLayout bottomPanel,
            @NonNull MapView mapView, @NonNull AppCompatImageView crosshairMarker,
            @NonNull FloatingActionButton fab,
            @NonNull TextView status, @NonNull TextView hint) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.panel = panel;
        this.mapView = mapView;
        this.fab = fab;
        // statusText takes the argument named status, not the one named hint.
        this.statusText = status;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
