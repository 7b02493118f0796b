/*
 * Click listener for a test row that either edits or deletes it. Which one is fixed at
 * construction by the constructor used, since the two differ only in parameter order. onClick
 * forwards the test and the position captured at bind time to the adapter's matching callback.
 */
package app.beltefen.navigation;

import android.view.View;

import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTest;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalTestActionListener implements View.OnClickListener
{
    public final MedicalTest medicalTest;
    public final BelteFenAdapter adapter;
    public final int position, kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // An edit is ignored unless isEditable is exactly true; null counts as not
                // editable.
                if (Intrinsics.areEqual(medicalTest.isEditable, true)) {
                    adapter.onEditClick.invoke(medicalTest, position);
                }
                break;
            // Only kind 1 edits; every other kind deletes.
            default:
                adapter.onItemDeleteClick.invoke(medicalTest, position);
                break;
        }
    }

    // 0 (DELETE) -> adapter, tests, pos
    // 1 (EDIT) -> tests, adapter, pos
    public MedicalTestActionListener(final MedicalTest medicalTest, final BelteFenAdapter adapter, final int position) {
        this.kind = 1;
        this.medicalTest = medicalTest;
        this.adapter = adapter;
        this.position = position;
    }

    public MedicalTestActionListener(final BelteFenAdapter adapter, final MedicalTest medicalTest, final int position) {
        this.kind = 0;
        this.adapter = adapter;
        this.medicalTest = medicalTest;
        this.position = position;
    }
}
