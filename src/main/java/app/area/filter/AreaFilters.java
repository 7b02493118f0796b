package app.area.filter;

import com.lorvonex.core.database.model.AreaModel;
import com.lorvonex.se7etak.lab_test_request.domain.model.AreaData;
import com.lorvonex.se7etak.lab_test_request.types.AreaListFilterType;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

public final class AreaFilters {
    // Filter type 0 keeps the areas whose id is among the given models, type 1 keeps the others.
    public static final List<AreaData> filterAreas(List<AreaData> list, List<AreaModel> list2, AreaListFilterType areaListFilterType) {
        List<AreaData> result;
        // Branches on the enum ordinal, so reordering the AreaListFilterType constants swaps the
        // two filters.
        int ordinal = areaListFilterType.ordinal();
        if (ordinal == 0) {
            Iterable<AreaData> iterable = list;
            result = new ArrayList<>();
            for (AreaData next : iterable) {
                Iterable<AreaModel> iterable2 = list2;
                // The id list depends only on list2 but is rebuilt for each area. 10 is only the
                // capacity used when the size is unknown.
                int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable2, 10);
                ArrayList<Integer> areaIds = new ArrayList<>(collectionSizeOrDefault);
                for (AreaModel areaModel : iterable2) {
                    areaIds.add(Integer.valueOf(areaModel.id));
                }
                if (CollectionsKt.contains(areaIds, next.areaId)) {
                    result.add(next);
                }
            }
        } else if (ordinal == 1) {
            Iterable<AreaData> iterable3 = list;
            result = new ArrayList<>();
            for (AreaData next2 : iterable3) {
                Iterable<AreaModel> iterable4 = list2;
                int collectionSizeOrDefault2 = CollectionsKt.collectionSizeOrDefault(iterable4, 10);
                ArrayList<Integer> areaIds2 = new ArrayList<>(collectionSizeOrDefault2);
                for (AreaModel areaModel2 : iterable4) {
                    areaIds2.add(Integer.valueOf(areaModel2.id));
                }
                if (!CollectionsKt.contains(areaIds2, next2.areaId)) {
                    result.add(next2);
                }
            }
        } else {
            // Any constant past the first two throws here rather than returning the list
            // unfiltered.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
