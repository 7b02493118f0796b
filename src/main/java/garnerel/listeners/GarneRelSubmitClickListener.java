/*
 * Drives three buttons of the add-test screen by action: 0 opens a date picker limited to past
 * dates, 1 navigates back, and any other value validates and submits. The picker hands the
 * confirmed value to a DateSelectedListener through MaterialPickerPositiveClickListener. submit
 * reads testDate, labId, attachmentFiles and selectedTestIds from the fragment's AddTestViewModel,
 * so earlier interaction must have filled them before submitting.
 */
package garnerel.listeners;

import app.common.LocalizationManager;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.core.os.BundleKt;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.medical_tests.domain.model.GarneRelPayload;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view.GarneRelFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view.DateSelectedListener;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GarneRelSubmitClickListener
implements View.OnClickListener {
    public final int action;
    public final GarneRelFragment fragment;

    public GarneRelSubmitClickListener(GarneRelFragment garneRelFragment, int action) {
        this.action = action;
        this.fragment = garneRelFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                submit();
            } else {
                GarneRelFragment garneRelFragment = this.fragment;
                Intrinsics.checkNotNullParameter(garneRelFragment, "this$0");
                garneRelFragment.navigateBack();
            }
        } else {
            showDatePicker();
        }
    }

    private void showDatePicker() {
        GarneRelFragment garneRelFragment = this.fragment;
        Intrinsics.checkNotNullParameter(garneRelFragment, "this$0");
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.now());
        Intrinsics.checkNotNullExpressionValue(builder, "Builder().setValidator(D\u2026datorPointBackward.now())");
        MaterialDatePicker picker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(builder.build()).setTitleText(R.string.test_date)
                .setTheme(R.style.MaterialCalendarTheme).build();
        Intrinsics.checkNotNullExpressionValue(picker, "datePicker()\n           \u2026                 .build()");
        DateSelectedListener onDateSelected = new DateSelectedListener(garneRelFragment);
        // The positive button delivers the selection to the DateSelectedListener bound to this
        // fragment.
        picker.addOnPositiveButtonClickListener(new MaterialPickerPositiveClickListener(onDateSelected, 0));
        picker.show(garneRelFragment.requireActivity().getSupportFragmentManager(), "dialogPicker");
        // Running pending transactions makes the dialog fragment create its dialog now, so
        // getDialog below can return it instead of null.
        garneRelFragment.requireActivity().getSupportFragmentManager().executePendingTransactions();
        View decorView = null;
        Dialog dialog = picker.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                decorView = window.getDecorView();
            }
        }
        if (decorView != null) {
            // The decor view is forced left-to-right, so the calendar lays out the same way even
            // in a right-to-left locale.
            decorView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    private void submit() {
        GarneRelFragment garneRelFragment = this.fragment;
        Intrinsics.checkNotNullParameter(garneRelFragment, "this$0");
        String testDate = ((AddTestViewModel) garneRelFragment.getViewModel()).testDate;
        Integer labId = ((AddTestViewModel) garneRelFragment.getViewModel()).labId;
        boolean isValid;
        // A lab other than 0 and a non-empty date need at least one attached file
        if ((labId == null || labId.intValue() != 0) && testDate != null && testDate.length() != 0) {
            if (((AddTestViewModel) garneRelFragment.getViewModel()).attachmentFiles.size() == 0) {
                LocalizationManager manager = LocalizationManager.instance;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // Example: labId 4, a chosen date and no files show this message and stop
                // submission.
                garneRelFragment.showErrorMessage(manager.getString(R.string.select_file_or_enter_test_result));
                isValid = false;
            } else {
                isValid = true;
            }
        } else {
            // Reached when labId is 0 or the date is null or empty. For example, labId 0 with any
            // date shows the required-data message and nothing is sent.
            LocalizationManager manager = LocalizationManager.instance;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            garneRelFragment.showErrorMessage(manager.getString(R.string.please_fill_all_required_data));
            isValid = false;
        }
        if (isValid) {
            // The analytics event is logged and loading is shown only after validation passes,
            // before the request is issued.
            garneRelFragment.logEvent("profile_ehr_medical_tests_add", BundleKt.bundleOf());
            garneRelFragment.showLoading();
            List<File> files = ((AddTestViewModel) garneRelFragment.getViewModel()).attachmentFiles;
            int selectedLabId = ((AddTestViewModel) garneRelFragment.getViewModel()).labId;
            GarneRelPayload payload;
            // A true isValid already implies a non-null testDate, so this check always builds the
            // payload here.
            if (testDate != null) {
                // The payload joins the selected lab id, the chosen test ids, the date string and
                // the attached files list as held by the view model.
                payload = new GarneRelPayload(selectedLabId,
                        ((AddTestViewModel) garneRelFragment.getViewModel()).selectedTestIds, testDate, files);
            } else {
                payload = null;
            }
            if (payload != null) {
                // Failures of the add call reach the view model's error state.
                ((AddTestViewModel) garneRelFragment.getViewModel()).garneRel(payload);
            }
        }
    }
}
