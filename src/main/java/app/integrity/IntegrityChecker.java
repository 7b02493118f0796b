/*
 * Decides whether a piece of text is flagged by running the on-device integrity-detection model
 * through ModelManager and checking whether the label it returns differs from "none". Every
 * failure is passed to the crash-shield handler and answered with false, so callers get a boolean
 * and never an exception. The text is the only varying input, because the dense feature row sent
 * with it is fixed at zeros.
 */
package app.integrity;

import com.facebook.appevents.ml.ModelManager;

import kotlin.jvm.internal.Intrinsics;

public final class IntegrityChecker {
    public static final IntegrityChecker instance = new IntegrityChecker();

    public static boolean integrityEnabled;

    public static boolean integrityInitialized;

    public final boolean isViolation(String text) {
        // When the shield already marks this instance as crashing, the model is not run and the
        // answer is false.
        if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        boolean crashed;
        Throwable error;
        try {
            crashed = com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(this);
        } catch (Throwable th) {
            error = th;
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(error, this);
            return false;
        }
        String str = null;
        if (!crashed) {
            try {
                // The model takes a dense feature row next to the text, and this row has 30
                // entries all set to zero.
                float[] features = new float[30];
                for (int i = 0; i < 30; i++) {
                    features[i] = (float) 0.0d;
                }
                // predict takes parallel arrays with one row per input, so a single row gives the
                // label for this text at results[0].
                String[] results = ModelManager.predict(ModelManager.Task.MTML_INTEGRITY_DETECT, new float[][]{features}, new String[]{text});
                if (results != null) {
                    str = results[0];
                    if (str == null) {
                        // A null label is treated as "none", the same as a null result array, so
                        // neither counts as flagged.
                        str = "none";
                    }
                } else {
                    str = "none";
                }
            } catch (Throwable th) {
                try {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, this);
                    return false;
                } catch (Throwable th2) {
                    error = th2;
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(error, this);
                    return false;
                }
            }
        }
        try {
            // Intrinsics.areEqual is null-safe. A label of "none" gives false, and any other label
            // gives true.
            return !Intrinsics.areEqual("none", str);
        } catch (Throwable th) {
            error = th;
        }
        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(error, this);
        return false;
    }
}
