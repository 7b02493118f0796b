/*
 * A dialog on the DeleteMedicalTestBinding layout with an optional title, an optional description
 * and a labelled keep button. Each label is a nullable string resource id resolved through
 * LocalizationManager. A null title or description id hides that view, while a null button id sets
 * null text on the keep button. The delete button gets a ClickHandler and the keep button an
 * ActionClickListener, each built from this dialog.
 */
package app.vitals2;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.common.LocalizationManager;
import app.labs.tests.ClickHandler;
import app.ui.BaseBindingDialog;
import app.ui.binding2.DeleteMedicalTestBinding;
import health.ui.ActionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VitalRangeDialog extends BaseBindingDialog {

    public static final int DEFAULT_INDEX = 0;

    public final Integer firstLabelRes;
    public final Integer secondLabelRes;
    public final Integer buttonLabelRes;
    public final Function0<Unit> onConfirm;

    /**
     * Any of the three label ids may be null; initViews decides, label by label, whether to hide
     * the view or show it.
     */
    public VitalRangeDialog(Context context, Integer firstLabelRes, Integer secondLabelRes, Integer buttonLabelRes, Function0<Unit> onConfirm) {
        super(context);
        this.firstLabelRes = firstLabelRes;
        this.secondLabelRes = secondLabelRes;
        this.buttonLabelRes = buttonLabelRes;
        this.onConfirm = onConfirm;
    }

    @Override
    public ViewBinding inflateBinding() {
        return DeleteMedicalTestBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // GONE rather than INVISIBLE, so a missing title takes no space in the layout; the
        // description follows the same rule below.
        if (firstLabelRes != null) {
            ((DeleteMedicalTestBinding) getBinding()).titleText.setText(LocalizationManager.instance.getString(firstLabelRes));
            ((DeleteMedicalTestBinding) getBinding()).titleText.setVisibility(View.VISIBLE);
        } else ((DeleteMedicalTestBinding) getBinding()).titleText.setVisibility(View.GONE);
        if (secondLabelRes != null) {
            ((DeleteMedicalTestBinding) getBinding()).descriptionText.setText(LocalizationManager.instance.getString(secondLabelRes));
            ((DeleteMedicalTestBinding) getBinding()).descriptionText.setVisibility(View.VISIBLE);
        } else ((DeleteMedicalTestBinding) getBinding()).descriptionText.setVisibility(View.GONE);
        ((DeleteMedicalTestBinding) getBinding()).keepButton.setText(buttonLabelRes != null ? LocalizationManager.instance.getString(buttonLabelRes) : null);
        ((DeleteMedicalTestBinding) getBinding()).deleteButton.setOnClickListener(new ClickHandler(this));
        ((DeleteMedicalTestBinding) getBinding()).keepButton.setOnClickListener(new ActionClickListener(this));
    }

}
