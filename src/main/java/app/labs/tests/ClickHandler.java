/*
 * Routes a button click to the right screen action, so one listener class serves thirty dialogs,
 * sheets, fragments, an adapter and an activity. Each constructor stores its target together with
 * a fixed action code, and onClick switches on that code, casts the target back to the type that
 * constructor took, and runs that screen's step: going back, closing a dialog, calling a stored
 * callback, opening a sheet, logging an event or validating input. The codes 0 to 29 each belong
 * to exactly one constructor, and code 29, the promo code screen, is handled by the default
 * branch. The only state outside the targets is a static flag on ProvidersBranchesBottomSheet,
 * which case 19 clears.
 */
package app.labs.tests;

import analytics.LogEventManager;
import app.common.LocalizationManager;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.base.SelectionType;
import com.lorvonex.core.database.model.AreaModel;
import com.lorvonex.core.ui.bottom_sheet.MultipleSelectItemsBottomSheet;
import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view.TestFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model.TestLabViewModel;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.AddNewEmrPrescriptionFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.EditEmrPrescriptionFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.view.PrescriptionsFragment;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalFragment;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.DeleteDialogCallback;
import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaFragment;
import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaViewModel;
import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabChooseAreaAndProviderFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestPrescriptionFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestPaymentFragment;
import com.lorvonex.se7etak.network_providers.provider_details.presentation.view.MultiProviderDetailsFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexContainerFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexListFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexMapFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel;
import com.lorvonex.se7etak.psp.presentation.view.ManagePspFragment;
import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.RadiologyChooseAreaAndProviderFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.RadiologyPrescriptionFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaDetailsFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel;
import com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel;
import com.lorvonex.se7etak.service.ui.TestActivity;
import com.lorvonex.se7etak.service.ui.TestsViewModel;
import com.lorvonex.se7etak.service.ui.myRequestsHistory.RequestType;
import com.lorvonex.se7etak.validate_email.presentaion.ValidateEmailAction;

import app.navigation.StaffIdBottomSheet;
import binding.FragmentPromoCodeBinding;
import app.ui.binding2.BottomSheetStaffIdBinding;
import app.torvadex.ui.BranchBottomSheetFragment;
import app.torvadex.ui.ProvidersBranchesBottomSheet;
import app.navigation2.AttachmentAdapter;
import dialog2.CancelSubscriptionDialog;
import dialog2.SetupAccountDialog;
import app.vitals2.VitalRangeDialog;
import emr.prescriptions.ui.DeleteMedicationDialog;
import promocode.PromoCodeFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed by whichever constructor ran, and chooses the switch case in onClick. Each case casts
     * target to the type its constructor took, so a code and a target type always match; any code
     * outside 0 to 28 falls into the default promo code branch.
     */
    public final int action;
    /**
     * Held as Object because one field serves every target type; onClick recovers the real type by
     * a cast chosen by action.
     */
    public final Object target;

    /**
     * The constructors differ only in the parameter type and the action code they set. Codes are
     * not in constructor order (the map fragment gets 18 and the list fragment 17), so look up the
     * code here rather than counting.
     */
    public ClickHandler(TestFragment target) { this.action = 0; this.target = target; }
    
    public ClickHandler(AddNewEmrPrescriptionFragment target) { this.action = 1; this.target = target; }
    
    public ClickHandler(EditEmrPrescriptionFragment target) { this.action = 2; this.target = target; }
    
    public ClickHandler(PrescriptionsFragment target) { this.action = 4; this.target = target; }
    
    public ClickHandler(AddEditVitalFragment target) { this.action = 6; this.target = target; }
    
    public ClickHandler(HomeTpaFragment target) { this.action = 8; this.target = target; }
    
    public ClickHandler(HospitalRequestFragment target) { this.action = 9; this.target = target; }
    
    public ClickHandler(LabChooseAreaAndProviderFragment target) { this.action = 10; this.target = target; }
    
    public ClickHandler(LabTestPrescriptionFragment target) { this.action = 11; this.target = target; }
    
    public ClickHandler(LabTestRequestFragment target) { this.action = 12; this.target = target; }
    
    public ClickHandler(LabTestRequestPaymentFragment target) { this.action = 13; this.target = target; }
    
    public ClickHandler(MultiProviderDetailsFragment target) { this.action = 14; this.target = target; }
    
    public ClickHandler(TorvaDexContainerFragment target) { this.action = 16; this.target = target; }
    
    public ClickHandler(TorvaDexMapFragment target) { this.action = 18; this.target = target; }
    
    public ClickHandler(TorvaDexListFragment target) { this.action = 17; this.target = target; }
    
    public ClickHandler(ManagePspFragment target) { this.action = 20; this.target = target; }
    
    public ClickHandler(ProgramDetailsFragment target) { this.action = 21; this.target = target; }
    
    public ClickHandler(RadiologyChooseAreaAndProviderFragment target) { this.action = 25; this.target = target; }
    
    public ClickHandler(RadiologyPrescriptionFragment target) { this.action = 26; this.target = target; }
    
    public ClickHandler(PrilaNiaDetailsFragment target) { this.action = 27; this.target = target; }
    
    public ClickHandler(TestActivity target) { this.action = 28; this.target = target; }
    
    public ClickHandler(StaffIdBottomSheet target) { this.action = 7; this.target = target; }
    
    public ClickHandler(ProvidersBranchesBottomSheet target) { this.action = 19; this.target = target; }
    
    public ClickHandler(BranchBottomSheetFragment target) { this.action = 15; this.target = target; }
    
    public ClickHandler(DeleteMedicationDialog target) { this.action = 3; this.target = target; }
    
    public ClickHandler(PromoCodeFragment target) { this.action = 29; this.target = target; }
    
    public ClickHandler(VitalRangeDialog target) { this.action = 5; this.target = target; }
    
    public ClickHandler(AttachmentAdapter target) { this.action = 22; this.target = target; }
    
    public ClickHandler(CancelSubscriptionDialog target) { this.action = 23; this.target = target; }
    
    public ClickHandler(SetupAccountDialog target) { this.action = 24; this.target = target; }

    @Override
    public final void onClick(View view) {
        // Multi-selection attachment mode, used only by cases 9, 11 and 26; the other cases ignore
        // it.
        SelectionType type = SelectionType.MULTI_SELECTION;
        switch (this.action) {
            case 0: {
                TestFragment testFragment = (TestFragment) this.target;
                TestLabViewModel testLabViewModel = (TestLabViewModel) testFragment.getViewModel();
                // setSelectedTest launches its own coroutine and does not wait for it, so
                // navigateUp below is not held back until the selection is saved.
                testLabViewModel.setSelectedTest();
                // Navigation is taken from the fragment itself, so the fragment must still be
                // attached to a NavController when the click arrives.
                FragmentKt.findNavController(testFragment).navigateUp();
                break;
            }
            case 1: {
                AddNewEmrPrescriptionFragment addFragment = (AddNewEmrPrescriptionFragment) this.target;
                // Unlike the other back buttons, the edit-free add screen goes back inside a
                // coroutine in the fragment's lifecycle scope, so the step is cancelled with that
                // scope if the lifecycle is destroyed before the coroutine runs.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(addFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> FragmentKt.findNavController(addFragment).navigateUp());
                break;
            }
            case 2: {
                EditEmrPrescriptionFragment editFragment = (EditEmrPrescriptionFragment) this.target;
                FragmentKt.findNavController(editFragment).navigateUp();
                break;
            }
            case 3: {
                DeleteMedicationDialog deleteDialog = (DeleteMedicationDialog) this.target;
                deleteDialog.dismiss();
                break;
            }
            case 4: {
                PrescriptionsFragment prescriptionsFragment = (PrescriptionsFragment) this.target;
                FragmentKt.findNavController(prescriptionsFragment).navigateUp();
                break;
            }
            case 5: {
                VitalRangeDialog vitalDialog = (VitalRangeDialog) this.target;
                // The confirm callback runs first, while the dialog is still showing, and only
                // then is the dialog closed.
                vitalDialog.onConfirm.invoke();
                vitalDialog.dismiss();
                break;
            }
            case 6: {
                AddEditVitalFragment vitalFragment = (AddEditVitalFragment) this.target;
                // Logs the tap with an empty bundle, then updates the delete view state before
                // asking the user to confirm.
                vitalFragment.logEvent("delete_vital_tap_action", BundleKt.bundleOf());
                vitalFragment.handleDeleteVitalViewState();
                Context context = vitalFragment.requireContext();
                // Title, message and cancel label are string resource ids that the dialog
                // resolves; the callback is bound to this fragment so a confirmed delete acts on
                // it.
                Integer title = R.string.delete_vitals;
                Integer message = R.string.delete_vitals_msg;
                Integer cancelText = R.string.keep_my_vitals;
                DeleteDialogCallback onDelete = new DeleteDialogCallback(vitalFragment);
                new VitalRangeDialog(context, title, message, cancelText, onDelete).show();
                break;
            }
            case 7: {
                StaffIdBottomSheet staffIdSheet = (StaffIdBottomSheet) this.target;
                // Text that is empty or only whitespace counts as no staff id, so "   " shows the
                // error while " 12 " is accepted.
                if (StringsKt.trim(String.valueOf(((BottomSheetStaffIdBinding) staffIdSheet.getBinding()).editStaffId.getText())).toString().length() > 0) {
                    // The value passed on is staffIdPrefix followed by the raw field text, with no
                    // trimming, so " 12 " arrives with its spaces.
                    staffIdSheet.onStaffIdEntered.invoke(staffIdSheet.staffIdPrefix + ((BottomSheetStaffIdBinding) staffIdSheet.getBinding()).editStaffId.getText());
                } else {
                    ((BottomSheetStaffIdBinding) staffIdSheet.getBinding()).textErrorCode.setText(staffIdSheet.getString(R.string.please_enter_your_staff_id));
                    ((BottomSheetStaffIdBinding) staffIdSheet.getBinding()).textErrorCode.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 8: {
                HomeTpaFragment homeTpaFragment = (HomeTpaFragment) this.target;
                LogEventManager logEventManager = homeTpaFragment.getLogEventManager();
                String userCity = ((HomeTpaViewModel) homeTpaFragment.getViewModel()).getCityName();
                // The event carries the user's city under the key "UserCity", read from the home
                // view model just before.
                logEventManager.logEvent("home_choose_approval_request", BundleKt.bundleOf(new Pair<>("UserCity", userCity)));
                ((HomeTpaViewModel) homeTpaFragment.getViewModel()).setRequestType(RequestType.APPROVALS);
                // The request type is set to approvals before the email check is restarted, so
                // that later flow sees the approval type already in place.
                homeTpaFragment.getEmailViewModel().executeAction(ValidateEmailAction.Initial.INSTANCE);
                break;
            }
            case 9: {
                HospitalRequestFragment hospitalFragment = (HospitalRequestFragment) this.target;
                // Starts attachment picking in multi-selection mode at the fragment's own initial
                // step.
                hospitalFragment.getAttachment(type, hospitalFragment.getInitialStep());
                break;
            }
            case 10: {
                LabChooseAreaAndProviderFragment labAreaFragment = (LabChooseAreaAndProviderFragment) this.target;
                FragmentKt.findNavController(labAreaFragment).navigateUp();
                break;
            }
            case 11: {
                LabTestPrescriptionFragment labPrescriptionFragment = (LabTestPrescriptionFragment) this.target;
                // Same multi-selection attachment picking as the hospital request, but with no
                // step given.
                labPrescriptionFragment.getAttachment(type, null);
                break;
            }
            case 12: {
                LabTestRequestFragment labRequestFragment = (LabTestRequestFragment) this.target;
                LogEventManager logEventManager = labRequestFragment.logEventManager;
                logEventManager.logEvent("lab_request_choose_test", BundleKt.bundleOf());
                FragmentKt.findNavController(labRequestFragment)
                        .navigate(new ActionOnlyNavDirections(R.id.action_labTestRequestFragment_to_labTestRequestDetailsFragment));
                break;
            }
            case 13: {
                LabTestRequestPaymentFragment paymentFragment = (LabTestRequestPaymentFragment) this.target;
                // The reset runs in its own coroutine; closeScreen runs straight after without
                // waiting for it.
                ((LabTestRequestViewModel) paymentFragment.getViewModel()).resetTestRequestState();
                // closeScreen follows the reset straight away.
                paymentFragment.closeScreen();
                break;
            }
            case 14: {
                MultiProviderDetailsFragment providerDetailsFragment = (MultiProviderDetailsFragment) this.target;
                FragmentKt.findNavController(providerDetailsFragment).navigateUp();
                break;
            }
            case 15: {
                BranchBottomSheetFragment branchSheet = (BranchBottomSheetFragment) this.target;
                branchSheet.dismiss();
                break;
            }
            case 16: {
                TorvaDexContainerFragment containerFragment = (TorvaDexContainerFragment) this.target;
                // The view model keeps no search mode (the search's close button ends a search), so
                // back always leaves the screen.
                FragmentKt.findNavController(containerFragment).navigateUp();
                break;
            }
            case 17: {
                TorvaDexListFragment listFragment = (TorvaDexListFragment) this.target;
                // The event is logged on every tap, even when no callback is set.
                listFragment.logEvent("network_view_map", BundleKt.bundleOf());
                Function0<Unit> onViewMap = listFragment.onFinished;
                // onFinished may be null; then the tap only logs.
                if (onViewMap != null) {
                    onViewMap.invoke();
                }
                break;
            }
            case 18: {
                TorvaDexMapFragment mapFragment = (TorvaDexMapFragment) this.target;
                ((TorvaDexViewModel) mapFragment.getViewModel()).currentPage = 1;
                Function0<Unit> onReload = mapFragment.getRetryAction();
                // The reload switches back to the list, which loads from the first page.
                if (onReload != null) {
                    onReload.invoke();
                }
                break;
            }
            case 19: {
                ProvidersBranchesBottomSheet branchesSheet = (ProvidersBranchesBottomSheet) this.target;
                // The static flag is cleared before dismissing, so it reads false even when the
                // dismiss below throws.
                ProvidersBranchesBottomSheet.sheetShown = false;
                // a failed dismiss is ignored
                try {
                    branchesSheet.dismiss();
                } catch (Exception ignored) {}
                break;
            }
            case 20: {
                ManagePspFragment managePspFragment = (ManagePspFragment) this.target;
                FragmentKt.findNavController(managePspFragment).navigateUp();
                break;
            }
            case 21: {
                ProgramDetailsFragment programDetailsFragment = (ProgramDetailsFragment) this.target;
                FragmentKt.findNavController(programDetailsFragment).navigateUp();
                break;
            }
            case 22: {
                AttachmentAdapter attachmentAdapter = (AttachmentAdapter) this.target;
                // Only forwards the add tap to the adapter's owner; the adapter itself changes
                // nothing here.
                attachmentAdapter.onAddClick.invoke();
                break;
            }
            case 23: {
                CancelSubscriptionDialog cancelDialog = (CancelSubscriptionDialog) this.target;
                // As in the other confirm dialogs, the callback runs before the dialog is
                // dismissed.
                cancelDialog.onCancelNow.invoke();
                cancelDialog.dismiss();
                break;
            }
            case 24: {
                SetupAccountDialog setupDialog = (SetupAccountDialog) this.target;
                // The edit callback runs first, then the dialog closes.
                setupDialog.onEdit.invoke();
                setupDialog.dismiss();
                break;
            }
            case 25: {
                RadiologyChooseAreaAndProviderFragment radiologyAreaFragment = (RadiologyChooseAreaAndProviderFragment) this.target;
                FragmentKt.findNavController(radiologyAreaFragment).navigateUp();
                break;
            }
            case 26: {
                RadiologyPrescriptionFragment radiologyPrescriptionFragment = (RadiologyPrescriptionFragment) this.target;
                // Multi-selection attachment picking with no step, as for lab prescriptions.
                radiologyPrescriptionFragment.getAttachment(type, null);
                break;
            }
            case 27: {
                PrilaNiaDetailsFragment detailsFragment = (PrilaNiaDetailsFragment) this.target;
                // Reads the areas already loaded into the view model's state; nothing is fetched
                // on tap.
                List<AreaModel> areas = (List) ((PrilaNiaViewModel) detailsFragment.getViewModel()).getAreasState().getValue().getData();
                // When no areas are loaded the tap does nothing and no sheet opens.
                if (areas != null) {
                    LocalizationManager localizationManager = LocalizationManager.instance;
                    String title = localizationManager.getString(R.string.areas);
                    // The view model's current choices are handed to the sheet as its preselected
                    // items, next to the full list.
                    List<AreaModel> selectedAreas = ((PrilaNiaViewModel) detailsFragment.getViewModel()).getAreas();
                    // The sheet takes an ArrayList, so the loaded list must be one for this cast
                    // to succeed.
                    ArrayList areaList = (ArrayList) areas;
                    // An inner instance tied to this fragment, holding the full area list so the
                    // selection result can be matched against it.
                    PrilaNiaDetailsFragment.AreaSheetSelection onSelected = detailsFragment.new AreaSheetSelection(areas);
                    MultipleSelectItemsBottomSheet sheet = new MultipleSelectItemsBottomSheet(title, selectedAreas, areaList, onSelected);
                    // Shown with the parent fragment manager, using the sheet's own tag.
                    sheet.show(detailsFragment.getParentFragmentManager(), sheet.getTag());
                }
                break;
            }
            case 28: {
                TestActivity testActivity = (TestActivity) this.target;
                ((TestsViewModel) testActivity.getViewModel()).setCount(2);
                break;
            }
            default: {
                PromoCodeFragment promoCodeFragment = (PromoCodeFragment) this.target;
                // Leading and trailing spaces are removed before validation, so "  ABC  " is
                // checked and passed on as "ABC".
                String promoCode = StringsKt.trim(((FragmentPromoCodeBinding) promoCodeFragment.getBinding()).editPromoCode.getText().toString()).toString();
                // The result pair holds whether the code is valid first and, when it is not, a
                // string resource id for the message second.
                Pair pair = ValidationUtil.validate(promoCode, ValidationUtil.ValidationType.PROMO_CODE);
                if ((Boolean) pair.getFirst()) {
                    // Only a valid code reaches the callback, and it gets the trimmed text.
                    promoCodeFragment.onPromoCodeApplied.invoke(promoCode);
                } else {
                    // An invalid code shows the message from the validation result as a short
                    // toast; the callback is not called.
                    Toast.makeText(promoCodeFragment.requireContext(), promoCodeFragment.getString(((Number) pair.getSecond()).intValue()), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
