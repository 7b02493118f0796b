/*
 * Restyles one filter chip whenever its checked state changes, and adds or removes that chip's
 * index and label in DoctorFilterFragment's selection lists. The chip's ChipGroup decides which
 * lists change. chipGroup3 feeds filtrationModel.feesList and titleNames, chipGroup4 feeds
 * genderList and sortNames, chipGroup7 feeds titleIds only, and chipGroup2 feeds doctorTypes and
 * typeNames. Any other group gets only the new colors. Checking appends to the lists and
 * unchecking removes the first equal entry. The lists belong to the fragment, so they match the
 * checked chips only while each check is paired with one uncheck.
 */
package app.doctorfilter;

import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.ui.binding2.ChipFilterBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one chip. The fragment, group, index and label are fixed at construction, so
 * each chip needs its own listener.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public final DoctorFilterFragment fragment;
    public final ChipGroup chipGroup;
    /**
     * Number written to the model's integer lists for this chip; nothing here checks it against
     * the chip's real position in the group.
     */
    public final int index;
    /**
     * Label written to the fragment's name lists; on check a null label is stored as an empty
     * string.
     */
    public final String value;

    public ChipCheckListener(Chip chip, DoctorFilterFragment doctorFilterFragment, ChipGroup chipGroup, int index, String value) {
        this.chip = chip;
        this.fragment = doctorFilterFragment;
        this.chipGroup = chipGroup;
        this.index = index;
        this.value = value;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Chip chip = this.chip;
        DoctorFilterFragment doctorFilterFragment = this.fragment;
        ChipGroup chipGroup = this.chipGroup;
        int index = this.index;
        String value = this.value;
        // The stroke width is set before the branch on every change, so checked and unchecked
        // chips share it.
        chip.setChipStrokeWidth(1.0f);
        if (isChecked) {
            // Checked style: primary_shade_500 stroke and text on a card_background fill.
            chip.setChipStrokeColor(AppCompatResources.getColorStateList(doctorFilterFragment.requireContext(), R.color.primary_shade_500));
            chip.setChipBackgroundColor(AppCompatResources.getColorStateList(doctorFilterFragment.requireContext(), R.color.card_background));
            chip.setTextColor(AppCompatResources.getColorStateList(doctorFilterFragment.requireContext(), R.color.primary_shade_500));
            // The binding is read again and null-checked before each group comparison.
            // checkNotNull throws if the fragment's binding is null, so this listener must not
            // fire once that binding is cleared.
            Object binding = doctorFilterFragment.binding;
            Intrinsics.checkNotNull(binding);
            // Groups are compared with a null-safe equals in a fixed order (chipGroup3,
            // chipGroup4, chipGroup7, chipGroup2), and the first match wins.
            if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding).chipGroup3)) {
                List<Integer> feesList = doctorFilterFragment.filtrationModel.feesList;
                // A null model list skips only the index; the label is still added below.
                if (feesList != null) {
                    feesList.add(Integer.valueOf(index));
                }
                List<String> titleNames = doctorFilterFragment.titleNames;
                // Example: a chip whose label is null adds "" to titleNames, so a check never puts
                // null into a name list.
                if (value == null) {
                    value = "";
                }
                // Appends with no duplicate check, so a repeated check event stores the label
                // twice.
                titleNames.add(value);
            } else {
                Object binding2 = doctorFilterFragment.binding;
                Intrinsics.checkNotNull(binding2);
                if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding2).chipGroup4)) {
                    List<Integer> genderList = doctorFilterFragment.filtrationModel.genderList;
                    if (genderList != null) {
                        genderList.add(Integer.valueOf(index));
                    }
                    List<String> sortNames = doctorFilterFragment.sortNames;
                    if (value == null) {
                        value = "";
                    }
                    sortNames.add(value);
                } else {
                    Object binding3 = doctorFilterFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding3).chipGroup7)) {
                        // This group only tracks ids, no display names
                        List<Integer> titleIds = doctorFilterFragment.filtrationModel.titleIds;
                        if (titleIds != null) {
                            titleIds.add(Integer.valueOf(index));
                            return;
                        }
                        return;
                    }
                    Object binding4 = doctorFilterFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding4).chipGroup2)) {
                        List<Integer> doctorTypes = doctorFilterFragment.filtrationModel.doctorTypes;
                        if (doctorTypes != null) {
                            doctorTypes.add(Integer.valueOf(index));
                        }
                        List<String> typeNames = doctorFilterFragment.typeNames;
                        if (value == null) {
                            value = "";
                        }
                        typeNames.add(value);
                        return;
                    }
                    // A chip in any other group only changes color.
                    return;
                }
            }
        } else {
            chip.setChipStrokeColor(AppCompatResources.getColorStateList(doctorFilterFragment.requireContext(), R.color.primary_shade_500));
            chip.setChipBackgroundColor(AppCompatResources.getColorStateList(doctorFilterFragment.requireContext(), R.color.card_background));
            // The unchecked style differs from the checked one only in its text color: title2
            // instead of primary_shade_500.
            chip.setTextColor(AppCompatResources.getColorStateList(doctorFilterFragment.requireContext(), R.color.title2));
            Object binding = doctorFilterFragment.binding;
            Intrinsics.checkNotNull(binding);
            if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding).chipGroup3)) {
                List<Integer> feesList = doctorFilterFragment.filtrationModel.feesList;
                if (feesList != null) {
                    // Boxing to Integer makes this remove by value. remove(int) would drop the
                    // entry at position index instead. Only the first equal entry is removed.
                    feesList.remove(Integer.valueOf(index));
                }
                // Removes only the first equal label; if none matches, the list is left as it is.
                doctorFilterFragment.titleNames.remove(value);
            } else {
                Object binding2 = doctorFilterFragment.binding;
                Intrinsics.checkNotNull(binding2);
                if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding2).chipGroup4)) {
                    List<Integer> genderList = doctorFilterFragment.filtrationModel.genderList;
                    if (genderList != null) {
                        genderList.remove(Integer.valueOf(index));
                    }
                    doctorFilterFragment.sortNames.remove(value);
                } else {
                    Object binding3 = doctorFilterFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding3).chipGroup7)) {
                        List<Integer> titleIds = doctorFilterFragment.filtrationModel.titleIds;
                        if (titleIds != null) {
                            titleIds.remove(Integer.valueOf(index));
                            return;
                        }
                        return;
                    }
                    Object binding4 = doctorFilterFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    if (Intrinsics.areEqual(chipGroup, ((ChipFilterBinding) binding4).chipGroup2)) {
                        List<Integer> doctorTypes = doctorFilterFragment.filtrationModel.doctorTypes;
                        if (doctorTypes != null) {
                            doctorTypes.remove(Integer.valueOf(index));
                        }
                        doctorFilterFragment.typeNames.remove(value);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
