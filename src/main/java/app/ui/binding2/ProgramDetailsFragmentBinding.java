/*
 * Inflates the program details screen and holds typed references to its views. inflate builds the
 * view tree from program_details_fragment and hands its root to the private constructor, which
 * resolves every field through find in declaration order. The app bar include is wrapped in its
 * own TopAppBarBinding. find turns a missing id into a NullPointerException naming the resource,
 * so a layout change that drops or renames a view fails while the binding is built rather than at
 * first use.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.lorvonex.se7etak.R;

/**
 * Binding of program_details_fragment: a program's picture, texts and benefits, the subscription
 * banners and dates, the consent rows and the subscribe button.
 */
public final class ProgramDetailsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopAppBarBinding layoutAppBar;

  @NonNull
  public final SwipeRefreshLayout srlPspDetails;

  @NonNull
  public final ImageView programImage;

  @NonNull
  public final MaterialCardView cvActivationBanner;

  @NonNull
  public final MaterialCardView cvPendingBanner;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProgramDescription;

  @NonNull
  public final TextView tvProgramUnavailable;

  @NonNull
  public final LinearLayout llPatientName;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final LinearLayout llSubmissionDate;

  @NonNull
  public final TextView tvSubmissionDateLabel;

  @NonNull
  public final TextView tvSubmissionDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final LinearLayout llAgreeToConsent;

  @NonNull
  public final MaterialCheckBox cbAgree;

  @NonNull
  public final TextView tvAgreeToConsent;

  @NonNull
  public final LinearLayout llAgreedConsent;

  @NonNull
  public final TextView tvAgreedConsent;

  @NonNull
  public final MaterialButton btnSubscribeToProgram;

  /**
   * Lookups run in this order and stop at the first missing view, so only that view's name appears
   * in the exception. The app bar view must be found before its own binding can be created.
   */
  private ProgramDetailsFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    layoutAppBar = TopAppBarBinding.bind(find(rootView, R.id.layout_app_bar));
    srlPspDetails = find(rootView, R.id.srl_psp_details);
    programImage = find(rootView, R.id.iv_program);
    cvActivationBanner = find(rootView, R.id.cv_activation_banner);
    cvPendingBanner = find(rootView, R.id.cv_pending_banner);
    tvProgramName = find(rootView, R.id.tv_program_name);
    tvProductName = find(rootView, R.id.tv_product_name);
    tvProgramDescription = find(rootView, R.id.tv_program_description);
    tvProgramUnavailable = find(rootView, R.id.tv_program_unavailable);
    llPatientName = find(rootView, R.id.ll_patient_name);
    tvPatientName = find(rootView, R.id.tv_patient_name);
    llSubmissionDate = find(rootView, R.id.ll_submission_date);
    tvSubmissionDateLabel = find(rootView, R.id.tv_submission_date_label);
    tvSubmissionDate = find(rootView, R.id.tv_submission_date);
    llDate = find(rootView, R.id.ll_date);
    rvBenefits = find(rootView, R.id.rv_benefits);
    llAgreeToConsent = find(rootView, R.id.ll_agree_to_consent);
    cbAgree = find(rootView, R.id.cb_agree);
    tvAgreeToConsent = find(rootView, R.id.tv_agree_to_consent);
    llAgreedConsent = find(rootView, R.id.ll_agreed_consent);
    tvAgreedConsent = find(rootView, R.id.tv_agreed_consent);
    btnSubscribeToProgram = find(rootView, R.id.btn_subscribe_to_program);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, layout parameters declared on the root tag are
    // not applied, and the caller must attach getRoot to a parent itself.
    return new ProgramDetailsFragmentBinding(
        (ConstraintLayout) inflater.inflate(R.layout.program_details_fragment, null, false));
  }

  /**
   * T is inferred from the field being assigned. A view whose id exists but whose class differs
   * from the field's type therefore fails with a ClassCastException at the assignment, not inside
   * this method.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName gives the full name for the id, such as package:id/cb_agree, which points
      // straight at the failing view in the layout file.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
