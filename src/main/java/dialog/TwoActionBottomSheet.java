/*
 * Dialog that inflates a two-button layout, attaches a click listener to each button, and keeps
 * the callback given at construction in a public field for those listeners to reach through the
 * dialog reference.
 */
package dialog;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import app.ui.binding2.DeleteMedicalTestBinding;
import app.click.ViewClickListener;
import app.navigation.clicks.DispatchClickListener;
import app.ui.BaseBindingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TwoActionBottomSheet extends BaseBindingDialog {
    /**
     * Stored only; this class never invokes it itself.
     */
    public final Function0<Unit> onActionClicked;

    @Override
    public ViewBinding inflateBinding() {
        // Uses the dialog's own inflater, so the layout picks up the dialog's theme.
        return DeleteMedicalTestBinding.inflate(this.getLayoutInflater());
    }

    /**
     * The cast relies on inflateBinding having returned a DeleteMedicalTestBinding; the two
     * buttons get different listener types built from this dialog.
     */
    @Override
    public void initViews() {
        ((DeleteMedicalTestBinding)this.getBinding()).deleteButton.setOnClickListener(new DispatchClickListener(this));
        ((DeleteMedicalTestBinding)this.getBinding()).keepButton.setOnClickListener(new ViewClickListener(this));
    }

    public TwoActionBottomSheet(Context context, Function0<Unit> onActionClicked) {
        super(context);
        this.onActionClicked = onActionClicked;
    }
}
