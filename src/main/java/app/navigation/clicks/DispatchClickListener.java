/*
 * Routes one view click to one of many screen actions. Each constructor stores its owner (a
 * fragment, activity, dialog, bottom sheet or Function0 callback) in target and fixes a matching
 * selector. onClick switches on that selector, casts target back to the constructor's type and
 * calls one static helper. The helpers navigate through the owner's NavController, start
 * activities, run a sheet's or dialog's callback and then dismiss it, or log analytics events
 * built with bundleOf. The listener keeps only the two final fields and reads view models when the
 * click happens, so logged values show the state at that moment.
 */
package app.navigation.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.core.base.SelectionType;
import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.InsuranceDetailsFragment;
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPADigitalMedicalCardFragment;
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPADigitalMedicalCardViewModel;
import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingActivity;
import com.lorvonex.se7etak.emergency.presentation.EmergencyFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.list.view.BelteFenFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view.TestFragment;
import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.AddNewEmrPrescriptionFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.EditEmrPrescriptionFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.DeleteMedicationDialogAction;
import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionActivity;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsViewModel;
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisViewModel;
import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaFragment;
import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaViewModel;
import com.lorvonex.se7etak.lab_test_request.presentation.view.ChooseTestLabFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestPrescriptionFragment;
import com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.view.ProviderBranchDetailsFragment;
import com.lorvonex.se7etak.network_providers.provider_details.presentation.view.MultiProviderDetailsFragment;
import com.lorvonex.se7etak.network_providers.provider_filter.presentation.view.ProviderFilterCriteriaFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.ProviderTpaDetailsFragment;
import com.lorvonex.se7etak.psp.domain.model.ProgramModel;
import com.lorvonex.se7etak.psp.domain.model.response.PspProgramResponse;
import com.lorvonex.se7etak.psp.presentation.view.ManagePspFragment;
import com.lorvonex.se7etak.psp.presentation.view.PspLandingPageFragment;
import com.lorvonex.se7etak.psp.presentation.viewmodel.PspLandingPageViewModel;
import com.lorvonex.se7etak.prilania.presentation.fragment.ChooseRadiologyCenterFragment;

import app.navigation.StaffIdBottomSheet;
import app.navigation2.ActionPspLandingToManagePsp;
import app.provider.navigation.ProviderBranchDirections;
import app.torvadex.ui.BranchBottomSheetFragment;
import app.bottomsheet.EditDeleteBottomSheet;
import app.ui.binding2.FragmentVitalsBinding;
import app.vitals2.VitalsAction;
import dialog.TwoActionBottomSheet;
import dialog2.FirstAccessBannerDialog;
import emr.prescriptions.ui.DeleteMedicationDialog;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Android calls onClick when a view holding this listener is tapped. One class serves every owner
 * type listed below because the owner is kept as a plain Object and recovered by a cast chosen by
 * the selector.
 */
public final class DispatchClickListener implements View.OnClickListener {

    // Picks which click action runs; each constructor sets its own value.
    public final int selector;
    /**
     * Holds the owner of the click. Its runtime type matches the cast used in its selector's case,
     * because each constructor sets both fields together and neither can change afterwards.
     */
    public final Object target;

    /**
     * This constructor is declared first, but the switch matches on the value only. Constructor
     * order does not matter as long as every selector value stays unique and has its own case.
     */
    public DispatchClickListener(FirstAccessBannerDialog firstAccessBannerDialog) {
        this.selector = 28;
        this.target = firstAccessBannerDialog;
    }

    public DispatchClickListener(InsuranceDetailsFragment insuranceDetailsFragment) {
        this.selector = 0;
        this.target = insuranceDetailsFragment;
    }

    /**
     * Selector 1 sends this fragment's click to the TorvaDex directions with an analytics event.
     * FragmentClickListener handles this same fragment type's up-navigation and email clicks.
     */
    public DispatchClickListener(TPADigitalMedicalCardFragment medicalCardFragment) {
        this.selector = 1;
        this.target = medicalCardFragment;
    }

    public DispatchClickListener(EmergencyCallWaitingActivity emergencyCallWaitingActivity) {
        this.selector = 2;
        this.target = emergencyCallWaitingActivity;
    }

    public DispatchClickListener(EmergencyFragment emergencyFragment) {
        this.selector = 3;
        this.target = emergencyFragment;
    }

    public DispatchClickListener(EditDeleteBottomSheet editDeleteBottomSheet) {
        this.selector = 4;
        this.target = editDeleteBottomSheet;
    }

    public DispatchClickListener(TwoActionBottomSheet twoActionBottomSheet) {
        this.selector = 5;
        this.target = twoActionBottomSheet;
    }

    public DispatchClickListener(BelteFenFragment belteFenFragment) {
        this.selector = 6;
        this.target = belteFenFragment;
    }

    public DispatchClickListener(TestFragment testFragment) {
        this.selector = 7;
        this.target = testFragment;
    }

    public DispatchClickListener(PersonalInfoFragment personalInfoFragment) {
        this.selector = 8;
        this.target = personalInfoFragment;
    }

    public DispatchClickListener(AddNewEmrPrescriptionFragment addNewEmrPrescriptionFragment) {
        this.selector = 9;
        this.target = addNewEmrPrescriptionFragment;
    }

    public DispatchClickListener(EditEmrPrescriptionFragment editEmrPrescriptionFragment) {
        this.selector = 10;
        this.target = editEmrPrescriptionFragment;
    }

    public DispatchClickListener(DeleteMedicationDialog deleteMedicationDialog) {
        this.selector = 11;
        this.target = deleteMedicationDialog;
    }

    public DispatchClickListener(PrescriptionActivity prescriptionActivity) {
        this.selector = 12;
        this.target = prescriptionActivity;
    }

    public DispatchClickListener(AddEditVitalFragment addEditVitalFragment) {
        this.selector = 13;
        this.target = addEditVitalFragment;
    }

    public DispatchClickListener(VitalsFragment vitalsFragment) {
        this.selector = 14;
        this.target = vitalsFragment;
    }

    public DispatchClickListener(VitalsAnalysisFragment vitalsAnalysisFragment) {
        this.selector = 15;
        this.target = vitalsAnalysisFragment;
    }

    public DispatchClickListener(HomeLcaFragment homeLcaFragment) {
        this.selector = 16;
        this.target = homeLcaFragment;
    }

    public DispatchClickListener(StaffIdBottomSheet staffIdBottomSheet) {
        this.selector = 17;
        this.target = staffIdBottomSheet;
    }

    public DispatchClickListener(ChooseTestLabFragment chooseTestLabFragment) {
        this.selector = 18;
        this.target = chooseTestLabFragment;
    }

    public DispatchClickListener(LabTestPrescriptionFragment labTestPrescriptionFragment) {
        this.selector = 19;
        this.target = labTestPrescriptionFragment;
    }

    public DispatchClickListener(ProviderBranchDetailsFragment providerBranchDetailsFragment) {
        this.selector = 20;
        this.target = providerBranchDetailsFragment;
    }

    public DispatchClickListener(MultiProviderDetailsFragment multiProviderDetailsFragment) {
        this.selector = 21;
        this.target = multiProviderDetailsFragment;
    }

    public DispatchClickListener(ProviderFilterCriteriaFragment providerFilterCriteriaFragment) {
        this.selector = 22;
        this.target = providerFilterCriteriaFragment;
    }

    public DispatchClickListener(BranchBottomSheetFragment branchBottomSheetFragment) {
        this.selector = 23;
        this.target = branchBottomSheetFragment;
    }

    public DispatchClickListener(ProviderTpaDetailsFragment providerTpaDetailsFragment) {
        this.selector = 24;
        this.target = providerTpaDetailsFragment;
    }

    /**
     * This is the only constructor that takes a bare callback rather than a screen. Its helper
     * null-checks it, so passing null gives a listener whose click does nothing.
     */
    public DispatchClickListener(Function0 onCheckNetworkClick) {
        this.selector = 25;
        this.target = onCheckNetworkClick;
    }

    public DispatchClickListener(ManagePspFragment managePspFragment) {
        this.selector = 26;
        this.target = managePspFragment;
    }

    public DispatchClickListener(PspLandingPageFragment pspLandingPageFragment) {
        this.selector = 27;
        this.target = pspLandingPageFragment;
    }

    /**
     * 29 is the only value with no explicit case: onClick reaches it through default. A new
     * selector therefore needs its own case, or it would fall into the radiology-center cast and
     * throw ClassCastException.
     */
    public DispatchClickListener(ChooseRadiologyCenterFragment chooseRadiologyCenterFragment) {
        this.selector = 29;
        this.target = chooseRadiologyCenterFragment;
    }

    @Override
    public final void onClick(View view) {

        // Each case returns right after its helper, so no case runs into the next one.
        switch (selector) {

            case 0:
                // Every helper receives the clicked view, but none of them reads it; only the
                // owner decides what happens.
                navigateUpFromInsuranceDetails((InsuranceDetailsFragment) this.target, view);
                return;

            case 1:
                checkNetworkFromMedicalCard((TPADigitalMedicalCardFragment) this.target, view);
                return;

            case 2:
                showEmergencyDialog((EmergencyCallWaitingActivity) this.target, view);
                return;

            case 3:
                requestEmergencyCall((EmergencyFragment) this.target, view);
                return;

            case 4:
                onEditDeleteSheetClick((EditDeleteBottomSheet) this.target, view);
                return;

            case 5:
                onTwoActionSheetClick((TwoActionBottomSheet) this.target, view);
                return;

            case 6:
                openGarneRel((BelteFenFragment) this.target, view);
                return;

            case 7:
                navigateUpFromTest((TestFragment) this.target, view);
                return;

            case 8:
                navigateBackFromPersonalInfo((PersonalInfoFragment) this.target, view);
                return;

            case 9:
                navigateUpFromAddPrescription((AddNewEmrPrescriptionFragment) this.target, view);
                return;

            case 10:
                showDeleteMedicationDialog((EditEmrPrescriptionFragment) this.target, view);
                return;

            case 11:
                confirmDeleteMedication((DeleteMedicationDialog) this.target, view);
                return;

            case 12:
                finishPrescription((PrescriptionActivity) this.target, view);
                return;

            case 13:
                navigateUpFromAddEditVital((AddEditVitalFragment) this.target, view);
                return;

            case 14:
                resetVitalsFilter((VitalsFragment) this.target, view);
                return;

            case 15:
                refreshVitalsAnalysis((VitalsAnalysisFragment) this.target, view);
                return;

            case 16:
                onHomeLcaSubscribeClick((HomeLcaFragment) this.target, view);
                return;

            case 17:
                dismissStaffIdSheet((StaffIdBottomSheet) this.target, view);
                return;

            case 18:
                navigateUpFromChooseTestLab((ChooseTestLabFragment) this.target, view);
                return;

            case 19:
                pickLabTestAttachments((LabTestPrescriptionFragment) this.target, view);
                return;

            case 20:
                navigateUpFromBranchDetails((ProviderBranchDetailsFragment) this.target, view);
                return;

            case 21:
                openProviderBranches((MultiProviderDetailsFragment) this.target, view);
                return;

            case 22:
                navigateUpFromFilterCriteria((ProviderFilterCriteriaFragment) this.target, view);
                return;

            case 23:
                openBranchInMaps((BranchBottomSheetFragment) this.target, view);
                return;

            case 24:
                navigateUpFromProviderTpaDetails((ProviderTpaDetailsFragment) this.target, view);
                return;

            case 25:
                invokeCallback((Function0) this.target, view);
                return;

            case 26:
                openPspLandingPage((ManagePspFragment) this.target, view);
                return;

            case 27:
                openManagePsp((PspLandingPageFragment) this.target, view);
                return;

            case 28:
                onCheckProgramsClick((FirstAccessBannerDialog) this.target, view);
                return;

            // Any value without its own case ends up here, and the constructors only ever produce
            // 29.
            default:
                navigateUpFromChooseRadiologyCenter((ChooseRadiologyCenterFragment) this.target, view);
                return;
        }
    }

    private static final void navigateUpFromInsuranceDetails(InsuranceDetailsFragment insuranceDetailsFragment, View view) {
        // navigateUp pops the current destination through the fragment's NavController. The test,
        // add-prescription, add/edit vital, test lab, branch details, filter criteria, TPA details
        // and radiology-center helpers do the same with their own fragment.
        FragmentKt.findNavController(insuranceDetailsFragment).navigateUp();
    }


    private static final void checkNetworkFromMedicalCard(TPADigitalMedicalCardFragment medicalCardFragment, View view) {
        // The event is logged before navigation and carries the city the view model reports at
        // click time, under the key "UserCity". If navigate throws, the event has already been
        // sent.
        medicalCardFragment.logEvent("check_network_from_medical_card", BundleKt.bundleOf(new Pair("UserCity", ((TPADigitalMedicalCardViewModel) medicalCardFragment.getViewModel()).getCityName())));
        FragmentKt.findNavController(medicalCardFragment).navigate(new MedicalCardToTorvaDexDirections(null, true, false));
    }


    private static final void showEmergencyDialog(EmergencyCallWaitingActivity emergencyCallWaitingActivity, View view) {
        // Reuses the dialog instance the activity already holds instead of building a new one, so
        // repeated clicks show that same object.
        Dialog dialog = emergencyCallWaitingActivity.emergencyDialog;
        dialog.show();
    }


    private static final void requestEmergencyCall(EmergencyFragment emergencyFragment, View view) {
        // A null Integer kept as the UserId fallback, so the event always has the "UserId" key
        // even when no UserModel is stored.
        Integer num = null;
        // Logged-out users only see the login screen. No event is logged and no activity is
        // started.
        if (((AnyViewModel) emergencyFragment.getViewModel()).getPrefRepo().getUserPref().isPhoneVerified()) {
            Pair[] pairs = new Pair[2];
            // The view model is cast to AnyViewModel three times, and each cast reads the
            // preference repository again at click time.
            UserModel user = ((AnyViewModel) emergencyFragment.getViewModel()).getPrefRepo().getUserPref().getUserModel();
            // For example, a stored user with patient id 42 logs UserId=42, and a verified user
            // with no UserModel logs UserId=null.
            pairs[0] = new Pair("UserId", user != null ? user.getPatientId() : num);
            pairs[1] = new Pair("City", ((AnyViewModel) emergencyFragment.getViewModel()).getCityName());
            emergencyFragment.logEvent("there_is_emergency_call", BundleKt.bundleOf(pairs));
            // The activity started here is the same type that selector 2 works with, where a click
            // shows its emergencyDialog.
            emergencyFragment.startActivity(new Intent(emergencyFragment.requireContext(), EmergencyCallWaitingActivity.class));
            return;
        }
        FragmentKt.findNavController(emergencyFragment).navigate(R.id.loginFragment);
    }


    private static final void onEditDeleteSheetClick(EditDeleteBottomSheet editDeleteBottomSheet, View view) {
        // The callback runs before dismiss, so it still sees the sheet showing. If the callback
        // throws, dismiss is never reached and the sheet stays open.
        editDeleteBottomSheet.onDeleteClick.invoke();
        editDeleteBottomSheet.dismiss();
    }


    private static final void onTwoActionSheetClick(TwoActionBottomSheet twoActionBottomSheet, View view) {
        // Follows the same order as the edit/delete sheet: run onActionClicked first, then
        // dismiss.
        twoActionBottomSheet.onActionClicked.invoke();
        twoActionBottomSheet.dismiss();
    }


    private static final void openGarneRel(BelteFenFragment belteFenFragment, View view) {
        // ActionOnlyNavDirections carries only the action id and no arguments, so the destination
        // gets no bundle from this click.
        FragmentKt.findNavController(belteFenFragment).navigate(new ActionOnlyNavDirections(R.id.action_BelteFenFragment_to_garneRel));
    }


    private static final void navigateUpFromTest(TestFragment testFragment, View view) {
        FragmentKt.findNavController(testFragment).navigateUp();
    }


    private static final void navigateBackFromPersonalInfo(PersonalInfoFragment personalInfoFragment, View view) {
        // Back navigation is left to the fragment's own navigateBack, unlike the neighbouring
        // helpers that call navigateUp directly.
        personalInfoFragment.navigateBack();
    }


    private static final void navigateUpFromAddPrescription(AddNewEmrPrescriptionFragment addNewEmrPrescriptionFragment, View view) {
        FragmentKt.findNavController(addNewEmrPrescriptionFragment).navigateUp();
    }


    private static final void showDeleteMedicationDialog(EditEmrPrescriptionFragment editEmrPrescriptionFragment, View view) {
        // Builds a new dialog on every click, and the DeleteMedicationDialogAction holds this edit
        // fragment. A click owned by that dialog type is handled by selector 11.
        new DeleteMedicationDialog(editEmrPrescriptionFragment.requireContext(), new DeleteMedicationDialogAction(editEmrPrescriptionFragment)).show();
    }


    private static final void confirmDeleteMedication(DeleteMedicationDialog deleteMedicationDialog, View view) {
        // onConfirm runs before dismiss, the same order as the bottom sheets. An exception from
        // onConfirm leaves the dialog showing.
        deleteMedicationDialog.onConfirm.invoke();
        deleteMedicationDialog.dismiss();
    }


    private static final void finishPrescription(PrescriptionActivity prescriptionActivity, View view) {
        // Ends the whole activity rather than popping a fragment destination.
        prescriptionActivity.finish();
    }


    private static final void navigateUpFromAddEditVital(AddEditVitalFragment addEditVitalFragment, View view) {
        FragmentKt.findNavController(addEditVitalFragment).navigateUp();
    }


    /**
     * The header is hidden while the toolbar and the empty container are shown.
     */
    private static final void resetVitalsFilter(VitalsFragment vitalsFragment, View view) {
        ((FragmentVitalsBinding) vitalsFragment.binding).headerSection.rootView.setVisibility(View.GONE);
        ((FragmentVitalsBinding) vitalsFragment.binding).toolbarSection.rootView.setVisibility(View.VISIBLE);
        ((FragmentVitalsBinding) vitalsFragment.binding).emptyContainer.setVisibility(View.VISIBLE);
        ((VitalsViewModel) vitalsFragment.getViewModel()).setStartDate(null);
        ((VitalsViewModel) vitalsFragment.getViewModel()).setEndDate(null);
        ((VitalsViewModel) vitalsFragment.getViewModel()).executeAction(new VitalsAction.GetVitals(1, null, null));
    }


    /**
     * The view model's cache flag is set before the refresh starts, so refreshVitalsAnalysis
     * already sees useCache as true.
     */
    private static final void refreshVitalsAnalysis(VitalsAnalysisFragment vitalsAnalysisFragment, View view) {
        ((VitalsAnalysisViewModel) vitalsAnalysisFragment.getViewModel()).setUseCache(true);
        // The date header is redrawn between setting the flag and starting the refresh, so the
        // header changes before any new analysis arrives.
        vitalsAnalysisFragment.updateDateHeader();
        ((VitalsAnalysisViewModel) vitalsAnalysisFragment.getViewModel()).refreshVitalsAnalysis();
    }


    /**
     * With no current user, the app goes to the login destination. A walk-in user (insurance type
     * 0, no plan) goes to the subscription flow. A subscribed user only has initialized set to true.
     */
    private static final void onHomeLcaSubscribeClick(HomeLcaFragment homeLcaFragment, View view) {
        // getCurrentUser is read again on the next line instead of being kept in a local, and the
        // insurance type is checked only when this first read is non-null.
        if (((HomeLcaViewModel) homeLcaFragment.getViewModel()).getCurrentUser() != null) {
            if (((HomeLcaViewModel) homeLcaFragment.getViewModel()).getCurrentUser().getInsuranceType() == 0) {
                // Navigates by destination id and passes no arguments to the subscription renewal
                // screen.
                FragmentKt.findNavController(homeLcaFragment).navigate(R.id.subscriptionRenewalFragment);
            } else {
                HomeLcaViewModel homeLcaViewModel = (HomeLcaViewModel) homeLcaFragment.getViewModel();
                homeLcaViewModel.setInitialized(true);
            }
        } else {
            FragmentKt.findNavController(homeLcaFragment).navigate(R.id.loginFragment);
        }
    }


    private static final void dismissStaffIdSheet(StaffIdBottomSheet staffIdBottomSheet, View view) {
        staffIdBottomSheet.dismiss();
    }


    private static final void navigateUpFromChooseTestLab(ChooseTestLabFragment chooseTestLabFragment, View view) {
        FragmentKt.findNavController(chooseTestLabFragment).navigateUp();
    }


    private static final void pickLabTestAttachments(LabTestPrescriptionFragment labTestPrescriptionFragment, View view) {
        // Asks the fragment for attachments in MULTI_SELECTION mode and passes null for the second
        // parameter.
        labTestPrescriptionFragment.getAttachment(SelectionType.MULTI_SELECTION, null);
    }


    private static final void navigateUpFromBranchDetails(ProviderBranchDetailsFragment providerBranchDetailsFragment, View view) {
        FragmentKt.findNavController(providerBranchDetailsFragment).navigateUp();
    }


    private static final void openProviderBranches(MultiProviderDetailsFragment multiProviderDetailsFragment, View view) {
        // All four arguments are read from this fragment's own navigation args. The branch list
        // therefore opens with the same provider item, city ids, area ids and staff id this screen
        // received.
        FragmentKt.findNavController(multiProviderDetailsFragment).navigate(new ProviderBranchDirections(multiProviderDetailsFragment.getArgs().providerItem, multiProviderDetailsFragment.getArgs().citiesIds, multiProviderDetailsFragment.getArgs().areasIds, multiProviderDetailsFragment.getArgs().staffId));
    }


    private static final void navigateUpFromFilterCriteria(ProviderFilterCriteriaFragment providerFilterCriteriaFragment, View view) {
        TorvaDexViewModel model = (TorvaDexViewModel) providerFilterCriteriaFragment.getViewModel();
        FragmentKt.findNavController(providerFilterCriteriaFragment).navigateUp();
    }


    private static final void openBranchInMaps(BranchBottomSheetFragment branchBottomSheetFragment, View view) {
        // The sheet is dismissed before the map intent is started, so it is already closing when
        // the other activity opens.
        branchBottomSheetFragment.dismiss();
        Uri uri = Uri.parse("geo:" + branchBottomSheetFragment.branch.latitude + ',' + branchBottomSheetFragment.branch.longitude + "?q=" + branchBottomSheetFragment.branch.latitude + ',' + branchBottomSheetFragment.branch.longitude + '@' + branchBottomSheetFragment.branch.latitude + ',' + branchBottomSheetFragment.branch.longitude);
        // A plain VIEW intent with a geo URI; the system chooses which installed app shows the
        // location.
        branchBottomSheetFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
    }


    private static final void navigateUpFromProviderTpaDetails(ProviderTpaDetailsFragment providerTpaDetailsFragment, View view) {
        FragmentKt.findNavController(providerTpaDetailsFragment).navigateUp();
    }


    private static final void invokeCallback(Function0 onCheckNetworkClick, View view) {
        // Guards the only target that may be null, so a listener built with a null callback does
        // nothing on click.
        if (onCheckNetworkClick != null) {
            onCheckNetworkClick.invoke();
        }
    }


    private static final void openPspLandingPage(ManagePspFragment managePspFragment, View view) {
        // Moves from manage to landing with an action id and no arguments. Selector 27 goes the
        // other way, from landing to manage.
        FragmentKt.findNavController(managePspFragment).navigate(new ActionOnlyNavDirections(R.id.action_managePspFragment_to_pspLandingPageFragment));
    }


    private static final void openManagePsp(PspLandingPageFragment pspLandingPageFragment, View view) {
        // Holds the programs from the view model's current response, or null when there is no
        // response or no data.
        List<ProgramModel> list;
        // Starts as null and is replaced only when the list exists. The active and pending counts
        // get their null in else branches instead, with the same result.
        Integer previousCount = null;
        // Navigation happens first. The counts below are then computed from whatever the view
        // model holds at that moment and logged afterwards.
        FragmentKt.findNavController(pspLandingPageFragment).navigate(new ActionPspLandingToManagePsp(1));
        // getValue returns the latest cached response without waiting, so a click before any
        // response arrives gives null here.
        BaseResponse<PspProgramResponse> baseResponse = ((PspLandingPageViewModel) pspLandingPageFragment.getViewModel()).getCurrentPrograms().getValue();
        PspProgramResponse data;
        // When either the response or its data is null, all four counts are logged as null rather
        // than 0.
        if (baseResponse != null && (data = baseResponse.getData()) != null) {
            list = data.programs;
        } else {
            list = null;
        }
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair("UserCity", ((PspLandingPageViewModel) pspLandingPageFragment.getViewModel()).getCityName());
        // The total counts every program, including those with a null status or a status outside 1
        // to 6.
        pairs[1] = new Pair("TotalNumberOfPrograms", list != null ? Integer.valueOf(list.size()) : null);
        Integer activeCount;
        if (list != null) {
            ArrayList<ProgramModel> activePrograms = new ArrayList<>();
            for (ProgramModel programModel : list) {
                Integer statusId = programModel.subscription.statusId;
                // A status id of 2 counts a program as active. A null status id is skipped instead
                // of being unboxed.
                if (statusId != null && statusId.intValue() == 2) {
                    activePrograms.add(programModel);
                }
            }
            activeCount = activePrograms.size();
        } else {
            activeCount = null;
        }
        pairs[2] = new Pair("TotalNumberOfActivePrograms", activeCount);
        Integer pendingCount;
        if (list != null) {
            ArrayList<ProgramModel> pendingPrograms = new ArrayList<>();
            for (ProgramModel programModel : list) {
                Integer statusId = programModel.subscription.statusId;
                // A status id of 1 counts a program as pending; this is the same walk over the
                // list as for active, with a different id.
                if (statusId != null && statusId.intValue() == 1) {
                    pendingPrograms.add(programModel);
                }
            }
            pendingCount = pendingPrograms.size();
        } else {
            pendingCount = null;
        }
        pairs[3] = new Pair("TotalNumberOfPendingPrograms", pendingCount);
        if (list != null) {
            ArrayList<ProgramModel> previousPrograms = new ArrayList<>();
            for (ProgramModel programModel : list) {
                Integer statusId = programModel.subscription.statusId;
                // Status ids 3, 4, 5 and 6 count as previous. An id such as 0 or 7 counts only
                // toward the total.
                if (statusId != null && (statusId.intValue() == 3 || statusId.intValue() == 4 || statusId.intValue() == 5 || statusId.intValue() == 6)) {
                    previousPrograms.add(programModel);
                }
            }
            previousCount = previousPrograms.size();
        }
        pairs[4] = new Pair("TotalNumberOfPreviousPrograms", previousCount);
        // For example, statuses [2, 1, 5, null, 2] log a total of 5, active 2, pending 1 and
        // previous 1; the null status counts only toward the total.
        pspLandingPageFragment.logEvent("view_manage_my_psps", BundleKt.bundleOf(pairs));
    }


    private static final void onCheckProgramsClick(FirstAccessBannerDialog firstAccessBannerDialog, View view) {
        // Runs onCheckPrograms before dismissing, the same order as the other dialogs and sheets
        // here.
        firstAccessBannerDialog.onCheckPrograms.invoke();
        firstAccessBannerDialog.dismiss();
    }


    private static final void navigateUpFromChooseRadiologyCenter(ChooseRadiologyCenterFragment chooseRadiologyCenterFragment, View view) {
        // Reached through the default branch of onClick, not through a case of its own.
        FragmentKt.findNavController(chooseRadiologyCenterFragment).navigateUp();
    }
}
