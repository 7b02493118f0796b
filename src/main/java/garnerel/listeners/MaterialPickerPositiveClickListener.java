package garnerel.listeners;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import fk.l_2;

import qk.c0_2;

/**
 * Adapts a one-argument callback to the date picker's confirm button. action is stored but never
 * read in this class.
 */
public final class MaterialPickerPositiveClickListener
implements MaterialPickerOnPositiveButtonClickListener {
    public final int action;
    public final l_2 callback;

    public MaterialPickerPositiveClickListener(l_2 function1, int n) {
        this.action = n;
        this.callback = function1;
    }

    @Override
    public final void onPositiveButtonClick(Object object) {
        // Every variant forwards the picked value to the callback
        l_2 function1 = this.callback;
        c0_2.j(function1, "$tmp0");
        function1.invoke(object);
    }
}
