/*
 * Adapts a Kotlin Function1 to the date picker's positive-button interface, so the value confirmed
 * in a MaterialDatePicker reaches the callback supplied at construction. The action code is kept
 * alongside it.
 */
package garnerel.listeners;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialPickerPositiveClickListener
implements MaterialPickerOnPositiveButtonClickListener {
    public final int action;
    public final Function1 callback;

    public MaterialPickerPositiveClickListener(Function1 callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        // Every variant forwards the picked value to the callback
        Function1 callback = this.callback;
        // A null callback fails here, before invoke is reached.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(selection);
    }
}
