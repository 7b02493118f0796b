package app.vitals;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import fk.l_2;

public final class PositiveButtonListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int kind;
    public final l_2 callback;

    public PositiveButtonListener(l_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onPositiveButtonClick(Object selection) {
        // Both branches pass the selection to the callback unchanged, so kind does not affect the
        // result.
        switch (kind) {
            case 0: {
                l_2 action = this.callback;
                action.invoke(selection);
                return;
            }
            default: {
                l_2 action = this.callback;
                action.invoke(selection);
                return;
            }

        }
    }
}
