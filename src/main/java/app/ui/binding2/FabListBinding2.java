/*
 * Holds typed references for a list layout with a ConstraintLayout root, a floating action button,
 * a RecyclerView and a text view. The constructor only stores views, so the caller must find each
 * one before building the binding; getRoot returns the root for attaching.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton addRoom;

    @NonNull
    public final RecyclerView listRV;

    @NonNull
    public final TextView textNoRooms;

    public FabListBinding2(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton addRoom,
            @NonNull RelativeLayout layout, @NonNull RecyclerView listRV,
            @NonNull TextView textNoRooms, @NonNull TextView textPK) {
        this.rootView = rootView;
        this.addRoom = addRoom;
        this.listRV = listRV;
        this.textNoRooms = textNoRooms;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
