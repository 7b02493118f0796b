/*
 * Sets a TextView to the LocalizationManager string for a resource id, then returns the
 * prescription activity's view binding so the caller can keep using it.
 */
package app.prescription;

import app.common.LocalizationManager;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionActivity;

public final class PrescriptionViewBinder {
    public static ViewBinding bindMedicationText(
            LocalizationManager localizationManager,
            int resId, TextView textView, PrescriptionActivity activity) {
        textView.setText(localizationManager.getString(resId));
        return activity.getBinding();
    }

}
