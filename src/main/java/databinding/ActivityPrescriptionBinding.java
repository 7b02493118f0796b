/*
 * Bundles the prescription screen's views: its header, doctor name and Rx texts, the Rx list, two
 * cards and eight nested field bindings. The activity supplies every view, and the constructor
 * stores each one without any lookup.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding2.InputFieldBinding;
import app.ui.binding2.NoteItemBinding;
import app.ui.include.ActionBarBinding;

/**
 * View binding of res/layout/activity_prescription.xml (PrescriptionActivity looks its views up
 * itself and hands them to this constructor).
 */
public final class ActivityPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView additionalNotes;

  /**
   * layoutCenterName, layoutDiagnosis, layoutExtraNotes, layoutTestDate, layoutTestNames and
   * layoutTestResultPath all share InputFieldBinding. Passing any two in swapped positions would
   * compile and fill the wrong field.
   */
  @NonNull
  public final InputFieldBinding layoutCenterName;

  /**
   * layoutDate and layoutSpeciality are the two NoteItemBinding rows, and they too can be swapped
   * without a compile error.
   */
  @NonNull
  public final NoteItemBinding layoutDate;

  @NonNull
  public final InputFieldBinding layoutDiagnosis;

  @NonNull
  public final InputFieldBinding layoutExtraNotes;

  @NonNull
  public final NoteItemBinding layoutSpeciality;

  @NonNull
  public final InputFieldBinding layoutTestDate;

  @NonNull
  public final InputFieldBinding layoutTestNames;

  @NonNull
  public final InputFieldBinding layoutTestResultPath;

  @NonNull
  public final ActionBarBinding prescriptionHeader;

  /**
   * This is the only list view in the binding. Its adapter is attached by the caller, not here.
   */
  @NonNull
  public final RecyclerView rvRx;

  /**
   * testContainer and additionalNotes share MaterialCardView, so their order in the constructor
   * call matters.
   */
  @NonNull
  public final MaterialCardView testContainer;

  @NonNull
  public final TextView tvDrName;

  @NonNull
  public final TextView tvRx;

  /**
   * There are fifteen parameters and every one is stored in a same-named field. The order must
   * follow the declaration exactly, because repeated types hide mistakes.
   */
  public ActivityPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView additionalNotes, @NonNull InputFieldBinding layoutCenterName,
      @NonNull NoteItemBinding layoutDate, @NonNull InputFieldBinding layoutDiagnosis,
      @NonNull InputFieldBinding layoutExtraNotes, @NonNull NoteItemBinding layoutSpeciality,
      @NonNull InputFieldBinding layoutTestDate, @NonNull InputFieldBinding layoutTestNames,
      @NonNull InputFieldBinding layoutTestResultPath, @NonNull ActionBarBinding prescriptionHeader,
      @NonNull RecyclerView rvRx, @NonNull MaterialCardView testContainer,
      @NonNull TextView tvDrName, @NonNull TextView tvRx) {
    this.rootView = rootView;
    this.additionalNotes = additionalNotes;
    this.layoutCenterName = layoutCenterName;
    this.layoutDate = layoutDate;
    this.layoutDiagnosis = layoutDiagnosis;
    this.layoutExtraNotes = layoutExtraNotes;
    this.layoutSpeciality = layoutSpeciality;
    this.layoutTestDate = layoutTestDate;
    this.layoutTestNames = layoutTestNames;
    this.layoutTestResultPath = layoutTestResultPath;
    this.prescriptionHeader = prescriptionHeader;
    this.rvRx = rvRx;
    this.testContainer = testContainer;
    this.tvDrName = tvDrName;
    this.tvRx = tvRx;
  }

  /**
   * The root is returned as a LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
