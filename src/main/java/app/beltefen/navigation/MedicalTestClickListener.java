/*
 * Click listener that passes a bound test to the adapter's download or view callback. The kind
 * given at construction decides which one.
 */
package app.beltefen.navigation;

import android.view.View;

import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTest;

public final class MedicalTestClickListener implements View.OnClickListener {
    public final BelteFenAdapter adapter;
    public final MedicalTest medicalTest;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                adapter.onDownloadClick.invoke(medicalTest);
                break;
            // Any kind other than 0 opens the view callback; the adapter uses 1 for this.
            default:
                adapter.onViewClick.invoke(medicalTest);
                break;
        }
    }



    public MedicalTestClickListener(final BelteFenAdapter adapter, final MedicalTest medicalTest, int kind) {
        super();
        this.adapter = adapter;
        this.medicalTest = medicalTest;
        this.kind = kind;
    }
}
