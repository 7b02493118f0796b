/*
 * Checks whether the device location settings satisfy one location request, then starts fused
 * updates, which LocationResultForwarder turns into LocationListener calls. When the settings
 * check fails with a resolvable status, the resolution IntentSender goes to the ResolutionCallback
 * so that the caller can launch it. The constructor creates the fused client, so requestLocation
 * can run on any constructed instance. Updates keep arriving until removeLocationUpdates is called
 * with the same forwarder.
 */
package location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import com.zaltevex.fawrypay.utils.ZaltevexUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LocationRequester extends BaseLocationRequester {
    /**
     * Same Context as the base field; it is used for the settings client and the permission check.
     */
    public final Context context2;
    public final ResolutionCallback intentCallback;
    public FusedLocationProviderClient fusedClient;
    /**
     * One callback per requester: a repeated requestLocation replaces its updates instead of
     * adding another, and removeLocationUpdates stops them.
     */
    public final LocationResultForwarder forwarder = new LocationResultForwarder(this);


    @Override
    @SuppressLint("MissingPermission")
    public void requestLocation(Activity activity) {
        // A single request at priority 100 serves both the settings check and the later
        // requestLocationUpdates, so the settings that were checked match the updates that are
        // asked for.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(100);
        ArrayList arrayList = new ArrayList();
        arrayList.add(locationRequest);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).setAlwaysShow(true).build();
        Task task = LocationServices.getSettingsClient(context2).checkLocationSettings(locationSettingsRequest);
        task.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object obj) {
                LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) obj;
                ZaltevexUtils utils = ZaltevexUtils.INSTANCE;
                // Permissions are checked again when the check succeeds. Without them no updates
                // start and no error reaches the listener or the callback.
                if (utils.hasPermissions(context2, utils.getPermissions())) {
                    // The main looper makes the forwarder's callbacks, and so the listener calls,
                    // run on the main thread.
                    fusedClient.requestLocationUpdates(locationRequest, forwarder, Looper.getMainLooper());
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception ex) {
                // Only an ApiException with status 6 is handled, and any other failure is ignored.
                // A cast failure or a null resolution inside the try is swallowed, so the callback
                // is then never called.
                if (ex instanceof ApiException && ((ApiException) ex).getStatusCode() == 6) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) ex;
                        ResolutionCallback intentCallbackVar = intentCallback;
                        PendingIntent pendingIntentVar = resolvable.getStatus().getResolution();
                        Intrinsics.checkNotNullExpressionValue(pendingIntentVar, "resolvableApiException.resolution");
                        intentCallbackVar.onResolutionIntent(pendingIntentVar.getIntentSender());
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    public LocationRequester(Context context, LocationListener locationListener, ResolutionCallback intentCallback) {
        super(context, locationListener, intentCallback);
        this.context2 = context;
        this.intentCallback = intentCallback;
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /** Stops the updates requestLocation started; the screen that owns this requester calls it when destroyed. */
    public void removeLocationUpdates() {
        fusedClient.removeLocationUpdates(forwarder);
    }
}
