/*
 * Adapts a Kotlin one-argument function to a Play services OnSuccessListener: each success result
 * is passed to the stored callback, and the callback's return value is discarded. The case index
 * only decides whether the callback is null-checked before the call: cases 0, 1 and 3 check it and
 * throw on null, while 2, 4 and every other value invoke it directly.
 */
package app.chat.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class OnSuccessDispatcher implements OnSuccessListener {
    /**
     * Any value outside 0 to 4 falls into the default branch, which acts like cases 2 and 4.
     */
    public final int caseIndex;
    public final Function1 callback;

    @Override  // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(final Object result) {
        Function1 function1;
        switch(caseIndex) {
            case 0: {
                function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(result);
                break;
            }
            case 1: {
                function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(result);
                break;
            }
            case 2: {
                function1 = callback;
                function1.invoke(result);
                break;
            }
            case 3: {
                function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(result);
                break;
            }
            case 4: {
                function1 = callback;
                function1.invoke(result);
                break;
            }
            default: {
                function1 = callback;
                function1.invoke(result);
                break;
            }
        }
    }

    /**
     * The constructor takes the function first and the index second.
     */
    public OnSuccessDispatcher(Function1 function1, int n) {
        caseIndex = n;
        callback = function1;
    }
}
