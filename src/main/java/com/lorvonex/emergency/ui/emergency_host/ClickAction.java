package com.lorvonex.emergency.ui.emergency_host;

import android.view.View;

import m0.d;
import m0.i.a.a;

/**
 * Adapts a no-argument action to a View click. A null action makes the click a no-op, and the
 * invoke result is discarded.
 */
public final class ClickAction implements View.OnClickListener {
    public final a action;

    public ClickAction(a action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        a action = this.action;
        if (action != null) {
            d result = (d) action.invoke();
        }
    }
}
