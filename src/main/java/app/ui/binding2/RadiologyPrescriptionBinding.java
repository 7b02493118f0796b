/*
 * Inflates the radiology prescription layout and exposes its submit button, app bar, special-notes
 * field, upload section and prescription-details text. inflate creates the tree without a parent,
 * then checks seven IDs in order, wrapping each of the three included layouts in its own binding
 * as it is found. A missing ID stops the checks and is reported by resource name in a
 * NullPointerException. Otherwise the root is cast to ConstraintLayout and passed, with all found
 * views, to the constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.TitledEditTextBinding;
import app.ui.include.TopAppBarBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;

public final class RadiologyPrescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TopAppBarBinding appBar;

  @NonNull
  public final TitledEditTextBinding specialNotes;

  @NonNull
  public final PhotoUploadBinding uploadSection;

  @NonNull
  public final AppCompatTextView prescriptionDetails;

  public RadiologyPrescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton,
      @NonNull TopAppBarBinding appBar, @NonNull TitledEditTextBinding specialNotes,
      @NonNull PhotoUploadBinding uploadSection, @NonNull AppCompatTextView prescriptionDetails,
      @NonNull AppCompatTextView label, @NonNull ConstraintLayout uploadCard) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.appBar = appBar;
    this.specialNotes = specialNotes;
    this.uploadSection = uploadSection;
    this.prescriptionDetails = prescriptionDetails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiologyPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent leaves the root unattached, and the caller adds getRoot() to a
    // container.
    View rootView = inflater.inflate(R.layout.fragment_radiology_prescription, null, false);
    int id;
    missingId: {
      // Lookups run in this order. If btn_submit and text_special_notes were both absent, only
      // btn_submit would be named, because the first failure ends the block.
      id = R.id.btn_submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      View layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }
      TopAppBarBinding appBar = TopAppBarBinding.bind(layoutAppBar);

      id = R.id.layout_special_notes;
      View layoutSpecialNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialNotes == null) {
        break missingId;
      }
      TitledEditTextBinding specialNotes = TitledEditTextBinding.bind(layoutSpecialNotes);

      id = R.id.layout_upload;
      View layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }
      // The upload section uses PhotoUploadBinding, not the PhotoUploadBinding2 type used by the
      // form binding in this package, so the two cannot be swapped.
      PhotoUploadBinding uploadSection = PhotoUploadBinding.bind(layoutUpload);

      id = R.id.text_prescription_details;
      AppCompatTextView prescriptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionDetails == null) {
        break missingId;
      }

      id = R.id.text_special_notes;
      // The text_special_notes view becomes the label argument and upload_card the uploadCard
      // argument. Both must be present for inflate to succeed.
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.upload_card;
      ConstraintLayout uploadCard = ViewBindings.findChildViewById(rootView, id);
      if (uploadCard == null) {
        break missingId;
      }

      return new RadiologyPrescriptionBinding((ConstraintLayout) rootView, submitButton,
          appBar, specialNotes, uploadSection, prescriptionDetails, label, uploadCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
