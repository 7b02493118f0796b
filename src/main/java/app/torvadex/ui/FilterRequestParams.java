/*
 * Carries six public, mutable selection values: an idle flag, an optional range, a set of
 * service-type ids, a list of speciality strings, and lists of city and area ids. Instances are
 * built through two bitmask paths, both ending in the plain six-argument constructor. The masked
 * constructor swaps chosen arguments for defaults. copy takes each field either from an existing
 * instance or from its argument. Equality, hashing and the printed form cover all six fields, so
 * two instances whose collections hold equal elements compare equal.
 */
package app.torvadex.ui;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class FilterRequestParams {

    public boolean isIdle;

    public Integer selectedRange;

    public Set<Integer> selectedTypeOfService;

    public List<String> selectedFirstSpeciality;

    public List<Integer> selectedCity;

    public List<Integer> selectedArea;

    /**
     * Copies {@code params}; every field whose bit is set in {@code mask} is taken from it,
     * otherwise from the matching argument.
     */
    public static FilterRequestParams copy(FilterRequestParams params, boolean isIdle, Integer selectedRange,
                                           Set<Integer> selectedTypeOfService, List<String> selectedFirstSpeciality,
                                           List<Integer> selectedCity, List<Integer> selectedArea, int mask) {
        // Example: mask 0x21 keeps isIdle and selectedArea from params, takes no other field from
        // it, and takes range, service types, speciality and city from the arguments.
        boolean idle = (mask & 1) != 0 ? params.isIdle : isIdle;
        Integer range = (mask & 2) != 0 ? params.selectedRange : selectedRange;
        Set<Integer> typeOfService = (mask & 4) != 0 ? params.selectedTypeOfService : selectedTypeOfService;
        List<String> firstSpeciality = (mask & 8) != 0 ? params.selectedFirstSpeciality : selectedFirstSpeciality;
        List<Integer> city = (mask & 0x10) != 0 ? params.selectedCity : selectedCity;
        List<Integer> area = (mask & 0x20) != 0 ? params.selectedArea : selectedArea;
        // No collection is copied: the result holds the same Set and List instances as params or
        // the arguments, so mutating one also changes the other.
        return new FilterRequestParams(idle, range, typeOfService, firstSpeciality, city, area);
    }

    public FilterRequestParams() {
        // Mask 63 (0x3F) sets all six bits, so the false and nulls passed here are ignored. The
        // result has isIdle true, a null range, an empty LinkedHashSet and three empty ArrayLists.
        this(false, null, null, null, null, null, 63);
    }

    public FilterRequestParams(boolean isIdle, Integer selectedRange, Set<Integer> selectedTypeOfService, List<String> selectedFirstSpeciality, List<Integer> selectedCity, List<Integer> selectedArea) {
        // Stores each reference as given, with no null checks and no defensive copies.
        this.isIdle = isIdle;
        this.selectedRange = selectedRange;
        this.selectedTypeOfService = selectedTypeOfService;
        this.selectedFirstSpeciality = selectedFirstSpeciality;
        this.selectedCity = selectedCity;
        this.selectedArea = selectedArea;
    }

    /** Bits set in {@code mask} select the defaults: idle, empty set and empty lists. */
    public FilterRequestParams(boolean isIdle, Integer selectedRange, Set<Integer> selectedTypeOfService, List<String> selectedFirstSpeciality, List<Integer> selectedCity, List<Integer> selectedArea, int mask) {
        // A clear bit takes the argument as passed. The range's default is null, and each
        // collection's default is a new empty one.
        this((mask & 1) != 0 ? true : isIdle, (mask & 2) != 0 ? null : selectedRange,
                (mask & 4) != 0 ? new LinkedHashSet<Integer>() : selectedTypeOfService,
                (mask & 8) != 0 ? new ArrayList<String>() : selectedFirstSpeciality,
                (mask & 0x10) != 0 ? new ArrayList<Integer>() : selectedCity,
                (mask & 0x20) != 0 ? new ArrayList<Integer>() : selectedArea);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterRequestParams)) {
            return false;
        }
        FilterRequestParams params = (FilterRequestParams) other;
        // Collections compare through their own equals, so a List matches another List with the
        // same elements in the same order, and a Set matches any Set with the same members; a null
        // field matches only null.
        return isIdle == params.isIdle
                && Objects.equals(selectedRange, params.selectedRange)
                && Objects.equals(selectedTypeOfService, params.selectedTypeOfService)
                && Objects.equals(selectedFirstSpeciality, params.selectedFirstSpeciality)
                && Objects.equals(selectedCity, params.selectedCity)
                && Objects.equals(selectedArea, params.selectedArea);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 between steps, with int
        // overflow wrapping silently. For example, isIdle true and every other field null gives
        // 31, 961, 29791, 923521 and finally 28629151. Because the fields are mutable, changing
        // one after the object is placed in a hash-based collection changes this value.
        int result = (isIdle ? 1 : 0) * 31;
        result = (result + (selectedRange == null ? 0 : selectedRange.hashCode())) * 31;
        result = (Objects.hashCode(selectedTypeOfService) + result) * 31;
        result = (Objects.hashCode(selectedFirstSpeciality) + result) * 31;
        result = (Objects.hashCode(selectedCity) + result) * 31;
        return Objects.hashCode(selectedArea) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FilterRequestParams(isIdle=");
        builder.append(isIdle).append(", selectedRange=").append(selectedRange)
                .append(", selectedTypeOfService=").append(selectedTypeOfService)
                .append(", selectedFirstSpeciality=").append(selectedFirstSpeciality)
                .append(", selectedCity=").append(selectedCity)
                .append(", selectedArea=");
        return builder.append(selectedArea).append(')').toString();
    }
}
