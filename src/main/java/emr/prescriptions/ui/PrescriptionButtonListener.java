/*
 * Click listener for a prescription card's action buttons; it forwards the bound prescription to
 * one of the adapter's callbacks, chosen by a mode fixed at construction.
 */
package emr.prescriptions.ui;

import android.view.View;

import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionButtonListener implements View.OnClickListener {

    public final PrescriptionsAdapter adapter;

    public final Prescription prescription;

    /**
     * 0 routes to onEditClick and every other value routes to onDownloadClick; the adapter passes
     * 0 for the view layout and 1 for the download layout.
     */
    public final int mode;

    public PrescriptionButtonListener(PrescriptionsAdapter adapter, Prescription prescription, int mode) {
        this.mode = mode;

        this.adapter = adapter;
        this.prescription = prescription;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PrescriptionsAdapter adapter = this.adapter;
                Prescription prescription = this.prescription;
                // These checks throw at click time if the listener was built with a null adapter
                // or prescription.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(prescription, "$item");
                adapter.onEditClick.invoke(prescription);
                return;
            }
            default: {
                PrescriptionsAdapter adapter = this.adapter;
                Prescription prescription = this.prescription;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(prescription, "$item");
                adapter.onDownloadClick.invoke(prescription);
                return;
            }
        }
    }
}
