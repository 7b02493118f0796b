/*
 * Holds typed references to the prescription details screen: the app bar header, the medicine
 * list, three LabItemBinding sections, and the diagnosis, doctor, date and notes texts. The
 * constructor only stores its arguments and looks nothing up, so the include bindings must already
 * be bound when they are passed in. getRoot returns the stored ConstraintLayout root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding2.LabItemBinding;
import app.ui.include.TopAppBarBinding;

/**
 * View binding of res/layout/fragment_prescription_text_details.xml (PrescriptionTextDetailsFragment
 * looks its views up itself and hands them to this constructor); the header is the screen's
 * includedSection.
 */
public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView additionalNotesCardView;

  @NonNull
  public final View divider;

  @NonNull
  public final TopAppBarBinding includedSection;

  @NonNull
  public final LabItemBinding labTestLayout;

  @NonNull
  public final LabItemBinding physiotherapyLayout;

  @NonNull
  public final LabItemBinding radiologyLayout;

  @NonNull
  public final RecyclerView rvMedicines;

  @NonNull
  public final MaterialTextView textAdditionalNotes;

  @NonNull
  public final MaterialTextView textAdditionalNotesValue;

  @NonNull
  public final MaterialTextView textCreationDate;

  @NonNull
  public final MaterialTextView textDiagnosis;

  @NonNull
  public final MaterialTextView textDiagnosisList;

  @NonNull
  public final MaterialTextView textDoctorName;

  @NonNull
  public final MaterialTextView textPrescribedMedicines;

  /**
   * Parameters are positional. Seven of them are MaterialTextView and three are LabItemBinding, so
   * mixing up two of the same type compiles without error and wires the wrong view to a field.
   */
  public DetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView additionalNotesCardView, @NonNull MaterialButton btnOrderNow,
      @NonNull View divider, @NonNull TopAppBarBinding header,
      @NonNull LabItemBinding labTestLayout, @NonNull LabItemBinding physiotherapyLayout,
      @NonNull MaterialCardView prescriptionSummaryCardView,
      @NonNull LabItemBinding radiologyLayout, @NonNull RecyclerView rvMedicines,
      @NonNull MaterialTextView textAdditionalNotes,
      @NonNull MaterialTextView textAdditionalNotesValue,
      @NonNull MaterialTextView textCreationDate, @NonNull MaterialTextView textDiagnosis,
      @NonNull MaterialTextView textDiagnosisList, @NonNull MaterialTextView textDoctorName,
      @NonNull MaterialTextView textPrescribedMedicines) {
    // rootView is private, so callers reach the root only through getRoot.
    this.rootView = rootView;
    this.additionalNotesCardView = additionalNotesCardView;
    this.divider = divider;
    this.includedSection = header;
    // labTestLayout, physiotherapyLayout and radiologyLayout share one binding type, so the field
    // a caller reads is what decides which section it changes.
    this.labTestLayout = labTestLayout;
    this.physiotherapyLayout = physiotherapyLayout;
    this.radiologyLayout = radiologyLayout;
    this.rvMedicines = rvMedicines;
    this.textAdditionalNotes = textAdditionalNotes;
    this.textAdditionalNotesValue = textAdditionalNotesValue;
    this.textCreationDate = textCreationDate;
    this.textDiagnosis = textDiagnosis;
    this.textDiagnosisList = textDiagnosisList;
    this.textDoctorName = textDoctorName;
    this.textPrescribedMedicines = textPrescribedMedicines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
