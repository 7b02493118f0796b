/*
 * Bottom sheet offering edit, delete and cancel actions. It inflates its own layout and binds its
 * three views by hand. initViews then wires cancel to dismiss and hands edit and delete taps to
 * listener objects that receive the sheet itself. Both callbacks are fixed at construction, and if
 * either one is missing the sheet closes itself at once.
 */
package app.bottomsheet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseBindingBottomSheetFragment;

import com.lorvonex.se7etak.R;

import app.navigation.clicks.DispatchClickListener;

import listeners.EditClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import databinding.BottomSheetEditDeleteBinding;

public final class EditDeleteBottomSheet extends BaseBindingBottomSheetFragment {

    public static final int STATE_IDLE = 0;

    /**
     * Callbacks supplied by the creator; both are null when the sheet is built through the
     * no-argument constructor.
     */
    public final Function0<Unit> onDeleteClick;
    public final Function0<Unit> onEditClick;

    @Override
    public ViewBinding inflateBinding() {
        View rootView = this.getLayoutInflater().inflate(R.layout.bottom_sheet_edit_delete, null, false);
        // id always holds the last view looked up, so when a lookup fails the exception names
        // exactly the view that is missing.
        int id = R.id.ib_cancel;
        ImageButton button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.tv_delete;
            TextView deleteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteText != null) {
                id = R.id.tv_edit;
                TextView editText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    return new BottomSheetEditDeleteBinding((ConstraintLayout) rootView, button, deleteText, editText);
                }
            }
        }

        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public void updateSheetHeight() {
    }

    @Override
    public void initViews() {
        // The system recreates fragments through the no-argument constructor, which leaves both
        // callbacks null. A recreated sheet therefore dismisses itself instead of showing actions
        // that have nothing to call.
        if (this.onDeleteClick == null || this.onEditClick == null) {
            dismiss();
            return;
        }
        ((BottomSheetEditDeleteBinding) this.getBinding()).ibCancel.setOnClickListener(v -> dismiss());
        ((BottomSheetEditDeleteBinding) this.getBinding()).tvEdit.setOnClickListener(new EditClickListener(this));
        ((BottomSheetEditDeleteBinding) this.getBinding()).tvDelete.setOnClickListener(new DispatchClickListener(this));
    }

    public EditDeleteBottomSheet() {
        this(null, null);
    }

    public EditDeleteBottomSheet(Function0<Unit> onDeleteClick, Function0<Unit> onEditClick) {
        this.onDeleteClick = onDeleteClick;
        this.onEditClick = onEditClick;
    }

}
