/*
 * Binds a ConstraintLayout row holding an image and a frequency text, either directly from views
 * or through bind, which looks both up under an existing root. bind tries image_medicine and then
 * text_medicine_frequency. If both are found it returns a new binding; the first failed lookup
 * ends in a NullPointerException that names that id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.textview.MaterialTextView;

public final class MedicineFrequencyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageMedicine;

  @NonNull
  public final MaterialTextView textMedicineFrequency;

  public MedicineFrequencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageMedicine,
      @NonNull MaterialTextView textMedicineFrequency) {
    this.rootView = rootView;
    this.imageMedicine = imageMedicine;
    this.textMedicineFrequency = textMedicineFrequency;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicineFrequencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return, so the code after it runs only when a lookup
    // failed, and id then holds the failed id.
    missingId: {
      id = R.id.image_medicine;
      AppCompatImageView imageMedicine = ViewBindings.findChildViewById(rootView, id);
      if (imageMedicine == null) {
        break missingId;
      }

      id = R.id.text_medicine_frequency;
      MaterialTextView textMedicineFrequency = ViewBindings.findChildViewById(rootView, id);
      if (textMedicineFrequency == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other type throws
      // ClassCastException here, but only after both lookups succeed.
      return new MedicineFrequencyBinding((ConstraintLayout) rootView, imageMedicine,
          textMedicineFrequency);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing text
    // view is reported by a name ending in id/text_medicine_frequency rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
