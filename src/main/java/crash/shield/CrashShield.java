/*
 * Records objects whose code threw, in a set with weak keys so an entry disappears once its object
 * is otherwise unreachable, and answers whether an object is in it. Recording does nothing unless
 * enabled is true. When automatic app-event logging is on, the throwable is also passed to the
 * SDK's exception analyzer and to an InstrumentData of type CrashShield.
 */
package crash.shield;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.InstrumentData;

import com.facebook.internal.instrument.ExceptionAnalyzer;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShield {
    public static boolean enabled;
    public static final Set<Object> crashedObjects = Collections.newSetFromMap(new WeakHashMap<>());

    public static final void recordCrash(Throwable e, Object o) {
        if (!enabled) {
            return;
        }
        // Duplicates collapse because the backing map is a set, so a second crash of the same
        // object adds nothing.
        crashedObjects.add(o);
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e);
            new InstrumentData(e, InstrumentData.Type.CrashShield, null).c();
        }
    }

    public static final boolean isCrashed(Object o) {
        return crashedObjects.contains(o);
    }
}
