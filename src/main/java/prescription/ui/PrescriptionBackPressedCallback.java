/*
 * Handles back presses on the prescription text details screen. It empties the fragment's medicine
 * adapter, then either finishes the activity or navigates up.
 */
package prescription.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.emr.prescriptions.presentation.details.PrescriptionTextDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionBackPressedCallback extends OnBackPressedCallback {

  public final PrescriptionTextDetailsFragment fragment;

  public PrescriptionBackPressedCallback(PrescriptionTextDetailsFragment fragment) {
    // Passing true enables the callback as soon as it is created.
    super(true);
    this.fragment = fragment;
  }

  @Override
  public void handleOnBackPressed() {
    MedicineListAdapter adapter = fragment.adapter;
    if (adapter == null) {
      // Matches a Kotlin lateinit read: an unset adapter throws
      // UninitializedPropertyAccessException.
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }

    if (!adapter.medicines.isEmpty()) {
      adapter.medicines.clear();
    }
    adapter.notifyDataSetChanged();
    // Screens opened from a dynamic link finish the whole activity instead of navigating up.
    if (fragment.getArgs().isFromDynamicLink) {
      fragment.requireActivity().finish();
    } else {
      FragmentKt.findNavController(fragment).navigateUp();
    }
  }
}
