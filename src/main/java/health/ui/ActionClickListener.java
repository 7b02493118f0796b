/*
 * Dispatches a click to one of thirty screens, chosen when the listener is built, and runs that
 * screen's handler directly against the screen's own fields. Most handlers navigate back, up or to
 * a fixed destination, or close an activity or dialog. The prescription and vital handlers first
 * validate form text and only then log an analytics event and hand an intent or action to the
 * screen's view model. Others open a date-range picker, a file picker or a bottom sheet, or invoke
 * a callback the screen holds. Every handler reads state the screen owns, such as its view
 * binding, view model, navigation arguments or late-initialised fields, so the screen must have
 * set these up before a click arrives.
 */
package health.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import app.torvadex.ui.BranchBottomSheetFragment;
import app.providers.HomeTpaToTorvaDexDirections;
import app.ui.binding2.AddPrescriptionBinding;
import app.ui.binding2.FragmentVitalsBinding;
import app.vitals.EditVitalAction;
import app.vitals2.VitalRangeDialog;
import app.vitals2.VitalsAction;
import app.navigation2.SubscribeBottomSheet;
import app.common.LocalizationManager;
import analytics.LogEventManager;
import garnerel.listeners.MaterialPickerPositiveClickListener;
import dialog2.CancelSubscriptionDialog;
import prescription.ui.MedicineListAdapter;

import com.lorvonex.core.base.SelectionType;
import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.list.view.BelteFenFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view.TestFragment;
import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.AddNewEmrPrescriptionFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.EditEmrPrescriptionFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.AddNewPrescriptionViewModel;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.EditPrescriptionViewModel;
import com.lorvonex.se7etak.emr.prescriptions.presentation.details.PrescriptionTextDetailsFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.view.PrescriptionsFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListIntent;
import com.lorvonex.se7etak.emr.should_be_deleted.medications.fragments.EmrListFragment;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalFragment;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalViewModel;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddVitalAction;
import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVelFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsViewModel;
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.DatePickerSelectionCallback;

import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaFragment;
import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaViewModel;
import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestPaymentFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel;
import com.lorvonex.se7etak.lca_request.presentation.view.LcaRequestsFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexContainerFragment;
import com.lorvonex.se7etak.profile.presentation.PrivacyTermsActivity;
import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaDetailsFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaPaymentFragment;
import com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel;
import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintDetailsFragment;
import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintListFragment;
import com.lorvonex.se7etak.service.ui.request_detail.RequestDetailFragment;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import converter.CalendarSelector;

/**
 * One click listener shared by many screens. Each constructor fixes the selector kind and keeps
 * its screen in target, and onClick(View) casts that object back by the same
 * selector. A selector and target type that do not match fail with ClassCastException. Both fields
 * are final, so one instance always serves one screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selector from 0 to 29, written by exactly one constructor. onClick switches on it, and any
     * value without its own case falls to the default branch, which treats target as a
     * request-detail screen.
     */
    public final int kind;
    /**
     * Screen the handler acts on. It is kept as Object and cast back in onClick according to kind,
     * and it is read on every click but never replaced.
     */
    public final Object target;

    /**
     * Each constructor pairs its parameter type with a distinct kind. Adding a screen therefore
     * needs a new constructor, an unused number and a matching case in onClick.
     */
    public ActionClickListener(HealthFragment healthFragment) {
        this.kind = 0;
        this.target = healthFragment;
    }

    public ActionClickListener(BelteFenFragment belteFenFragment) {
        this.kind = 1;
        this.target = belteFenFragment;
    }

    public ActionClickListener(TestFragment testFragment) {
        this.kind = 2;
        this.target = testFragment;
    }

    public ActionClickListener(PersonalInfoFragment personalInfoFragment) {
        this.kind = 3;
        this.target = personalInfoFragment;
    }

    public ActionClickListener(AddNewEmrPrescriptionFragment addNewEmrPrescriptionFragment) {
        this.kind = 4;
        this.target = addNewEmrPrescriptionFragment;
    }

    public ActionClickListener(EditEmrPrescriptionFragment editEmrPrescriptionFragment) {
        this.kind = 5;
        this.target = editEmrPrescriptionFragment;
    }

    public ActionClickListener(PrescriptionTextDetailsFragment prescriptionTextDetailsFragment) {
        this.kind = 6;
        this.target = prescriptionTextDetailsFragment;
    }

    public ActionClickListener(PrescriptionsFragment prescriptionsFragment) {
        this.kind = 7;
        this.target = prescriptionsFragment;
    }

    public ActionClickListener(EmrListFragment emrListFragment) {
        this.kind = 8;
        this.target = emrListFragment;
    }

    public ActionClickListener(VitalRangeDialog vitalRangeDialog) {
        this.kind = 9;
        this.target = vitalRangeDialog;
    }

    public ActionClickListener(AddEditVitalFragment addEditVitalFragment) {
        this.kind = 10;
        this.target = addEditVitalFragment;
    }

    public ActionClickListener(QuadeVelFragment quadeVelFragment) {
        this.kind = 11;
        this.target = quadeVelFragment;
    }

    public ActionClickListener(VitalsFragment vitalsFragment) {
        this.kind = 12;
        this.target = vitalsFragment;
    }

    public ActionClickListener(VitalsAnalysisFragment vitalsAnalysisFragment) {
        this.kind = 13;
        this.target = vitalsAnalysisFragment;
    }

    public ActionClickListener(HomeTpaFragment homeTpaFragment) {
        this.kind = 14;
        this.target = homeTpaFragment;
    }

    public ActionClickListener(HospitalRequestFragment hospitalRequestFragment) {
        this.kind = 15;
        this.target = hospitalRequestFragment;
    }

    public ActionClickListener(LabTestRequestFragment labTestRequestFragment) {
        this.kind = 16;
        this.target = labTestRequestFragment;
    }

    public ActionClickListener(LabTestRequestPaymentFragment labTestRequestPaymentFragment) {
        this.kind = 17;
        this.target = labTestRequestPaymentFragment;
    }

    public ActionClickListener(LcaRequestsFragment lcaRequestsFragment) {
        this.kind = 18;
        this.target = lcaRequestsFragment;
    }

    public ActionClickListener(BranchBottomSheetFragment branchBottomSheetFragment) {
        this.kind = 19;
        this.target = branchBottomSheetFragment;
    }

    public ActionClickListener(TorvaDexContainerFragment torvaDexContainerFragment) {
        this.kind = 20;
        this.target = torvaDexContainerFragment;
    }

    public ActionClickListener(PrivacyTermsActivity privacyTermsActivity) {
        this.kind = 21;
        this.target = privacyTermsActivity;
    }

    public ActionClickListener(SubscribeBottomSheet subscribeBottomSheet) {
        this.kind = 22;
        this.target = subscribeBottomSheet;
    }

    public ActionClickListener(CancelSubscriptionDialog cancelSubscriptionDialog) {
        this.kind = 23;
        this.target = cancelSubscriptionDialog;
    }

    public ActionClickListener(PrilaNiaDetailsFragment prilaNiaDetailsFragment) {
        this.kind = 24;
        this.target = prilaNiaDetailsFragment;
    }

    public ActionClickListener(PrilaNiaFragment prilaNiaFragment) {
        this.kind = 25;
        this.target = prilaNiaFragment;
    }

    public ActionClickListener(PrilaNiaPaymentFragment prilaNiaPaymentFragment) {
        this.kind = 26;
        this.target = prilaNiaPaymentFragment;
    }

    public ActionClickListener(SendComplaintDetailsFragment sendComplaintDetailsFragment) {
        this.kind = 27;
        this.target = sendComplaintDetailsFragment;
    }

    public ActionClickListener(SendComplaintListFragment sendComplaintListFragment) {
        this.kind = 28;
        this.target = sendComplaintListFragment;
    }

    public ActionClickListener(RequestDetailFragment requestDetailFragment) {
        this.kind = 29;
        this.target = requestDetailFragment;
    }

    /**
     * Runs the handler for kind and returns. The clicked view itself is never read, so one
     * instance can be attached to several views of the same screen.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Shared by the hospital-request and complaint-details cases, which both ask their
        // screen's picker for multiple selection. Every other case ignores it.
        SelectionType selectionType = SelectionType.MULTI_SELECTION;
        switch (this.kind) {
            case 0:
                HealthFragment healthFragment = (HealthFragment) this.target;
                // Throws NullPointerException when target is null. Every case starts with the same
                // check, so a listener built with a null screen fails at the start of the first
                // click rather than partway through a handler.
                Intrinsics.checkNotNullParameter(healthFragment, "this$0");
                // Uses add rather than replace, so the health screen stays beneath the
                // personal-info screen in R.id.fragment_layout. addToBackStack(null) lets the back
                // button pop the new screen and reveal the health screen again.
                healthFragment.getParentFragmentManager().beginTransaction().add(R.id.fragment_layout, new PersonalInfoFragment()).addToBackStack(null).commit();
                return;
            case 1:
                BelteFenFragment belteFenFragment = (BelteFenFragment) this.target;
                Intrinsics.checkNotNullParameter(belteFenFragment, "this$0");
                // Pops to the parent destination of the navigation graph. findNavController throws
                // IllegalStateException if the fragment is not hosted by a NavHostFragment.
                FragmentKt.findNavController(belteFenFragment).navigateUp();
                return;
            case 2:
                TestFragment testFragment = (TestFragment) this.target;
                Intrinsics.checkNotNullParameter(testFragment, "this$0");
                // getActivity returns null once the fragment is detached. In that case the click
                // does nothing instead of throwing.
                Activity activity = testFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 3:
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) this.target;
                Intrinsics.checkNotNullParameter(personalInfoFragment, "this$0");
                // Back handling is delegated entirely to the personal-info screen.
                personalInfoFragment.navigateBack();
                return;
            case 4:
                AddNewEmrPrescriptionFragment addNewEmrPrescriptionFragment = (AddNewEmrPrescriptionFragment) this.target;
                Intrinsics.checkNotNullParameter(addNewEmrPrescriptionFragment, "this$0");
                // The binding is checked for null before each access. This handler reads it four
                // times, and each read throws NullPointerException if the fragment's binding field
                // is null at that moment.
                ViewBinding formBinding = addNewEmrPrescriptionFragment.binding;
                Intrinsics.checkNotNull(formBinding);
                AppCompatEditText appCompatEditText = ((AddPrescriptionBinding) formBinding).medicationBlock.etInputField;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.medicationBlock.etInputField");
                // Text is read once here only for the emptiness check, and the trimmed result is
                // not written back to the field.
                String medicationName = appCompatEditText.getText().toString();
                // trim leading and trailing characters up to and including the space
                int end = medicationName.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    // Any character with code 32 or lower counts as blank, so tabs and newlines
                    // are stripped as well as spaces. For "  Aspirin " (length 10), start moves to
                    // 2, end moves from 9 to 8, and the slice is "Aspirin". For "   ", start
                    // passes end and the slice is empty, as it is for an empty field.
                    boolean isWhitespace = Intrinsics.compare(medicationName.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else {
                        if (!isWhitespace) {
                            break;
                        }
                        end--;
                    }
                }
                // Only a name that is blank after trimming stops the save. Notes may be empty, and
                // the chronic switch is read as it stands.
                if (!(medicationName.subSequence(start, end + 1).toString().length() > 0)) {
                    // LocalizationManager.instance is a static field read at click time. If it was
                    // never set, the branch below throws UninitializedPropertyAccessException
                    // instead of showing a message, and the throw null line is never reached; it
                    // only ends the branch for Java's flow rules.
                    LocalizationManager localizationManager = LocalizationManager.instance;
                    if (localizationManager != null) {
                        addNewEmrPrescriptionFragment.showMessage(localizationManager.getString(R.string.please_add_medication_name));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                }
                // The analytics event is logged only after validation passes, so a rejected blank
                // name logs nothing.
                addNewEmrPrescriptionFragment.logEvent("profile_ehr_prescriptions_add", BundleKt.bundleOf(new Pair[0]));
                // The keyboard is hidden before the view model receives the intent. The edit
                // handler below does not hide it.
                addNewEmrPrescriptionFragment.hideKeyboard();
                AddNewPrescriptionViewModel addNewPrescriptionViewModel = (AddNewPrescriptionViewModel) addNewEmrPrescriptionFragment.getViewModel();
                ViewBinding medicationBinding = addNewEmrPrescriptionFragment.binding;
                Intrinsics.checkNotNull(medicationBinding);
                // The text is read again from the field, so the intent carries the medication name
                // as typed, including any surrounding blanks that the check above ignored.
                String medication = String.valueOf(((AddPrescriptionBinding) medicationBinding).medicationBlock.etInputField.getText());
                ViewBinding notesBinding = addNewEmrPrescriptionFragment.binding;
                Intrinsics.checkNotNull(notesBinding);
                String notes = String.valueOf(((AddPrescriptionBinding) notesBinding).notesBlock.etInputField.getText());
                ViewBinding chronicBinding = addNewEmrPrescriptionFragment.binding;
                Intrinsics.checkNotNull(chronicBinding);
                addNewPrescriptionViewModel.executeAction(new PrescriptionListIntent.AddPrescription(medication, notes, ((AddPrescriptionBinding) chronicBinding).chronicSwitch.isChecked()));
                return;
            case 5:
                EditEmrPrescriptionFragment editEmrPrescriptionFragment = (EditEmrPrescriptionFragment) this.target;
                Intrinsics.checkNotNullParameter(editEmrPrescriptionFragment, "this$0");
                ViewBinding editFormBinding = editEmrPrescriptionFragment.binding;
                Intrinsics.checkNotNull(editFormBinding);
                AppCompatEditText appCompatEditText2 = ((AddPrescriptionBinding) editFormBinding).medicationBlock.etInputField;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "binding.medicationBlock.etInputField");
                String medicationName2 = appCompatEditText2.getText().toString();
                // trim leading and trailing characters up to and including the space
                int end2 = medicationName2.length() - 1;
                int start2 = 0;
                boolean startFound2 = false;
                while (start2 <= end2) {
                    boolean isWhitespace = Intrinsics.compare(medicationName2.charAt(!startFound2 ? start2 : end2), 32) <= 0;
                    if (!startFound2) {
                        if (!isWhitespace) {
                            startFound2 = true;
                        } else {
                            start2++;
                        }
                    } else {
                        if (!isWhitespace) {
                            break;
                        }
                        end2--;
                    }
                }
                // Same blank check as the add handler. A name made only of characters up to code
                // 32 shows the same message and returns before any logging or dispatch.
                if (!(medicationName2.subSequence(start2, end2 + 1).toString().length() > 0)) {
                    LocalizationManager localizationManager2 = LocalizationManager.instance;
                    if (localizationManager2 != null) {
                        editEmrPrescriptionFragment.showMessage(localizationManager2.getString(R.string.please_add_medication_name));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                }
                // The edit handler logs its own event name and, unlike the add handler, leaves the
                // keyboard open.
                editEmrPrescriptionFragment.logEvent("profile_ehr_prescriptions_edit", BundleKt.bundleOf(new Pair[0]));
                EditPrescriptionViewModel editPrescriptionViewModel = (EditPrescriptionViewModel) editEmrPrescriptionFragment.getViewModel();
                // The record being edited comes from the navigation arguments, not from the form.
                // Its id is converted to text because EditPrescription receives it as a String.
                String prescriptionId = String.valueOf(editEmrPrescriptionFragment.getArgs().prescription.prescriptionId);
                ViewBinding editMedicationBinding = editEmrPrescriptionFragment.binding;
                Intrinsics.checkNotNull(editMedicationBinding);
                String editedMedication = String.valueOf(((AddPrescriptionBinding) editMedicationBinding).medicationBlock.etInputField.getText());
                ViewBinding editNotesBinding = editEmrPrescriptionFragment.binding;
                Intrinsics.checkNotNull(editNotesBinding);
                String editedNotes = String.valueOf(((AddPrescriptionBinding) editNotesBinding).notesBlock.etInputField.getText());
                ViewBinding editChronicBinding = editEmrPrescriptionFragment.binding;
                Intrinsics.checkNotNull(editChronicBinding);
                // The edit intent carries the id first, then the same three form values the add
                // handler sends.
                editPrescriptionViewModel.executeAction(new PrescriptionListIntent.EditPrescription(prescriptionId, editedMedication, editedNotes, ((AddPrescriptionBinding) editChronicBinding).chronicSwitch.isChecked()));
                return;
            case 6:
                PrescriptionTextDetailsFragment prescriptionTextDetailsFragment = (PrescriptionTextDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(prescriptionTextDetailsFragment, "this$0");
                // adapter is late-initialised. A click before the fragment assigns it throws
                // UninitializedPropertyAccessException naming adapter.
                MedicineListAdapter medicineListAdapter = prescriptionTextDetailsFragment.adapter;
                if (medicineListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter's list is emptied and the adapter notified before the screen is
                // left. notifyDataSetChanged is called whether or not anything was removed.
                if (!medicineListAdapter.medicines.isEmpty()) {
                    medicineListAdapter.medicines.clear();
                }
                medicineListAdapter.notifyDataSetChanged();
                // When the navigation argument isFromDynamicLink is true, the whole hosting
                // activity is finished. Otherwise only this destination is popped.
                if (prescriptionTextDetailsFragment.getArgs().isFromDynamicLink) {
                    prescriptionTextDetailsFragment.requireActivity().finish();
                    return;
                } else {
                    FragmentKt.findNavController(prescriptionTextDetailsFragment).navigateUp();
                    return;
                }
            case 7:
                PrescriptionsFragment prescriptionsFragment = (PrescriptionsFragment) this.target;
                Intrinsics.checkNotNullParameter(prescriptionsFragment, "this$0");
                // Navigates by action id rather than destination id. The action must be reachable
                // from the current destination of the graph, or navigate throws
                // IllegalArgumentException.
                FragmentKt.findNavController(prescriptionsFragment).navigate(new ActionOnlyNavDirections(R.id.action_prescriptionsFragment_to_addNewEmrPrescriptionFragment));
                return;
            case 8:
                EmrListFragment emrListFragment = (EmrListFragment) this.target;
                Intrinsics.checkNotNullParameter(emrListFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // unlike the null check used for the test screen.
                emrListFragment.requireActivity().finish();
                return;
            case 9:
                VitalRangeDialog vitalRangeDialog = (VitalRangeDialog) this.target;
                Intrinsics.checkNotNullParameter(vitalRangeDialog, "this$0");
                // Only closes the dialog; no result is passed back to the caller.
                vitalRangeDialog.dismiss();
                return;
            case 10:
                AddEditVitalFragment addEditVitalFragment = (AddEditVitalFragment) this.target;
                Intrinsics.checkNotNullParameter(addEditVitalFragment, "this$0");
                // The event name depends on the action navigation argument. Exactly "edit" logs
                // the edit event, and any other value, including null, logs the add event.
                addEditVitalFragment.logEvent(Intrinsics.areEqual(addEditVitalFragment.getNavArgs().action, "edit") ? "edit_vital_tap_action" : "add_vital_tap_action", BundleKt.bundleOf(new Pair[0]));
                AddEditVitalViewModel addEditVitalViewModel = (AddEditVitalViewModel) addEditVitalFragment.getViewModel();
                // Each pair holds a field's raw text and the string resource of its label. The
                // list order decides which field is reported when several are out of range: heart
                // rate is checked first and random blood sugar last. Blood pressure is left out
                // here because it is checked separately by pattern.
                List vitals = CollectionsKt.listOf(new Pair(addEditVitalViewModel.getCurrentDetails().heartRate, Integer.valueOf(R.string.heart_rate)), new Pair(addEditVitalViewModel.getCurrentDetails().temperature, Integer.valueOf(R.string.temperature)), new Pair(addEditVitalViewModel.getCurrentDetails().respiratoryRate, Integer.valueOf(R.string.respiratory_rate)), new Pair(addEditVitalViewModel.getCurrentDetails().height, Integer.valueOf(R.string.height_s)), new Pair(addEditVitalViewModel.getCurrentDetails().weight, Integer.valueOf(R.string.weight_s)), new Pair(addEditVitalViewModel.getCurrentDetails().oxygenSaturation, Integer.valueOf(R.string.oxygen_saturation)), new Pair(addEditVitalViewModel.getCurrentDetails().randomBloodSugar, Integer.valueOf(R.string.random_blood_sugar)));
                Iterator it = vitals.iterator();
                Pair result;
                while (true) {
                    if (it.hasNext()) {
                        Pair pair = (Pair) it.next();
                        String value = (String) pair.getFirst();
                        int labelId = ((Number) pair.getSecond()).intValue();
                        // Null values and values that fail REQUIRED validation are skipped, so
                        // only fields that pass the required check are range-tested.
                        if (value == null || !((Boolean) ValidationUtil.validate(value, ValidationUtil.ValidationType.REQUIRED).getFirst()).booleanValue()) {
                            continue;
                        }
                        // toIntOrNull returns null for text that is not a whole number, such as
                        // "36.5" or "12a", and such values pass this check.
                        Integer n = StringsKt.toIntOrNull(value.toString());
                        // A whole number above 999 or equal to 0 ends the scan with false and that
                        // field's label. For a heart rate of "1200" the result is (false,
                        // heart_rate), and later fields are never examined. Negative numbers such
                        // as "-5" are accepted.
                        if ((n != null && n.intValue() > 999) || (n != null && n.intValue() == 0)) {
                            result = new Pair<>(Boolean.FALSE, Integer.valueOf(labelId));
                            break;
                        }
                    } else {
                        // Reached only when the iterator is exhausted with no failing field. The
                        // success resource stored here is never read later, because only the
                        // failure path uses the second value.
                        result = new Pair<>(Boolean.TRUE, Integer.valueOf(R.string.success));
                        break;
                    }
                }
                if (((Boolean) result.getFirst()).booleanValue()) {
                    AddEditVitalViewModel addEditVitalViewModel2 = (AddEditVitalViewModel) addEditVitalFragment.getViewModel();
                    String bloodPressure = addEditVitalViewModel2.getCurrentDetails().bloodPressure;
                    boolean isBloodPressureValid = true;
                    // Null or empty blood pressure counts as valid. Only non-empty text is matched
                    // against the pattern.
                    if (!(bloodPressure == null || bloodPressure.length() == 0)) {
                        String currentBloodPressure = addEditVitalViewModel2.getCurrentDetails().bloodPressure;
                        // matches requires the whole text to fit: two or three digits, a slash,
                        // then two or three digits. "120/80" passes, while "120 / 80", "1200/80"
                        // and "120-80" fail.
                        if (currentBloodPressure != null && !Pattern.compile("\\d{2,3}/\\d{2,3}").matcher(currentBloodPressure).matches()) {
                            isBloodPressureValid = false;
                        }
                    }
                    if (isBloodPressureValid) {
                        // In edit mode a valid form only dispatches DismissAction. In any other
                        // mode the current details are turned into a vital by
                        // CalendarSelector.toVital and dispatched as AddVital.
                        if (Intrinsics.areEqual(addEditVitalFragment.getNavArgs().action, "edit")) {
                            ((AddEditVitalViewModel) addEditVitalFragment.getViewModel()).dispatchAction(AddVitalAction.DismissAction.INSTANCE);
                            return;
                        } else {
                            ((AddEditVitalViewModel) addEditVitalFragment.getViewModel()).dispatchAction(new AddVitalAction.AddVital(CalendarSelector.INSTANCE.toVital(((AddEditVitalViewModel) addEditVitalFragment.getViewModel()).getCurrentDetails())));
                            return;
                        }
                    } else {
                        // Shown only when every numeric field passed the range scan but the blood
                        // pressure text failed the pattern.
                        LocalizationManager localizationManager3 = LocalizationManager.instance;
                        if (localizationManager3 != null) {
                            addEditVitalFragment.showMessage(localizationManager3.getString(R.string.please_enter_valid_blood_pressure));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                    }
                } else {
                    // Builds the message as the localised prefix, one space, then the failing
                    // field's label. For example, a heart rate of "1200" yields the prefix
                    // followed by the heart-rate label.
                    StringBuilder sb = new StringBuilder();
                    LocalizationManager localizationManager4 = LocalizationManager.instance;
                    if (localizationManager4 != null) {
                        sb.append(localizationManager4.getString(R.string.please_enter_valid_number));
                        sb.append(' ');
                        LocalizationManager localizationManager5 = LocalizationManager.instance;
                        if (localizationManager5 != null) {
                            // The label id comes from the pair that stopped the scan, so the
                            // message always names the first failing field in list order.
                            sb.append(localizationManager5.getString(((Number) result.getSecond()).intValue()));
                            addEditVitalFragment.showMessage(sb.toString());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
            case 11:
                QuadeVelFragment quadeVelFragment = (QuadeVelFragment) this.target;
                Intrinsics.checkNotNullParameter(quadeVelFragment, "this$0");
                FragmentKt.findNavController(quadeVelFragment).navigateUp();
                return;
            case 12:
                VitalsFragment vitalsFragment = (VitalsFragment) this.target;
                Intrinsics.checkNotNullParameter(vitalsFragment, "this$0");
                ViewBinding vitalsBinding = vitalsFragment.binding;
                Intrinsics.checkNotNull(vitalsBinding);
                // When the dates row is showing,
                // the add screen is opened first. Then this fragment drops its start and end
                // dates, reloads vitals with them cleared, and shows the empty container and toolbar
                // again.
                if (((FragmentVitalsBinding) vitalsBinding).headerSection.rootView.getVisibility() == View.VISIBLE) {
                    // The "add" value passed here is what the add/edit screen compares against
                    // "edit" when choosing its event name and whether to dispatch AddVital.
                    FragmentKt.findNavController(vitalsFragment).navigate(new EditVitalAction("add", null));
                    ViewBinding headerBinding = vitalsFragment.binding;
                    Intrinsics.checkNotNull(headerBinding);
                    ((FragmentVitalsBinding) headerBinding).headerSection.rootView.setVisibility(View.GONE);
                    ((VitalsViewModel) vitalsFragment.getViewModel()).setStartDate(null);
                    ((VitalsViewModel) vitalsFragment.getViewModel()).setEndDate(null);
                    ((VitalsViewModel) vitalsFragment.getViewModel()).dispatchAction(new VitalsAction.GetVitals(1, null, null, 6));
                    ViewBinding emptyContainerBinding = vitalsFragment.binding;
                    Intrinsics.checkNotNull(emptyContainerBinding);
                    ((FragmentVitalsBinding) emptyContainerBinding).emptyContainer.setVisibility(View.VISIBLE);
                    ViewBinding toolbarBinding = vitalsFragment.binding;
                    Intrinsics.checkNotNull(toolbarBinding);
                    ((FragmentVitalsBinding) toolbarBinding).toolbarSection.rootView.setVisibility(View.VISIBLE);
                    return;
                }
                // With the dates row hidden, the add screen is opened and nothing on this screen
                // changes.
                FragmentKt.findNavController(vitalsFragment).navigate(new EditVitalAction("add", null));
                return;
            case 13:
                VitalsAnalysisFragment vitalsAnalysisFragment = (VitalsAnalysisFragment) this.target;
                Intrinsics.checkNotNullParameter(vitalsAnalysisFragment, "this$0");
                vitalsAnalysisFragment.hideKeyboard();
                CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
                // DateValidatorPointBackward.now() allows only days up to and including today, so
                // later days cannot be chosen.
                builder.setValidator(DateValidatorPointBackward.now());
                Intrinsics.checkNotNullExpressionValue(builder, "Builder().setValidator(D…datorPointBackward.now())");
                // A range picker. Its selection is a pair of start and end times in milliseconds,
                // which is why the type parameter is a Pair of Longs.
                MaterialDatePicker.Builder<androidx.core.util.Pair<Long, Long>> datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
                datePickerBuilder.setCalendarConstraints(builder.build());
                datePickerBuilder.setTitleText(R.string.select_dates);
                datePickerBuilder.setTheme(R.style.Widget_AppTheme_MaterialDatePicker);
                // A new picker replaces the fragment's stored one on every click. getDatePicker
                // below reads this field, so the assignment must come first.
                vitalsAnalysisFragment.datePicker = datePickerBuilder.build();
                MaterialDatePicker<androidx.core.util.Pair<Long, Long>> datePicker = vitalsAnalysisFragment.getDatePicker();
                DatePickerSelectionCallback selectionCallback = new DatePickerSelectionCallback(vitalsAnalysisFragment);
                // Confirming a range forwards the selection to the analysis fragment through
                // DatePickerSelectionCallback. Only the positive button is hooked up here.
                datePicker.addOnPositiveButtonClickListener(new MaterialPickerPositiveClickListener(selectionCallback, 2));
                // The picker is shown at once in the activity's fragment manager with an empty tag,
                // so its dialog exists below.
                vitalsAnalysisFragment.getDatePicker().showNow(vitalsAnalysisFragment.requireActivity().getSupportFragmentManager(), "");
                Dialog dialog = vitalsAnalysisFragment.getDatePicker().getDialog();
                Window window = dialog != null ? dialog.getWindow() : null;
                View decorView = window != null ? window.getDecorView() : null;
                if (decorView != null) {
                    // A null dialog, window or decor view skips this step. Otherwise the picker is
                    // laid out left to right whatever the app's locale.
                    decorView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                // The loading indicator is hidden after the picker is shown.
                vitalsAnalysisFragment.hideLoading();
                return;
            case 14:
                HomeTpaFragment homeTpaFragment = (HomeTpaFragment) this.target;
                Intrinsics.checkNotNullParameter(homeTpaFragment, "this$0");
                // The event carries the city name from the view model and whether the stored user
                // preference marks the phone as verified. Both values are read at click time.
                homeTpaFragment.getLogEventManager().logEvent("check_network_from_home", BundleKt.bundleOf(new Pair("UserCity", ((HomeTpaViewModel) homeTpaFragment.getViewModel()).getCityName()), new Pair("UserAuthenticated", ((HomeTpaViewModel) homeTpaFragment.getViewModel()).getPrefRepo().getUserPref().isPhoneVerified())));
                // Logging happens before navigating, so the event is recorded even if navigation
                // then throws.
                FragmentKt.findNavController(homeTpaFragment).navigate(new HomeTpaToTorvaDexDirections(null, true, true));
                return;
            case 15:
                HospitalRequestFragment hospitalRequestFragment = (HospitalRequestFragment) this.target;
                Intrinsics.checkNotNullParameter(hospitalRequestFragment, "this$0");
                // Multiple selection comes from the shared local at the top of onClick. The step
                // value is read from the screen on every click.
                hospitalRequestFragment.getAttachment(selectionType, hospitalRequestFragment.getInitialStep());
                return;
            case 16:
                LabTestRequestFragment labTestRequestFragment = (LabTestRequestFragment) this.target;
                Intrinsics.checkNotNullParameter(labTestRequestFragment, "this$0");
                // An empty query is passed. What that search shows is decided by the screen.
                labTestRequestFragment.search("");
                return;
            case 17:
                LabTestRequestPaymentFragment labTestRequestPaymentFragment = (LabTestRequestPaymentFragment) this.target;
                Intrinsics.checkNotNullParameter(labTestRequestPaymentFragment, "this$0");
                // Method 2 opens the mobile-number sheet. Methods 1, 3 and 4 log the provider and
                // submit the request. Any other value, such as 0, makes the click do nothing.
                int paymentMethod = ((LabTestRequestViewModel) labTestRequestPaymentFragment.getViewModel()).getPaymentMethod();
                if (paymentMethod != 2) {
                    if (paymentMethod == 1 || paymentMethod == 3 || paymentMethod == 4) {
                        labTestRequestPaymentFragment.logPaymentProvider(((LabTestRequestViewModel) labTestRequestPaymentFragment.getViewModel()).getPaymentMethod());
                        ((LabTestRequestViewModel) labTestRequestPaymentFragment.getViewModel()).addLabTestRequest();
                        return;
                    }
                    return;
                }
                DialogFragment dialogFragment = labTestRequestPaymentFragment.addNewMobileNumberBottomSheet;
                // The sheet is late-initialised and read three times, and each read throws
                // UninitializedPropertyAccessException if it is unset. The isAdded check stops a
                // second tap from showing a sheet that is already attached, which
                // DialogFragment.show would reject with IllegalStateException.
                if (dialogFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addNewMobileNumberBottomSheet");
                    throw null;
                } else if (dialogFragment.isAdded()) {
                    return;
                } else {
                    DialogFragment dialogFragment2 = labTestRequestPaymentFragment.addNewMobileNumberBottomSheet;
                    if (dialogFragment2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addNewMobileNumberBottomSheet");
                        throw null;
                    }
                    FragmentManager childFragmentManager = labTestRequestPaymentFragment.getChildFragmentManager();
                    DialogFragment dialogFragment3 = labTestRequestPaymentFragment.addNewMobileNumberBottomSheet;
                    if (dialogFragment3 != null) {
                        // The sheet is shown in this fragment's child fragment manager, so it is
                        // torn down along with the payment screen. The sheet's own tag is reused
                        // as the transaction tag.
                        dialogFragment2.show(childFragmentManager, dialogFragment3.getTag());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("addNewMobileNumberBottomSheet");
                        throw null;
                    }
                }
            case 18:
                LcaRequestsFragment lcaRequestsFragment = (LcaRequestsFragment) this.target;
                Intrinsics.checkNotNullParameter(lcaRequestsFragment, "this$0");
                // Navigates by destination id rather than by action, putting the login destination
                // on top of the current one.
                FragmentKt.findNavController(lcaRequestsFragment).navigate(R.id.loginFragment);
                return;
            case 19:
                BranchBottomSheetFragment branchBottomSheetFragment = (BranchBottomSheetFragment) this.target;
                Intrinsics.checkNotNullParameter(branchBottomSheetFragment, "this$0");
                // The sheet is dismissed before its onDismiss callback runs, so the callback sees
                // the sheet already closing.
                branchBottomSheetFragment.dismiss();
                branchBottomSheetFragment.onDismiss.invoke();
                return;
            case 20:
                TorvaDexContainerFragment torvaDexContainerFragment = (TorvaDexContainerFragment) this.target;
                Intrinsics.checkNotNullParameter(torvaDexContainerFragment, "this$0");
                // Opens the provider filter screen through the graph action from the container
                // destination.
                FragmentKt.findNavController(torvaDexContainerFragment).navigate(new ActionOnlyNavDirections(R.id.action_torvaDexFragment_to_filterProviderFragment));
                return;
            case 21:
                PrivacyTermsActivity privacyTermsActivity = (PrivacyTermsActivity) this.target;
                PrivacyTermsActivity.Companion companion = PrivacyTermsActivity.companion;
                Intrinsics.checkNotNullParameter(privacyTermsActivity, "this$0");
                // Finishing the activity ends the privacy and terms screen. The click does nothing
                // else.
                privacyTermsActivity.finish();
                return;
            case 22:
                SubscribeBottomSheet subscribeBottomSheet = (SubscribeBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(subscribeBottomSheet, "this$0");
                // Reports option 2 to the caller's callback before dismissing, so the callback
                // runs while the sheet is still attached.
                subscribeBottomSheet.onOptionSelected.invoke(2);
                subscribeBottomSheet.dismiss();
                return;
            case 23:
                CancelSubscriptionDialog cancelSubscriptionDialog = (CancelSubscriptionDialog) this.target;
                Intrinsics.checkNotNullParameter(cancelSubscriptionDialog, "this$0");
                // Same order as the subscribe sheet: the keep-subscription callback runs first,
                // then the dialog closes.
                cancelSubscriptionDialog.onKeepSubscription.invoke();
                cancelSubscriptionDialog.dismiss();
                return;
            case 24:
                PrilaNiaDetailsFragment prilaNiaDetailsFragment = (PrilaNiaDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(prilaNiaDetailsFragment, "this$0");
                // logEventManager is late-initialised. Without it the click throws before
                // navigating, so this step is never reached without being logged.
                LogEventManager logEventManager = prilaNiaDetailsFragment.logEventManager;
                if (logEventManager != null) {
                    // The event records the city and area ids currently selected in the view
                    // model. The graph action then moves on to choosing an area and provider.
                    logEventManager.logEvent("radiology_request_confirm_address", BundleKt.bundleOf(new Pair("City", ((PrilaNiaViewModel) prilaNiaDetailsFragment.getViewModel()).getSelectedCityId()), new Pair("Area", ((PrilaNiaViewModel) prilaNiaDetailsFragment.getViewModel()).getSelectedAreaId())));
                    FragmentKt.findNavController(prilaNiaDetailsFragment).navigate(new ActionOnlyNavDirections(R.id.action_prilaNiaDetailsFragment_to_radiologyChooseAreaAndProviderFragment));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("logEventManager");
                throw null;
            case 25:
                PrilaNiaFragment prilaNiaFragment = (PrilaNiaFragment) this.target;
                Intrinsics.checkNotNullParameter(prilaNiaFragment, "this$0");
                LogEventManager logEventManager2 = prilaNiaFragment.logEventManager;
                if (logEventManager2 != null) {
                    // Logs the upload choice before moving to the prescription step. Unlike the
                    // details screen, no bundle values are sent.
                    logEventManager2.logEvent("radiology_request_choose_upload", BundleKt.bundleOf(new Pair[0]));
                    FragmentKt.findNavController(prilaNiaFragment).navigate(new ActionOnlyNavDirections(R.id.action_prilaNiaFragment_to_radiologyPrescriptionFragment));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("logEventManager");
                throw null;
            case 26:
                PrilaNiaPaymentFragment prilaNiaPaymentFragment = (PrilaNiaPaymentFragment) this.target;
                Intrinsics.checkNotNullParameter(prilaNiaPaymentFragment, "this$0");
                // Back handling is left entirely to the payment screen.
                prilaNiaPaymentFragment.handleBack();
                return;
            case 27:
                SendComplaintDetailsFragment sendComplaintDetailsFragment = (SendComplaintDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(sendComplaintDetailsFragment, "this$0");
                // Launches the screen's picker with multiple selection and the screen's current
                // mode, read at click time.
                sendComplaintDetailsFragment.launchPicker(selectionType, sendComplaintDetailsFragment.getMode());
                return;
            case 28:
                SendComplaintListFragment sendComplaintListFragment = (SendComplaintListFragment) this.target;
                Intrinsics.checkNotNullParameter(sendComplaintListFragment, "this$0");
                // Closes the complaint list by popping one destination from the graph.
                FragmentKt.findNavController(sendComplaintListFragment).navigateUp();
                return;
            default:
                // Kind 29, and any other number not handled above, lands here.
                RequestDetailFragment requestDetailFragment = (RequestDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(requestDetailFragment, "this$0");
                FragmentKt.findNavController(requestDetailFragment).navigateUp();
                return;
        }
    }
}
