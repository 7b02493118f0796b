/*
 * Client side of a camera-update factory reached through an IBinder. Each method takes a parcel
 * from zza(), writes its arguments into it in parameter order, and sends it under a fixed integer
 * code through the inherited zzH call. The IBinder that comes back is wrapped by Stub.asInterface
 * into the IObjectWrapper handed to callers.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper.Stub;

public final class CameraUpdateFactoryProxy extends zza
    implements CameraUpdateFactoryDelegate {
  public CameraUpdateFactoryProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
  }

  @Override
  public final IObjectWrapper newCameraPosition(CameraPosition cameraPosition) {
    Parcel parcel = zza();
    zzc.zzd(parcel, cameraPosition);
    return Stub.asInterface(this.zzH(7, parcel));
  }

  @Override
  public final IObjectWrapper newLatLng(LatLng latLng) {
    Parcel parcel = zza();
    zzc.zzd(parcel, latLng);
    return Stub.asInterface(this.zzH(8, parcel));
  }

  @Override
  public final IObjectWrapper newLatLngBoundsWithSize(LatLngBounds latLngBounds, int i, int i2, int i3) {
    // The bounds go first and the three ints follow in exactly this order; a parcel is read back
    // by position, so reordering these writes would swap their meanings on the receiving side.
    Parcel parcel = zza();
    zzc.zzd(parcel, latLngBounds);
    parcel.writeInt(i);
    parcel.writeInt(i2);
    parcel.writeInt(i3);
    return Stub.asInterface(this.zzH(11, parcel));
  }

  @Override
  public final IObjectWrapper newLatLngZoom(LatLng latLng, float f) {
    Parcel parcel = zza();
    zzc.zzd(parcel, latLng);
    // The zoom float is written after the position, matching the parameter order.
    parcel.writeFloat(f);
    return Stub.asInterface(this.zzH(9, parcel));
  }

  @Override
  public final IObjectWrapper zoomTo(float f) {
    Parcel parcel = zza();
    parcel.writeFloat(f);
    return Stub.asInterface(this.zzH(4, parcel));
  }

  @Override
  public final IObjectWrapper zoomIn() {
    // With no arguments, the empty parcel from zza() is sent as it is under code 1.
    return Stub.asInterface(this.zzH(1, zza()));
  }
}
