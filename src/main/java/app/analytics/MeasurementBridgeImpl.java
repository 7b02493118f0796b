/*
 * Adapts a zzef object to the zzky interface. Every method passes its arguments unchanged to one
 * zzef method and returns that result as is. The class keeps no state besides the wrapped
 * instance, so nullability, threading and errors are whatever zzef gives.
 */
package app.analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzef;

import java.util.List;
import java.util.Map;

import com.google.android.gms.measurement.internal.zzky;

public final class MeasurementBridgeImpl implements zzky {
   /**
    * The single delegate; every method call goes through it, and it is fixed at construction.
    */
   public final zzef measurement;

	public MeasurementBridgeImpl(zzef measurement) {
      this.measurement = measurement;
   }

   @Override
   public final List a(@Nullable String first, @Nullable String second) {
      return this.measurement.zzq(first, second);
   }

   @Override
   public final Map b(@Nullable String first, @Nullable String second, boolean flag) {
      return this.measurement.zzr(first, second, flag);
   }

   @Override
   public final void c(Bundle bundle) {
      this.measurement.zzE(bundle);
   }

   @Override
   public final void d(String first, String second, Bundle bundle) {
      this.measurement.zzz(first, second, bundle);
   }

   @Override
   public final void e(String value) {
      this.measurement.zzv(value);
   }

   @Override
   public final void f(String first, @Nullable String second, @Nullable Bundle bundle) {
      this.measurement.zzw(first, second, bundle);
   }

   @Override
   public final void g(String value) {
      this.measurement.zzx(value);
   }

   @Override
   public final int zza(String value) {
      return this.measurement.zza(value);
   }

   @Override
   public final long zzb() {
      return this.measurement.zzb();
   }

   /**
    * The getters are shifted too: zzh calls zzm, zzi calls zzn, zzj calls zzo and zzk calls zzp;
    * keep this pairing when editing.
    */
   @Override
   @Nullable
   public final String zzh() {
      return this.measurement.zzm();
   }

   @Override
   @Nullable
   public final String zzi() {
      return this.measurement.zzn();
   }

   @Override
   @Nullable
   public final String zzj() {
      return this.measurement.zzo();
   }

   @Override
   @Nullable
   public final String zzk() {
      return this.measurement.zzp();
   }
}
