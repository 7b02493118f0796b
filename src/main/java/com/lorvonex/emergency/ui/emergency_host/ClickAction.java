/*
 * Adapts a Kotlin no-argument function to a view click listener: each click invokes the stored
 * function, and a null function makes clicks do nothing.
 */
package com.lorvonex.emergency.ui.emergency_host;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements View.OnClickListener {
    public final Function0 action;

    public ClickAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Function0 action = this.action;
        if (action != null) {
            Unit result = (Unit) action.invoke();
        }
    }
}
