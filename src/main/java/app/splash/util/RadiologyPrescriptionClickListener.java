/*
 * Click listener for RadiologyPrescriptionFragment. Selector 0 navigates up. Any other value logs
 * an upload event, copies the special notes into RadiologyPrescriptionViewModel when they are
 * non-empty, then calls addRadiologyPrescription.
 */
package app.splash.util;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.RadiologyPrescriptionFragment;
import com.lorvonex.se7etak.prilania.presentation.viewmodel.RadiologyPrescriptionViewModel;


import app.ui.binding2.RadiologyPrescriptionBinding;

public final class RadiologyPrescriptionClickListener implements View.OnClickListener {
  public final int selector;
  public final RadiologyPrescriptionFragment fragment;
  @Override
  public final void onClick(View view) {
    switch (selector) {
        case 0: {
        RadiologyPrescriptionFragment fragment = this.fragment;
        FragmentKt.findNavController(fragment).navigateUp(); }break;
        default: {
        BaseFragment fragment = this.fragment;
        // The event is logged before the request is made, so every tap on this button is recorded
        // whatever the request's outcome.
        fragment.logEvent("radiology_request_upload", BundleKt.bundleOf());
        ViewBinding binding = fragment.binding;
        // only store the notes when the user typed something
        if (String.valueOf(((RadiologyPrescriptionBinding) binding).specialNotes.editText.getText()).length() > 0) {
            // Empty notes leave whatever notes the view model already holds unchanged.
            RadiologyPrescriptionViewModel model = (RadiologyPrescriptionViewModel) fragment.viewModel();
            ViewBinding currentBinding = fragment.binding;
            model.setNotes(String.valueOf(((RadiologyPrescriptionBinding) currentBinding).specialNotes.editText.getText()));
        }
        // setNotes has to run before this call so the notes, if any, are in the view model when
        // the request starts.
        RadiologyPrescriptionViewModel model = (RadiologyPrescriptionViewModel) fragment.viewModel();
        model.addRadiologyPrescription(); }break;
    }
  }

  public RadiologyPrescriptionClickListener(RadiologyPrescriptionFragment fragment,int selector) {
    this.selector  = selector;
    this.fragment = fragment;
  }
}
