/*
 * A dialog button listener that opens the system location-source settings screen and then
 * dismisses the dialog. The screen is launched through a result launcher owned by one of two map
 * fragments. The kind field records which fragment type owner holds, and onClick casts owner back
 * to that type.
 */
package app.torvadex.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexMapFragment;
import com.lorvonex.se7etak.service.ui.maps.MapFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
   // 0 for TorvaDexMapFragment, 1 for MapFragment
   public final int kind;
   /**
    * Set only together with kind by the matching constructor, which keeps the cast in onClick
    * consistent with the stored object.
    */
   public final Object owner;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (kind) {
         case 0: {
            TorvaDexMapFragment fragment = (TorvaDexMapFragment) this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Launching through the fragment's launcher rather than startActivity lets that
            // fragment receive the result when the user returns from settings.
            fragment.mapPickerLauncher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            dialog.dismiss();
            return;
         }
         // Every kind other than 0 is treated as a MapFragment; only the two constructors set
         // kind, and they use just 0 and 1.
         default: {
            MapFragment fragment = (MapFragment) this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.locationSettingsLauncher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            dialog.dismiss();
            return;
         }
      }
   }

   public LocationSettingsClickListener(TorvaDexMapFragment owner) {
      this.kind = 0;
      this.owner = owner;
   }

   public LocationSettingsClickListener(MapFragment owner) {
      this.kind = 1;
      this.owner = owner;
   }
}
