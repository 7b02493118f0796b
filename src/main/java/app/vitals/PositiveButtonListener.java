/*
 * Forwards the selection confirmed in the picker to the stored function. Both switch branches
 * invoke the callback the same way, so kind does not change the result.
 */
package app.vitals;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class PositiveButtonListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int kind;
    public final Function1 callback;

    public PositiveButtonListener(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onPositiveButtonClick(Object selection) {
        switch (kind) {
            case 0: {
                Function1 action = this.callback;
                // The selection is passed unchanged; for the range picker built in
                // DatePickerMenuListener it is the picker's pair of start and end millis.
                action.invoke(selection);
                return;
            }
            default: {
                Function1 action = this.callback;
                action.invoke(selection);
                return;
            }

        }
    }
}
