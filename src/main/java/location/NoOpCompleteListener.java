/*
 * Completion listener for Void tasks that only rejects a null task and otherwise ignores the
 * outcome. It holds no state, so the one shared instance is enough.
 */
package location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpCompleteListener<TResult> implements OnCompleteListener<Void> {
    public static final NoOpCompleteListener instance = new NoOpCompleteListener();

    public NoOpCompleteListener() {
    }

    @Override
    public final void onComplete(Task<Void> it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
