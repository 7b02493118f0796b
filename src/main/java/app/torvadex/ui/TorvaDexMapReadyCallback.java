package app.torvadex.ui;

import android.content.Context;

import app.booking.journey.ActionDispatcher;
import app.branchmap.BranchMarkerItem;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexMapFragment;

/**
 * Runs once the map is ready. It stores the map, builds the cluster manager, installs
 * ProviderClusterRenderer and wires the listeners.
 */
public final class TorvaDexMapReadyCallback implements ie.d_2 {
   public final TorvaDexMapFragment fragment;

   @Override
   public final void onMapReady(ie.c_2 it) {
      TorvaDexMapFragment fragment = this.fragment;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      fragment.googleMap = it;
      Context context = fragment.getContext();
      // The cluster manager is built even without a context; the renderer is not.
      fragment.clusterManager = new zg.c_2<>(context, it);
      Context rendererContext = fragment.getContext();
      bh.b_2<BranchMarkerItem> renderer;
      if (rendererContext != null) {
         zg.c_2<BranchMarkerItem> manager = fragment.clusterManager;
         if (manager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
            throw null;
         }
         renderer = new ProviderClusterRenderer(rendererContext, it, manager);
      } else {
         renderer = null;
      }

      // With no context the renderer stays null and renderer.e() below would throw, so the
      // fragment must still be attached here.
      kotlin.jvm.internal.Intrinsics.checkNotNull(renderer);
      zg.c_2 clusterManager = fragment.clusterManager;
      if (clusterManager == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
         throw null;
      }

      // Install the new renderer in place of the old one and re-cluster
      clusterManager.e.g(null);
      clusterManager.e.c(null);
      clusterManager.c.a();
      clusterManager.b.a();
      clusterManager.e.i();
      clusterManager.e = renderer;
      renderer.e();
      clusterManager.e.g(null);
      clusterManager.e.b(null);
      clusterManager.e.h(null);
      clusterManager.e.c(clusterManager.j);
      clusterManager.e.d(null);
      clusterManager.e.a(null);
      clusterManager.a();

      zg.c_2 itemClickManager = fragment.clusterManager;
      if (itemClickManager == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
         throw null;
      }

      // This must come after the renderer swap. The swap passed the renderer the old listener from
      // j, so both the field and the renderer are updated here.
      ActionDispatcher dispatcher = new ActionDispatcher(fragment);
      itemClickManager.j = dispatcher;
      itemClickManager.e.c(dispatcher);

      zg.c_2<BranchMarkerItem> cameraIdleManager = fragment.clusterManager;
      if (cameraIdleManager == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
         throw null;
      }

      it.f(cameraIdleManager);
      zg.c_2<BranchMarkerItem> markerClickManager = fragment.clusterManager;
      if (markerClickManager == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
         throw null;
      }

      it.g(markerClickManager);
   }

   public TorvaDexMapReadyCallback(TorvaDexMapFragment fragment) {
      this.fragment = fragment;
   }
}
