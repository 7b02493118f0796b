/*
 * Inflates the add-or-update prescription layout and collects its header, cancel and save buttons,
 * medication and notes input blocks and chronic switch into final fields. inflate builds the view
 * tree and looks up each required child by id in a fixed order. It wraps included sub-layouts in
 * their own bindings, then either returns a complete instance or throws naming the first id it
 * could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.TopAppBarBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

@SuppressWarnings("ALL")
public final class AddPrescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopAppBarBinding headerBinding;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final InputFieldBinding medicationBlock;

  @NonNull
  public final InputFieldBinding notesBlock;

  @NonNull
  public final SwitchMaterial chronicSwitch;

  public AddPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TopAppBarBinding headerBinding, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton saveButton, @NonNull InputFieldBinding medicationBlock,
      @NonNull InputFieldBinding notesBlock, @NonNull SwitchMaterial chronicSwitch,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.medicationBlock = medicationBlock;
    this.notesBlock = notesBlock;
    this.chronicSwitch = chronicSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller must add getRoot()
    // to a view hierarchy itself.
    View rootView = inflater.inflate(R.layout.fragment_add_or_update_emr_priscription, null, false);
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, so reaching the
    // return inside means every lookup succeeded.
    missingId: {
      id = R.id.add_medication_header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The found header view is wrapped by TopAppBarBinding.bind, which resolves the header's own
      // children.
      TopAppBarBinding binding_headerBinding = TopAppBarBinding.bind(headerBinding);

      id = R.id.btn_cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.layout_medication;
      View medicationBlock = ViewBindings.findChildViewById(rootView, id);
      if (medicationBlock == null) {
        break missingId;
      }
      // The notes block below is wrapped the same way, each in its own InputFieldBinding instance.
      InputFieldBinding binding_medicationBlock = InputFieldBinding.bind(medicationBlock);

      id = R.id.layout_notes;
      View notesBlock = ViewBindings.findChildViewById(rootView, id);
      if (notesBlock == null) {
        break missingId;
      }
      InputFieldBinding binding_notesBlock = InputFieldBinding.bind(notesBlock);

      id = R.id.switch_chronic;
      SwitchMaterial chronicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chronicSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and in the return, so a layout with another root
      // type fails with ClassCastException rather than the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new AddPrescriptionBinding((LinearLayout) rootView, binding_headerBinding, cancelButton,
          saveButton, binding_medicationBlock, binding_notesBlock, chronicSwitch, contentLayout);
    }
    // id still holds the last id tried. If btn_save is absent, for example, the message carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
