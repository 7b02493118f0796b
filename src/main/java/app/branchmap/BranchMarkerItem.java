/*
 * Wraps one branch as a map clustering item. The constructor builds a LatLng from raw coordinates
 * and keeps the title, snippet, priority and branch record. The ClusterItem getters hand position,
 * title and snippet to the clustering library.
 */
package app.branchmap;

import com.lorvonex.se7etak.model.TorvaDexBranchesModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public final class BranchMarkerItem implements ClusterItem {

    public final String title;
    public final LatLng position;
    public final String snippet;
    public final int priority;

    /**
     * Unlike the other fields this one is not final, so the attached branch record can be replaced
     * after construction.
     */
    public TorvaDexBranchesModel branch;

    public BranchMarkerItem(double lat, double lng, String title, int priority, String snippet,TorvaDexBranchesModel branch) {
        position = new LatLng(lat, lng);
        this.title = title;
        this.snippet = snippet;
        this.priority = priority;
        this.branch = branch;

    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /** No z-index of its own: the cluster manager's default order. */
    @Override
    public Float getZIndex() {
        return null;
    }

 }
