/*
 * Grid span lookup for the home services list that reads each service's view type from the shared
 * view state. A service of type Double takes one span, and anything else, including missing data,
 * takes two.
 */
package app.navigation;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvonex.se7etak.home.domain.model.HomeService;
import com.lorvonex.se7etak.home.domain.model.HomeServiceViewType;

import java.util.List;

import state.CommonViewState;

public final class HomeServiceSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CommonViewState<List<HomeService>> services;

    public HomeServiceSpanSizeLookup(CommonViewState<List<HomeService>> commonViewState) {
        this.services = commonViewState;
    }

    @Override
    public int getSpanSize(int position) {
        List<HomeService> list = this.services.getData();
        if (list != null) {
            HomeService homeService = list.get(position);
            if (homeService != null) {
                HomeServiceViewType viewType = homeService.viewType;
                // Double items take one span, and every other view type takes two.
                return (viewType == HomeServiceViewType.Double) ? 1 : 2;
            }
        }
        // A null list or a null item falls back to two spans.
        return 2;
    }
}
