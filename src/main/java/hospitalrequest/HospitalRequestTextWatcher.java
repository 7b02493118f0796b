/*
 * Calls the hospital-request fragment's updateSubmitButton on every text change. The before and
 * after callbacks are empty, so the update runs once per edit, at a point when the text already
 * holds the new value.
 */
package hospitalrequest;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestFragment;

public final class HospitalRequestTextWatcher implements TextWatcher {

    public final HospitalRequestFragment fragment;

    public HospitalRequestTextWatcher(HospitalRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
