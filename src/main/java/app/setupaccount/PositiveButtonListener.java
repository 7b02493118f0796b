/*
 * Forwards the selection from a Material date picker's positive-button click to the given
 * callback, which receives the selection object unchanged.
 */
package app.setupaccount;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class PositiveButtonListener implements MaterialPickerOnPositiveButtonClickListener {

    public final Function1 callback;

    @Override
    public final void onPositiveButtonClick(Object p0) {
        this.callback.invoke(p0);
    }

    public PositiveButtonListener(Function1 function1) {
        this.callback = function1;
    }
}
