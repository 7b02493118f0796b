package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import wrapper.CameraUpdateHolder;
import helpers.WrapperHelper;

/**
 * Each method sends one call whose number picks the remote method. These numbers are not in method
 * order and must match the remote interface's codes.
 */
public final class CameraUpdateFactoryProxy extends zza
    implements CameraUpdateFactoryDelegate {
  public CameraUpdateFactoryProxy(IBinder iBinder) {
    // This descriptor must match the name the remote interface expects, or calls will not reach
    // it.
    super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
  }

  @Override
  public final CameraUpdateHolder newCameraPosition(CameraPosition cameraPosition) {
    Parcel parcel = zza();
    zzc.zzd(parcel, cameraPosition);
    return WrapperHelper.wrap(this.zzH(7, parcel));
  }

  @Override
  public final CameraUpdateHolder newLatLng(LatLng latLng) {
    Parcel parcel = zza();
    zzc.zzd(parcel, latLng);
    return WrapperHelper.wrap(this.zzH(8, parcel));
  }

  @Override
  public final CameraUpdateHolder newLatLngBoundsWithSize(LatLngBounds latLngBounds, int i, int i2, int i3) {
    Parcel parcel = zza();
    zzc.zzd(parcel, latLngBounds);
    parcel.writeInt(i);
    parcel.writeInt(i2);
    parcel.writeInt(i3);
    return WrapperHelper.wrap(this.zzH(11, parcel));
  }

  @Override
  public final CameraUpdateHolder newLatLngZoom(LatLng latLng, float f) {
    Parcel parcel = zza();
    zzc.zzd(parcel, latLng);
    parcel.writeFloat(f);
    return WrapperHelper.wrap(this.zzH(9, parcel));
  }

  @Override
  public final CameraUpdateHolder zoomTo(float f) {
    Parcel parcel = zza();
    parcel.writeFloat(f);
    return WrapperHelper.wrap(this.zzH(4, parcel));
  }

  @Override
  public final CameraUpdateHolder zoomIn() {
    return WrapperHelper.wrap(this.zzH(1, zza()));
  }
}
