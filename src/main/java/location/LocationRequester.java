package location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import com.zaltevex.fawrypay.utils.ZaltevexUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import he.b_2;
import he.e_2;
import he.f_2;
import he.g_2;

import java.util.ArrayList;

import qd.l_2;

import qk.c0_2;

/**
 * Checks the device location settings first and only then starts fused location updates, which are
 * forwarded to the listener.
 */
public final class LocationRequester extends BaseLocationRequester {
    public final Context context2;
    public final ResolutionCallback intentCallback;
    public b_2 fusedClient;


    @Override
    @SuppressLint("MissingPermission")
    public void requestLocation(Activity activity) {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.y(100);
        ArrayList arrayList = new ArrayList();
        arrayList.add(locationRequest);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest(arrayList, true, false, null);
        com.google.android.gms.common.api.a_2.g_2<zzaz> clientKey = e_2.a;
        com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a_2.d_2.c_2> settingsClient = new g_2(context2);
        Task task = l_2.a(e_2.c.checkLocationSettings(settingsClient.asGoogleApiClient(), locationSettingsRequest), new f_2());
        task.i(new OnSuccessListener() {
            @Override
            public void onSuccess(Object obj) {
                f_2 locationSettingsResponse = (f_2) obj;
                ZaltevexUtils utils = ZaltevexUtils.INSTANCE;
                // Updates start only if permissions are still granted when the settings check
                // succeeds. Otherwise nothing is requested and nothing is reported.
                if (utils.hasPermissions(context2, utils.getPermissions())) {
                    // Updates arrive on the main looper, so the listener callbacks run on the UI
                    // thread.
                    fusedClient.b(locationRequest, new LocationResultForwarder(LocationRequester.this), Looper.getMainLooper());
                }
            }
        });
        task.f(new OnFailureListener() {
            @Override
            public final void onFailure(Exception ex) {
                // Status 6 is RESOLUTION_REQUIRED. The user can fix the settings through the
                // resolution intent, which is handed to intentCallback to launch. Other failures
                // are dropped.
                if (ex instanceof ApiException && ((ApiException) ex).getStatusCode() == 6) {
                    try {
                        // Any exception from the cast or the callback is caught here and ignored.
                        ResolvableApiException resolvable = (ResolvableApiException) ex;
                        ResolutionCallback intentCallbackVar = intentCallback;
                        PendingIntent pendingIntentVar = resolvable.getStatus().c;
                        c0_2.i(pendingIntentVar, "resolvableApiException.resolution");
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
        // Kept here because the base class does not store intentCallback, and the failure handler
        // needs it.
        this.intentCallback = intentCallback;
        com.google.android.gms.common.api.a_2.g_2<zzaz> clientKey = e_2.a;
        // One fused client per requester, reused by every requestLocation call.
        fusedClient = new b_2(context);
    }
}
