/*
 * Renders map markers for BranchMarkerItem through the maps-utils clustering renderer. A lone item
 * gets its title and an icon drawn from the drawable resource held in its priority field. Any
 * group of two or more uses the base renderer's cluster icon instead.
 */
package app.torvadex.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.lorvonex.se7etak.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import app.branchmap.BranchMarkerItem;

public final class ProviderClusterRenderer extends DefaultClusterRenderer<BranchMarkerItem> {

    public final Context context;

    public IconGenerator iconGenerator;

    public ImageView imageView;

    public ProviderClusterRenderer(Context context, GoogleMap googleMap, ClusterManager<BranchMarkerItem> clusterManager) {
        super(context, googleMap, clusterManager);
        this.context = context;
        IconGenerator clusterIconGenerator = new IconGenerator(context.getApplicationContext());
        this.iconGenerator = clusterIconGenerator;
        this.imageView = new ImageView(context.getApplicationContext());
        Resources resources = context.getResources();
        if (resources != null) {
            resources.getDimension(R.dimen.card_corner_radius_12);
        }
        Resources resources2 = context.getResources();
        if (resources2 != null) {
            resources2.getDimension(R.dimen.card_corner_radius_12);
        }
        // The layout size is given in pixels, not in density-independent units.
        this.imageView.setLayoutParams(new ViewGroup.LayoutParams(20, 30));
        this.imageView.setPadding(0, 0, 0, 0);
        clusterIconGenerator.setContentView(this.imageView);
    }

    @Override
    public void onBeforeClusterItemRendered(BranchMarkerItem clusterItem, MarkerOptions markers) {
        BranchMarkerItem item = (BranchMarkerItem) clusterItem;
        this.imageView.setImageResource(item.priority);
        // item.priority is used as a drawable resource id; when no drawable comes back, the marker
        // icon is set to null.
        Drawable drawable = ContextCompat.getDrawable(this.context, item.priority);
        if (drawable != null) {
            drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        }
        Bitmap bitmap = null;
        if (drawable != null) {
            // createBitmap rejects zero or negative sizes, so the drawable must report a positive
            // intrinsic width and height, which a plain color drawable does not.
            Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            bitmap = createBitmap;
        }
        Canvas canvas = bitmap != null ? new Canvas(bitmap) : null;
        if (canvas != null) {
            // Drawing uses the bounds set above, so the whole drawable fills the bitmap at its
            // natural size.
            drawable.draw(canvas);
        }
        markers.icon(bitmap != null ? BitmapDescriptorFactory.fromBitmap(bitmap) : null);
        markers.title(item.title);
    }

    @Override
    public void onBeforeClusterRendered(Cluster<BranchMarkerItem> cluster, MarkerOptions markers) {
        markers.icon(getDescriptorForCluster(cluster));
    }

    @Override
    public boolean shouldRenderAsCluster(Cluster<BranchMarkerItem> cluster) {
        // Any two or more items group together, so only a single item ever shows its own icon.
        return cluster.getSize() > 1;
    }
}
