/*
 * Holds typed references for a services layout: a ConstraintLayout root, the binding of an
 * included action bar, and a RecyclerView for the list. The constructor only stores these, and the
 * action bar's own children are reached through actionBar's fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

public final class ServiceListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ActionBarBinding actionBar;

    @NonNull
    public final RecyclerView listServices;

    public ServiceListBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding actionBar,
            @NonNull RecyclerView listServices) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.listServices = listServices;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
