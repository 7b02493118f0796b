/*
 * Shows insurance details on the medical card screen. createBinding inflates the layout and looks
 * up the included header, a card, five edit fields with their five input layouts, a container and
 * five labels, and fails on the first absent view. initViewModel attaches a fragment-scoped
 * DigitalMedicalCardTpaViewModel. setupViews shows the header's back icon and sets a localized
 * title. It then shows loading, launches the model's insurance-details coroutine, observes
 * insuranceDetails and registers a back-press callback; LocalizationManager.instance must exist
 * before the title step or setup stops there.
 */
package com.lorvonex.se7etak.ui.host.digital_medical_card_tpa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.databinding.HeaderBinding;
import app.common.LocalizationManager;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.databinding.FragmentInsuranceDetailsBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class InsuranceDetailsFragment extends BaseInsuranceDetailsFragment {
    public static final int DEFAULT_CODE = 0;

    // Binds every required view; the id of the first missing one is reported.
    @Override
    public ViewBinding createBinding() {
        // A null parent with attachToRoot false returns the root detached, without applying root
        // layout parameters from a parent.
        View view = getLayoutInflater().inflate(R.layout.fragment_insurance_details, null, false);
        // Each id assignment comes before its lookup, so the value left when the nested checks
        // fall through is the missing view; a layout lacking il_medical_plan, for instance, ends
        // with id equal to R.id.il_medical_plan.
        int id = R.id.app_bar;
        View appBarView = view.findViewById(R.id.app_bar);
        if (appBarView != null) {
            // app_bar is an included header, and HeaderBinding.bind wraps it so that setupViews
            // can reach its imageBack and textTitle through appBar.
            HeaderBinding appBar = HeaderBinding.bind(appBarView);
            id = R.id.card_insurance_details;
            MaterialCardView cardInsuranceDetails = (MaterialCardView) view.findViewById(R.id.card_insurance_details);
            if (cardInsuranceDetails != null) {
                id = R.id.edit_company_name;
                TextInputEditText editCompanyName = (TextInputEditText) view.findViewById(R.id.edit_company_name);
                if (editCompanyName != null) {
                    id = R.id.edit_insurance_end_date;
                    TextInputEditText editInsuranceEndDate = (TextInputEditText) view.findViewById(R.id.edit_insurance_end_date);
                    if (editInsuranceEndDate != null) {
                        id = R.id.edit_insurance_start_date;
                        TextInputEditText editInsuranceStartDate = (TextInputEditText) view.findViewById(R.id.edit_insurance_start_date);
                        if (editInsuranceStartDate != null) {
                            id = R.id.edit_insurance_status;
                            TextInputEditText editInsuranceStatus = (TextInputEditText) view.findViewById(R.id.edit_insurance_status);
                            if (editInsuranceStatus != null) {
                                id = R.id.edit_medical_plan;
                                TextInputEditText editMedicalPlan = (TextInputEditText) view.findViewById(R.id.edit_medical_plan);
                                if (editMedicalPlan != null) {
                                    id = R.id.il_company_name;
                                    TextInputLayout ilCompanyName = (TextInputLayout) view.findViewById(R.id.il_company_name);
                                    if (ilCompanyName != null) {
                                        id = R.id.il_insurance_end_date;
                                        TextInputLayout ilInsuranceEndDate = (TextInputLayout) view.findViewById(R.id.il_insurance_end_date);
                                        if (ilInsuranceEndDate != null) {
                                            id = R.id.il_insurance_start_date;
                                            TextInputLayout ilInsuranceStartDate = (TextInputLayout) view.findViewById(R.id.il_insurance_start_date);
                                            if (ilInsuranceStartDate != null) {
                                                id = R.id.il_insurance_status;
                                                TextInputLayout ilInsuranceStatus = (TextInputLayout) view.findViewById(R.id.il_insurance_status);
                                                if (ilInsuranceStatus != null) {
                                                    id = R.id.il_medical_plan;
                                                    TextInputLayout ilMedicalPlan = (TextInputLayout) view.findViewById(R.id.il_medical_plan);
                                                    if (ilMedicalPlan != null) {
                                                        id = R.id.layout_insurance_details;
                                                        LinearLayout layoutInsuranceDetails = (LinearLayout) view.findViewById(R.id.layout_insurance_details);
                                                        if (layoutInsuranceDetails != null) {
                                                            id = R.id.text_company_name;
                                                            TextView textCompanyName = (TextView) view.findViewById(R.id.text_company_name);
                                                            if (textCompanyName != null) {
                                                                id = R.id.text_insurance_end_date;
                                                                TextView textInsuranceEndDate = (TextView) view.findViewById(R.id.text_insurance_end_date);
                                                                if (textInsuranceEndDate != null) {
                                                                    id = R.id.text_insurance_start_date;
                                                                    TextView textInsuranceStartDate = (TextView) view.findViewById(R.id.text_insurance_start_date);
                                                                    if (textInsuranceStartDate != null) {
                                                                        id = R.id.text_insurance_status;
                                                                        TextView textInsuranceStatus = (TextView) view.findViewById(R.id.text_insurance_status);
                                                                        if (textInsuranceStatus != null) {
                                                                            id = R.id.text_medical_plan;
                                                                            TextView textMedicalPlan = (TextView) view.findViewById(R.id.text_medical_plan);
                                                                            if (textMedicalPlan != null) {
                                                                                // The root must be a ConstraintLayout; any other
                                                                                // root type fails on this cast rather than with the
                                                                                // missing-view message.
                                                                                FragmentInsuranceDetailsBinding inflate = new FragmentInsuranceDetailsBinding(
                                                                                        (ConstraintLayout) view, appBar,
                                                                                        cardInsuranceDetails, editCompanyName,
                                                                                        editInsuranceEndDate, editInsuranceStartDate,
                                                                                        editInsuranceStatus, editMedicalPlan,
                                                                                        ilCompanyName, ilInsuranceEndDate,
                                                                                        ilInsuranceStartDate, ilInsuranceStatus,
                                                                                        ilMedicalPlan, layoutInsuranceDetails,
                                                                                        textCompanyName, textInsuranceEndDate,
                                                                                        textInsuranceStartDate, textInsuranceStatus,
                                                                                        textMedicalPlan);
                                                                                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                                                                                return inflate;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; the resource name in the message identifies which
        // required view the inflated layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViewModel() {
        // Keyed on this fragment, the provider returns one DigitalMedicalCardTpaViewModel per
        // fragment and keeps it across configuration changes; setupViews casts getViewModel() back
        // to this type.
        setViewModel(new ViewModelProvider(this).get(DigitalMedicalCardTpaViewModel.class));
    }

    @Override
    public void setupViews() {
        ((FragmentInsuranceDetailsBinding) binding).appBar.imageBack.setVisibility(0);
        TextView textView = ((FragmentInsuranceDetailsBinding) binding).appBar.textTitle;
        // LocalizationManager.instance must be set before this screen builds its views. A null instance
        // ends setupViews with UninitializedPropertyAccessException.
        LocalizationManager localeManager = LocalizationManager.instance;
        // The static field is read once into a local, so the same instance is both null-checked
        // and used for getString.
        if (localeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            // throwUninitializedPropertyAccessException always throws, so this statement is never
            // reached; it only marks the branch as ending, leaving localeManager non-null below.
            throw null;
        }
        // The title text comes from LocalizationManager rather than the fragment's own resources,
        // so it follows the locale that manager holds.
        textView.setText(localeManager.getString(R.string.medical_scheme_details));
        ((FragmentInsuranceDetailsBinding) binding).appBar.imageBack.setOnClickListener(new BackButtonClickListener(this));
        // Loading is shown before the request is launched, so the indicator is already up when the
        // fetch begins.
        showLoading();
        DigitalMedicalCardTpaViewModel model = (DigitalMedicalCardTpaViewModel) getViewModel();
        // viewModelScope belongs to the model, so the fetch keeps running across configuration
        // changes and is cancelled when the model is cleared, not when this view is destroyed.
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(model);
        DigitalMedicalCardTpaViewModel$getTpaInsuranceDetails$1 block = new DigitalMedicalCardTpaViewModel$getTpaInsuranceDetails$1(model,
                null);
        CoroutineExceptionHandler.Key handlerKey = CoroutineExceptionHandler.Key;
        // CoroutineStart.DEFAULT schedules the block on the scope's dispatcher and launch returns
        // at once, so the observer below is attached while the fetch may still be running.
        BuildersKt.launch(viewModelScope, new ViewModelStartContext(handlerKey, model), kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        ((DigitalMedicalCardTpaViewModel) getViewModel()).insuranceDetails.observe(getViewLifecycleOwner(), new InsuranceObserver(this));
        ((FragmentInsuranceDetailsBinding) binding).editCompanyName.getText();
        // Tied to this fragment's view lifecycle, so the dispatcher drops the callback when the
        // view is destroyed. While it is enabled, it handles back presses ahead of callbacks
        // added earlier.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(this));
    }
}
