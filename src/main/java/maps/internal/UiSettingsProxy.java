/*
 * Forwards map UI switches to a remote UI-settings object through an IBinder: the compass, zoom
 * controls, location button, indoor level picker and gesture toggles. Every setter has the same
 * shape: take a parcel from zza(), write the single boolean with the static zzc.zzc helper, then
 * send it under a fixed code with the inherited void zzc call. Nothing is returned, and a
 * RemoteException passes straight to the caller.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

public final class UiSettingsProxy extends zza
    implements UiSettingsDelegate {
  public UiSettingsProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
  }

  @Override
  public final void setCompassEnabled(boolean bl) throws RemoteException {
    // Only the code differs between these setters, so that number alone ties each one to its
    // remote method; a wrong code would send the flag to another method.
    Parcel parcel = zza();
    zzc.zzc(parcel, bl);
    this.zzc(2, parcel);
  }

  @Override
  public final void setIndoorLevelPickerEnabled(boolean bl) throws RemoteException {
    Parcel parcel = zza();
    zzc.zzc(parcel, bl);
    this.zzc(16, parcel);
  }

  @Override
  public final void setMyLocationButtonEnabled(boolean bl) throws RemoteException {
    Parcel parcel = zza();
    zzc.zzc(parcel, bl);
    this.zzc(3, parcel);
  }

  @Override
  public final void setRotateGesturesEnabled(boolean bl) throws RemoteException {
    Parcel parcel = zza();
    zzc.zzc(parcel, bl);
    this.zzc(7, parcel);
  }

  @Override
  public final void setScrollGesturesEnabled(boolean bl) throws RemoteException {
    Parcel parcel = zza();
    zzc.zzc(parcel, bl);
    this.zzc(4, parcel);
  }

  @Override
  public final void setTiltGesturesEnabled(boolean bl) throws RemoteException {
    Parcel parcel = zza();
    zzc.zzc(parcel, bl);
    this.zzc(6, parcel);
  }

  @Override
  public final void setAllGesturesEnabled(boolean bl) throws RemoteException {
    // Code 8 is a call of its own, separate from codes 4 to 7 used by the individual gesture
    // setters; this proxy never calls those setters itself.
    Parcel parcel = zza();
    zzc.zzc(parcel, bl);
    this.zzc(8, parcel);
  }

  @Override
  public final void setZoomControlsEnabled(boolean bl) throws RemoteException {
    Parcel parcel = zza();
    zzc.zzc(parcel, bl);
    this.zzc(1, parcel);
  }

  @Override
  public final void setZoomGesturesEnabled(boolean bl) throws RemoteException {
    Parcel parcel = zza();
    zzc.zzc(parcel, bl);
    this.zzc(5, parcel);
  }
}
