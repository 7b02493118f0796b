/*
 * Text watcher that reruns RadiologyPrescriptionFragment's form validation on every text change.
 * The before and after hooks are empty, so onTextChanged is the only method that acts.
 */
package app.splash.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvonex.se7etak.prilania.presentation.fragment.RadiologyPrescriptionFragment;

public final class RadiologyPrescriptionTextWatcher implements TextWatcher {
  public final RadiologyPrescriptionFragment fragment;
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
      fragment.validateForm();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  public RadiologyPrescriptionTextWatcher(RadiologyPrescriptionFragment fragment) {
    this.fragment = fragment;
  }

}
