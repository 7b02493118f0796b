/*
 * Routes a click on a vital row to one of the adapter's two callbacks, chosen by target, and
 * passes the vital that was bound when the listener was made. VitalsAdapter uses 0 for the card
 * and 1 for the action button.
 */
package app.vitals;

import android.view.View;

import com.lorvonex.se7etak.emr.vital.domain.model.Vital;

public final class VitalItemClickListener implements View.OnClickListener {
    // 0 opens the item, any other value edits it
    public final int target;
    public final VitalsAdapter adapter;
    public final Vital vital;

    public VitalItemClickListener(VitalsAdapter adapter, Vital vital, int target) {
        this.target = target;
        this.adapter = adapter;
        this.vital = vital;
    }

    @Override
    public void onClick(View view) {
        switch (target) {
            case 0: {
                adapter.onItemClick.invoke(vital);
                return;
            }
            default: {
                adapter.onEditClick.invoke(vital);
                return;
            }
        }
    }
}
