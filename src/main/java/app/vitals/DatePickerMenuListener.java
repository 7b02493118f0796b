/*
 * On a menu-item click, builds a Material date-range picker, stores it on the VitalsFragment,
 * sends its confirm button to a DateRangeSelectedHandler and shows it at once. The picker must be
 * stored first, because the listener, show and dialog steps all read it back through
 * getDatePicker().
 */
package app.vitals;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitals.DateRangeSelectedHandler;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerMenuListener implements MenuItem.OnMenuItemClickListener {
    public final VitalsFragment fragment;

    public DatePickerMenuListener(VitalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        VitalsFragment fragment = this.fragment;
        // DateValidatorPointBackward.now() allows only days up to the current moment, so a range
        // cannot reach into the future.
        CalendarConstraints.Builder constraints = new CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now());
        fragment.setDatePicker(MaterialDatePicker.Builder.dateRangePicker().setCalendarConstraints(constraints.build()).setTitleText(R.string.choose_dates_to_view_vitals).setTheme(R.style.Widget_AppTheme_MaterialDatePicker).build());
        fragment.getDatePicker().addOnPositiveButtonClickListener(new PositiveButtonListener(new DateRangeSelectedHandler(fragment), 0));
        // showNow runs the fragment transaction at once instead of queuing it, so the getDialog()
        // call below can already see the dialog; each step after it is still null-checked.
        fragment.getDatePicker().showNow(fragment.requireActivity().getSupportFragmentManager(), "dialogPicker");
        Dialog dialog = fragment.getDatePicker().getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        View decorView = window != null ? window.getDecorView() : null;
        if (decorView != null) {
            // Keeps the picker left to right in every language.
            decorView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // Returning true marks the menu click as consumed.
        return true;
    }
}
