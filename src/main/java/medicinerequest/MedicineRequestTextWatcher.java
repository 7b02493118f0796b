/*
 * Text watcher that asks the fragment to re-evaluate whether submitting is allowed on every edit;
 * the before and after hooks do nothing.
 */
package medicinerequest;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestFragment;

public final class MedicineRequestTextWatcher implements TextWatcher {
    public final MedicineRequestFragment fragment;

    public MedicineRequestTextWatcher(MedicineRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called on each change, including edits made from code, so submit state never lags behind
        // the text.
        fragment.refreshSubmitState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
