/*
 * Runs once the Google map is ready and wires marker clustering into the fragment. It stores the
 * map on the fragment and creates a new ClusterManager, assigning it to the fragment's field
 * before the later steps read that field back. It then installs a ProviderClusterRenderer and
 * sends cluster-item taps to an ActionDispatcher built on the fragment. Finally it makes the
 * cluster manager both the map's camera-idle listener and its marker-click listener, so panning,
 * zooming and marker taps all pass through it.
 */
package app.torvadex.ui;

import android.content.Context;

import app.booking.journey.ActionDispatcher;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import app.branchmap.BranchMarkerItem;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexMapFragment;

public final class TorvaDexMapReadyCallback implements OnMapReadyCallback {
   public final TorvaDexMapFragment fragment;

   @Override
   public final void onMapReady(GoogleMap it) {
      TorvaDexMapFragment fragment = this.fragment;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      fragment.setGoogleMap(it);
      Context context = fragment.getContext();
      // Replaces any cluster manager left from an earlier map-ready call, so markers added to the
      // old manager are not carried over.
      fragment.clusterManager = new ClusterManager<>(context, it);
      Context rendererContext = fragment.getContext();
      DefaultClusterRenderer<BranchMarkerItem> renderer;
      if (rendererContext != null) {
         ClusterManager<BranchMarkerItem> manager = fragment.clusterManager;
         if (manager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
            throw null;
         }
         // The renderer needs the same map and manager instance that it will be installed on.
         renderer = new ProviderClusterRenderer(rendererContext, it, manager);
      } else {
         renderer = null;
      }

      // With no context the renderer stays null and the null check below throws, so the
      // fragment must still be attached here.
      kotlin.jvm.internal.Intrinsics.checkNotNull(renderer);
      ClusterManager<BranchMarkerItem> clusterManager = fragment.clusterManager;
      if (clusterManager == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
         throw null;
      }

      // Install the new renderer in place of the old one and re-cluster
      clusterManager.setRenderer(renderer);

      ClusterManager<BranchMarkerItem> itemClickManager = fragment.clusterManager;
      if (itemClickManager == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
         throw null;
      }

      ActionDispatcher dispatcher = new ActionDispatcher(fragment);
      // Cluster-item taps reach this dispatcher only because the map's marker clicks are routed to
      // the manager further down.
      itemClickManager.setOnClusterItemClickListener(dispatcher);

      ClusterManager<BranchMarkerItem> cameraIdleManager = fragment.clusterManager;
      if (cameraIdleManager == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
         throw null;
      }

      // On each camera idle, the ClusterManager re-clusters the items for the new zoom and visible
      // area.
      it.setOnCameraIdleListener(cameraIdleManager);
      ClusterManager<BranchMarkerItem> markerClickManager = fragment.clusterManager;
      if (markerClickManager == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
         throw null;
      }

      // Without this step, map taps would bypass the manager and the cluster-item click listener
      // set above would never fire.
      it.setOnMarkerClickListener(markerClickManager);
   }

   public TorvaDexMapReadyCallback(TorvaDexMapFragment fragment) {
      this.fragment = fragment;
   }
}
