// Device stand-in for the tests and the start run: the phone's Google sign-in fallback module (a
// Play services module loaded through its dynamite descriptor, not served here): with it the
// library signs in without Play services (which Robolectric lacks), so the login screen's sign-out
// and sign-in intent run, and a test hands back the account.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.auth.api.fallback;

public final class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.auth.api.fallback";
    public static final int MODULE_VERSION = 1;
}
