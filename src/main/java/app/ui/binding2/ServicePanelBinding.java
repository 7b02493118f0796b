/*
 * Keeps a ConstraintLayout root, an included action bar binding and a RecyclerView. The
 * constructor takes them as actionBar and listServices but stores them as header and recyclerView,
 * so callers must use the field names.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

public final class ServicePanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ActionBarBinding header;

    @NonNull
    public final RecyclerView recyclerView;

    public ServicePanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarBinding actionBar,
            @NonNull RecyclerView listServices) {
        this.rootView = rootView;
        this.header = actionBar;
        this.recyclerView = listServices;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
