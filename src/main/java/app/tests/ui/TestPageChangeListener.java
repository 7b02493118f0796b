/*
 * Reacts to ViewPager2 page changes on TestActivity. The binding's container is shown only on page
 * 0 when the activity's currentRoute is 2 and hidden otherwise, and the activity's step views are
 * then restyled for the new position.
 */
package app.tests.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.common.StepViewsKt;
import app.ui.binding2.ViewPagerLayoutBinding;

import com.lorvonex.se7etak.service.ui.TestActivity;

import java.util.List;

public final class TestPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final TestActivity activity;

    @Override
    public void onPageSelected(int position) {
        FrameLayout container;
        // Both conditions must hold. For example, position 0 with currentRoute 1 hides the
        // container, and so does position 1 with currentRoute 2.
        if (position == 0 && this.activity.currentRoute == 2) {
            container = ((ViewPagerLayoutBinding) this.activity.getBinding()).container;
            container.setVisibility(View.VISIBLE);
        } else {
            container = ((ViewPagerLayoutBinding) this.activity.getBinding()).container;
            container.setVisibility(View.GONE);
        }

        List stepView = this.activity.steps;
        // Runs on every selection, whichever branch set the container visibility.
        StepViewsKt.updateStepStyles(stepView, position);
    }

    public TestPageChangeListener(TestActivity activity) {
        super();
        this.activity = activity;
    }
}
