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
 * Toggles a chip's look and keeps the fragment's filter lists in step with it. One instance is
 * bound to a single chip, group, index and value.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public final DoctorFilterFragment fragment;
    public final ChipGroup chipGroup;
    public final int index;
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
        Chip chip2 = this.chip;
        DoctorFilterFragment doctorFilterFragment = this.fragment;
        ChipGroup chipGroup2 = this.chipGroup;
        int i = this.index;
        String str = this.value;
        // Stroke width is set on every change. Checked and unchecked chips share stroke and
        // background colors and differ only in text color.
        chip2.setChipStrokeWidth(1.0f);
        if (isChecked) {
            // requireContext throws if the fragment is detached when this callback fires.
            chip2.setChipStrokeColor(AppCompatResources.getColorStateList(doctorFilterFragment.requireContext(), R.color.primary_shade_500));
            chip2.setChipBackgroundColor(AppCompatResources.getColorStateList(doctorFilterFragment.requireContext(), R.color.card_background));
            chip2.setTextColor(AppCompatResources.getColorStateList(doctorFilterFragment.requireContext(), R.color.primary_shade_500));
            Object obj = doctorFilterFragment.binding;
            Intrinsics.checkNotNull(obj);
            // Groups are tried in order chipGroup3, chipGroup4, chipGroup7, chipGroup2. A group
            // matching none of them changes only the chip's colors.
            if (Intrinsics.areEqual(chipGroup2, ((ChipFilterBinding) obj).chipGroup3)) {
                List<Integer> list = doctorFilterFragment.filtrationModel.feesList;
                // A null id list skips the id, but the name is still recorded.
                if (list != null) {
                    list.add(Integer.valueOf(i));
                }
                List<String> list2 = doctorFilterFragment.titleNames;
                // A null value is stored as an empty string, so the name list gets no null from
                // here.
                if (str == null) {
                    str = "";
                }
                list2.add(str);
            } else {
                Object obj2 = doctorFilterFragment.binding;
                Intrinsics.checkNotNull(obj2);
                if (Intrinsics.areEqual(chipGroup2, ((ChipFilterBinding) obj2).chipGroup4)) {
                    List<Integer> list3 = doctorFilterFragment.filtrationModel.genderList;
                    if (list3 != null) {
                        list3.add(Integer.valueOf(i));
                    }
                    List<String> list4 = doctorFilterFragment.sortNames;
                    if (str == null) {
                        str = "";
                    }
                    list4.add(str);
                } else {
                    Object obj3 = doctorFilterFragment.binding;
                    Intrinsics.checkNotNull(obj3);
                    if (Intrinsics.areEqual(chipGroup2, ((ChipFilterBinding) obj3).chipGroup7)) {
                        // This group only tracks ids, no display names
                        List<Integer> list5 = doctorFilterFragment.filtrationModel.titleIds;
                        if (list5 != null) {
                            list5.add(Integer.valueOf(i));
                            return;
                        }
                        return;
                    }
                    Object obj4 = doctorFilterFragment.binding;
                    Intrinsics.checkNotNull(obj4);
                    if (Intrinsics.areEqual(chipGroup2, ((ChipFilterBinding) obj4).chipGroup2)) {
                        List<Integer> list6 = doctorFilterFragment.filtrationModel.doctorTypes;
                        if (list6 != null) {
                            list6.add(Integer.valueOf(i));
                        }
                        List<String> list7 = doctorFilterFragment.typeNames;
                        if (str == null) {
                            str = "";
                        }
                        list7.add(str);
                        return;
                    }
                    return;
                }
            }
        } else {
            chip2.setChipStrokeColor(AppCompatResources.getColorStateList(doctorFilterFragment.requireContext(), R.color.primary_shade_500));
            chip2.setChipBackgroundColor(AppCompatResources.getColorStateList(doctorFilterFragment.requireContext(), R.color.card_background));
            chip2.setTextColor(AppCompatResources.getColorStateList(doctorFilterFragment.requireContext(), R.color.title2));
            Object obj5 = doctorFilterFragment.binding;
            Intrinsics.checkNotNull(obj5);
            // Unchecking mirrors the checked branch group by group and removes what was added
            // there.
            if (Intrinsics.areEqual(chipGroup2, ((ChipFilterBinding) obj5).chipGroup3)) {
                List<Integer> list8 = doctorFilterFragment.filtrationModel.feesList;
                if (list8 != null) {
                    // Boxing to Integer makes this remove by value. remove(int) would drop the
                    // entry at position i instead. Only the first equal entry is removed.
                    list8.remove(Integer.valueOf(i));
                }
                List<String> list9 = doctorFilterFragment.titleNames;
                list9.remove(str);
            } else {
                Object obj6 = doctorFilterFragment.binding;
                Intrinsics.checkNotNull(obj6);
                if (Intrinsics.areEqual(chipGroup2, ((ChipFilterBinding) obj6).chipGroup4)) {
                    List<Integer> list10 = doctorFilterFragment.filtrationModel.genderList;
                    if (list10 != null) {
                        list10.remove(Integer.valueOf(i));
                    }
                    List<String> list11 = doctorFilterFragment.sortNames;
                    list11.remove(str);
                } else {
                    Object obj7 = doctorFilterFragment.binding;
                    Intrinsics.checkNotNull(obj7);
                    if (Intrinsics.areEqual(chipGroup2, ((ChipFilterBinding) obj7).chipGroup7)) {
                        List<Integer> list12 = doctorFilterFragment.filtrationModel.titleIds;
                        if (list12 != null) {
                            list12.remove(Integer.valueOf(i));
                            return;
                        }
                        return;
                    }
                    Object obj8 = doctorFilterFragment.binding;
                    Intrinsics.checkNotNull(obj8);
                    if (Intrinsics.areEqual(chipGroup2, ((ChipFilterBinding) obj8).chipGroup2)) {
                        List<Integer> list13 = doctorFilterFragment.filtrationModel.doctorTypes;
                        if (list13 != null) {
                            list13.remove(Integer.valueOf(i));
                        }
                        List<String> list14 = doctorFilterFragment.typeNames;
                        list14.remove(str);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
