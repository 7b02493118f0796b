/*
 * Click listener that writes a count into TestActivity's TestsViewModel: action 0 sets it to 0,
 * and any other action sets it to 3.
 */
package app.tests.ui;

import android.view.View;

import com.lorvonex.se7etak.service.ui.TestActivity;
import com.lorvonex.se7etak.service.ui.TestsViewModel;

public final class TestsTabClickListener implements View.OnClickListener {
    public final int action;
    public final TestActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((TestsViewModel) activity.getViewModel()).setCount(0);
                return;

            default:
                ((TestsViewModel) activity.getViewModel()).setCount(3);
                return;
        }
    }

    /**
     * Arguments come as activity then action, the reverse of the field order.
     */
    public TestsTabClickListener(TestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
