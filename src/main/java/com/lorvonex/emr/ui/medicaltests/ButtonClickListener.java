/*
 * Dispatches clicks for four controls of BelteFenActivity through one listener class, choosing the
 * behaviour from the integer code fixed at construction. The tab codes restyle both tab cards, ask
 * the view model for the matching results and record the choice in showMyResults, which the
 * activity reads again in onResume.
 */
package com.lorvonex.emr.ui.medicaltests;

import android.content.Intent;
import android.view.View;

import com.lorvonex.emr.ui.addtest.AddTestActivity;
import com.lorvonex.se7etak.R;

import app.main.medical.databinding.ActivityMedicalTestsBinding;

// Handles the back, add-test and result-tab buttons; action selects which one.
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 finishes the activity, 1 opens AddTestActivity with no item, 2 shows my results and 3
     * shows other results.
     */
    public final int action;
    /**
     * Typed as Object but cast to BelteFenActivity on every click; any other target throws
     * ClassCastException.
     */
    public final Object target;

    public ButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((BelteFenActivity) this.target).finish();
                return;
            case 1:
                ((BelteFenActivity) this.target).startActivity(new Intent((BelteFenActivity) this.target, AddTestActivity.class));
                return;
            // Restyles the tabs, requests my results with the literal true, then stores true in
            // showMyResults so a later onResume repeats the same request.
            case 2:
                ((BelteFenActivity) this.target).loadBelteFen();
                ((ActivityMedicalTestsBinding) ((BelteFenActivity) this.target).getBinding()).belteFenBar.cvMyResult.setCardBackgroundColor(((BelteFenActivity) this.target).getResources().getColor(R.color.primary_color));
                ((ActivityMedicalTestsBinding) ((BelteFenActivity) this.target).getBinding()).belteFenBar.tvMyResult.setTextColor(((BelteFenActivity) this.target).getResources().getColor(R.color.white));
                ((ActivityMedicalTestsBinding) ((BelteFenActivity) this.target).getBinding()).belteFenBar.cvOtherResult.setCardBackgroundColor(((BelteFenActivity) this.target).getResources().getColor(R.color.white));
                ((ActivityMedicalTestsBinding) ((BelteFenActivity) this.target).getBinding()).belteFenBar.tvOtherResult.setTextColor(((BelteFenActivity) this.target).getResources().getColor(R.color.primary_color));
                ((BelteFenViewModel) ((BelteFenActivity) this.target).getViewModel()).refreshTestResults(true);
                ((BelteFenActivity) this.target).showMyResults = true;
                return;
            // Mirrors case 2 with the colours swapped, requesting and recording false for the
            // other results tab.
            case 3:
                ((BelteFenActivity) this.target).loadBelteFen();
                ((ActivityMedicalTestsBinding) ((BelteFenActivity) this.target).getBinding()).belteFenBar.cvOtherResult.setCardBackgroundColor(((BelteFenActivity) this.target).getResources().getColor(R.color.primary_color));
                ((ActivityMedicalTestsBinding) ((BelteFenActivity) this.target).getBinding()).belteFenBar.cvMyResult.setCardBackgroundColor(((BelteFenActivity) this.target).getResources().getColor(R.color.white));
                ((ActivityMedicalTestsBinding) ((BelteFenActivity) this.target).getBinding()).belteFenBar.tvOtherResult.setTextColor(((BelteFenActivity) this.target).getResources().getColor(R.color.white));
                ((ActivityMedicalTestsBinding) ((BelteFenActivity) this.target).getBinding()).belteFenBar.tvMyResult.setTextColor(((BelteFenActivity) this.target).getResources().getColor(R.color.primary_color));
                ((BelteFenViewModel) ((BelteFenActivity) this.target).getViewModel()).refreshTestResults(false);
                ((BelteFenActivity) this.target).showMyResults = false;
                return;
            default:
                // throw null throws a NullPointerException, so any code other than 0 to 3 fails on
                // the first click.
                throw null;
        }
    }
}
