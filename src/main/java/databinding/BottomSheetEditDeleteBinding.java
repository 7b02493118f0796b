/*
 * Holds the root ConstraintLayout of the edit/delete bottom sheet with its cancel button and its
 * delete and edit texts, all set once in the constructor and kept in final fields; getRoot hands
 * the root back.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/bottom_sheet_edit_delete.xml (EditDeleteBottomSheet looks its views up). */
public final class BottomSheetEditDeleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton ibCancel;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEdit;

    public BottomSheetEditDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibCancel,
            @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.ibCancel = ibCancel;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
