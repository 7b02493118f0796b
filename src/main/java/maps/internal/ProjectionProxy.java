/*
 * Fetches the visible map region from a remote projection object through an IBinder, and decodes
 * the reply parcel with VisibleRegion.CREATOR.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.VisibleRegion;

public final class ProjectionProxy extends zza
    implements ProjectionDelegate {
  public ProjectionProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
  }

  @Override
  public final VisibleRegion getVisibleRegion() {
    Parcel parcel;
    try {
      parcel = this.zzH(3, zza());
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
    VisibleRegion visibleRegion = zzc.zza(parcel, VisibleRegion.CREATOR);
    // The reply is recycled only after the region has been decoded from it.
    parcel.recycle();
    return visibleRegion;
  }
}
