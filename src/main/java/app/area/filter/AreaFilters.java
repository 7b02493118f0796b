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
    public static final List<AreaData> filterAreas(List<AreaData> areas, List<AreaModel> areaModels, AreaListFilterType areaListFilterType) {
        List<AreaData> result;
        // Branches on the enum ordinal, so reordering the AreaListFilterType constants swaps the
        // two filters.
        int ordinal = areaListFilterType.ordinal();
        if (ordinal == 0) {
            result = new ArrayList<>();
            for (AreaData next : areas) {
                // The id list depends only on areaModels but is rebuilt for each area. 10 is only the
                // capacity used when the size is unknown.
                int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(areaModels, 10);
                ArrayList<Integer> areaIds = new ArrayList<>(collectionSizeOrDefault);
                for (AreaModel areaModel : areaModels) {
                    areaIds.add(Integer.valueOf(areaModel.id));
                }
                if (CollectionsKt.contains(areaIds, next.areaId)) {
                    result.add(next);
                }
            }
        } else if (ordinal == 1) {
            result = new ArrayList<>();
            for (AreaData next : areas) {
                int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(areaModels, 10);
                ArrayList<Integer> areaIds = new ArrayList<>(collectionSizeOrDefault);
                for (AreaModel areaModel : areaModels) {
                    areaIds.add(Integer.valueOf(areaModel.id));
                }
                if (!CollectionsKt.contains(areaIds, next.areaId)) {
                    result.add(next);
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
