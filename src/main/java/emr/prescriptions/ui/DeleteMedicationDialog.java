/*
 * Confirmation dialog for deleting a medication. It inflates a card layout with two buttons and
 * binds them into an ActionCardBinding. The delete button calls the caller's onConfirm callback,
 * and the keep button only dismisses. initViews relies on getBinding() already holding the
 * ActionCardBinding that inflateBinding returned.
 */
package emr.prescriptions.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseBindingDialog;
import app.ui.binding2.ActionCardBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteMedicationDialog extends BaseBindingDialog {

    /**
     * Runs when the delete button is tapped; nothing here dismisses the dialog on that path, so
     * closing it is left to the callback's owner.
     */
    public final Function0<Unit> onConfirm;

    public static final int DEFAULT_VALUE = 0;

    public DeleteMedicationDialog(Context context, Function0<Unit> onConfirm) {
        super(context);
        this.onConfirm = onConfirm;
    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflate the dialog layout
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_medication, null, false);
        // missingId is moved forward before each lookup so the exception below names the first
        // view that was not found.
        int missingId = R.id.btn_delete_medication;
        Button button = ViewBindings.findChildViewById(view, R.id.btn_delete_medication);
        if (button != null) {
            missingId = R.id.btn_keep_my_medication;
            MaterialButton materialButton = ViewBindings.findChildViewById(view, R.id.btn_keep_my_medication);
            if (materialButton != null) {
                return new ActionCardBinding((MaterialCardView) view, button, materialButton);
            }
        }
        // Reached when either button is absent from the inflated layout; the message carries that
        // ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void initViews() {
        ((ActionCardBinding) getBinding()).button.setOnClickListener(v ->
                onConfirm.invoke()
        );
        ((ActionCardBinding) getBinding()).actionButton.setOnClickListener(v -> dismiss());
    }

}
