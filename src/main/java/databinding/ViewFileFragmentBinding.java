/*
 * Holds the view file screen's root, its header binding and the prescriptions list. There is no
 * bind or inflate here, so a caller finds the views and passes them to the public constructor,
 * which only stores them.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

/** View binding of res/layout/view_file_fragment.xml (FilesViewerFragment looks its views up). */
public final class ViewFileFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TopAppBarBinding header;
    @NonNull
    public final RecyclerView recyclerPrescriptions;

    public ViewFileFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TopAppBarBinding header,
            @NonNull RecyclerView recyclerPrescriptions) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerPrescriptions = recyclerPrescriptions;
    }

    /**
     * Returns the ConstraintLayout given to the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
