/*
 * Text watcher that asks the fragment to recompute its submit state on every text change; the
 * before and after hooks do nothing.
 */
package medicinerequest;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestFragment;

public final class MedicineRequestInputWatcher implements TextWatcher {
    public final MedicineRequestFragment fragment;

    public MedicineRequestInputWatcher(MedicineRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires for every change, including setText from code, so the submit state follows the
        // field as soon as it changes.
        fragment.refreshSubmitState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
