/*
 * Wraps one call, FirebaseAnalytics.zza(analytics).zzl(), in a Callable so an executor can run it
 * and a Future can collect its result, which may be null.
 */
package app.analytics;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdTask implements Callable {
   /**
    * Set once in the constructor; call reads it each time, so the lookup happens when the task
    * runs, not when it is built.
    */
   public final FirebaseAnalytics analytics;

	public AppInstanceIdTask(FirebaseAnalytics analytics) {
      this.analytics = analytics;
   }

   @Override
   @Nullable
   public final Object call() {
      return FirebaseAnalytics.zza(this.analytics).zzl();
   }
}
