package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.facebook.FacebookSdk;

import kotlin.jvm.internal.Intrinsics;
import app.billing.c_2;
import app.billing.g_2;

public final class BillingServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        Intrinsics.checkNotNullParameter(iBinder, "service");
        Context applicationContext = FacebookSdk.getApplicationContext();
        // billingService stays null when jb.a_2.b(g_2.class) is true or the lookup throws. c_2.g
        // is then set to null, not left at its old value.
        Object billingService = null;
        if (!jb.a_2.b(g_2.class)) {
            try {
                Intrinsics.checkNotNullParameter(applicationContext, "context");
                Object[] args = {iBinder};
                // Resolve the billing service interface by reflection.
                billingService = g_2.f.i(applicationContext, "com.android.vending.billing.IInAppBillingService$Stub",
                        "asInterface", null, args);
            } catch (Throwable th) {
                jb.a_2.a(th, g_2.class);
            }
        }
        c_2.g = billingService;
    }

    /**
     * A disconnect leaves c_2.g as it is.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "name");
    }
}
