/*
 * Click listener for a prescription row that reports the prescription and its adapter position to
 * the adapter. Which callback fires depends on which constructor built the listener. The two
 * constructors take the same arguments in a different order, and that order alone sets the mode.
 */
package emr.prescriptions.ui;

import android.view.View;

import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionClickListener implements View.OnClickListener {

    public final PrescriptionsAdapter adapter;

    public final Prescription prescription;

    public final int position;

    public final int mode;

    /**
     * Prescription-first order selects mode 0, which the adapter uses for a tap on the whole card.
     */
    public PrescriptionClickListener(Prescription prescription, PrescriptionsAdapter adapter, int position) {
        this.mode = 0;

        this.prescription = prescription;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Adapter-first order selects mode 1, which the adapter uses for the edit-list button.
     */
    public PrescriptionClickListener(PrescriptionsAdapter adapter, Prescription prescription, int position) {
        this.mode = 1;

        this.adapter = adapter;
        this.prescription = prescription;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Prescription prescription = this.prescription;
                PrescriptionsAdapter adapter = this.adapter;
                int position = this.position;
                Intrinsics.checkNotNullParameter(prescription, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Only an isEditable of exactly TRUE fires onItemClick; FALSE or null makes the
                // tap do nothing.
                if (Intrinsics.areEqual(prescription.isEditable, Boolean.TRUE)) {
                    adapter.onItemClick.invoke(prescription, Integer.valueOf(position));
                    return;
                }
                return;
            }
            default: {
                PrescriptionsAdapter adapter = this.adapter;
                Prescription prescription = this.prescription;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(prescription, "$item");
                // Mode 1 calls onViewClick whatever isEditable holds, passing the position boxed
                // because the callback is a generic Function2.
                adapter.onViewClick.invoke(prescription, Integer.valueOf(position));
                return;
            }
        }
    }
}
