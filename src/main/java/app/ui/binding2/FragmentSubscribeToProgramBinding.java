/*
 * Builds the subscribe-to-program form's binding from an inflated ScrollView. inflate creates the
 * layout, and the private constructor finds each required view through find. Included sub-layouts
 * are wrapped by their own binding classes' bind methods. find throws as soon as one ID is absent,
 * so a binding either holds every view or is never created.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.ActionRowBinding;
import app.ui.include.TitledEditTextBinding;
import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvonex.se7etak.R;

/**
 * Binding of fragment_subscribe_to_program: the program form (patient or caregiver details, IDs,
 * hospital and doctor, the prescription and the two upload blocks) and its finish button.
 */
public final class FragmentSubscribeToProgramBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can use either.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TopAppBarBinding layoutAppBar;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final TitledEditTextBinding layoutFullName;

  @NonNull
  public final TitledEditTextBinding layoutNationalId;

  @NonNull
  public final TitledEditTextBinding layoutPassportId;

  @NonNull
  public final ActionRowBinding layoutDateOfBirth;

  @NonNull
  public final ActionRowBinding layoutRelationType;

  @NonNull
  public final TitledEditTextBinding layoutDoctorName;

  @NonNull
  public final TitledEditTextBinding layoutHospitalName;

  @NonNull
  public final ActionRowBinding layoutRx;

  @NonNull
  public final PhotoUploadBinding layoutUploadNationalId;

  @NonNull
  public final PhotoUploadBinding layoutUploadReports;

  @NonNull
  public final MaterialButton btnFinish;

  /**
   * Lookups run in field order, and the first missing view ends construction with find's
   * exception, so later fields are never reached. Included blocks go to TitledEditTextBinding,
   * ActionRowBinding or PhotoUploadBinding, each of which resolves its included layout's own
   * children.
   */
  private FragmentSubscribeToProgramBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    layoutAppBar = TopAppBarBinding.bind(find(rootView, R.id.layout_app_bar));
    tvUserTitle = find(rootView, R.id.tv_user_title);
    layoutFullName = TitledEditTextBinding.bind(find(rootView, R.id.layout_full_name));
    layoutNationalId = TitledEditTextBinding.bind(find(rootView, R.id.layout_national_id));
    layoutPassportId = TitledEditTextBinding.bind(find(rootView, R.id.layout_passport_id));
    layoutDateOfBirth = ActionRowBinding.bind(find(rootView, R.id.layout_date_of_birth));
    layoutRelationType = ActionRowBinding.bind(find(rootView, R.id.layout_relation_type));
    layoutDoctorName = TitledEditTextBinding.bind(find(rootView, R.id.layout_doctor_name));
    layoutHospitalName = TitledEditTextBinding.bind(find(rootView, R.id.layout_hospital_name));
    layoutRx = ActionRowBinding.bind(find(rootView, R.id.layout_rx));
    layoutUploadNationalId = PhotoUploadBinding.bind(find(rootView, R.id.layout_upload_national_id));
    layoutUploadReports = PhotoUploadBinding.bind(find(rootView, R.id.layout_upload_reports));
    btnFinish = find(rootView, R.id.btn_finish);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached; the cast expects a ScrollView root element.
   */
  @NonNull
  public static FragmentSubscribeToProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return new FragmentSubscribeToProgramBinding(
        (ScrollView) inflater.inflate(R.layout.fragment_subscribe_to_program, null, false));
  }

  /**
   * Generic, so each call site gets the field's type without writing a cast. A view of the wrong
   * type still fails, as a ClassCastException at the assignment.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The message carries the full resource name. For example, a layout without the finish
      // button reports btn_finish's name.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
