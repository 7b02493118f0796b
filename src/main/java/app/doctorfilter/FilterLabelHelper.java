package app.doctorfilter;

import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterFragment;
import com.google.android.material.chip.ChipGroup;

import app.common.LocalizationManager;

public final class FilterLabelHelper {
    // Adds a chip to the given group and returns the localized string for the key
    public static String buildFilterLabel(ChipGroup group, String expression, DoctorFilterFragment doctorFilterFragment, String text, int index, ChipGroup chipGroup, int key) {
        doctorFilterFragment.addChip(text, index, chipGroup);
        // The chip is added before the label lookup, so it stays even if the lookup throws.
        return LocalizationManager.getInstance().getString(key);
    }
}
