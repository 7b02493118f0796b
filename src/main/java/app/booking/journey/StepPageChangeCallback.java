/*
 * Keeps the booking stepper in step with a ViewPager2: each time a page is selected, the
 * activity's stepper items are restyled for that page index. The activity's stepperItems must be
 * set before paging starts, or selecting a page throws for an uninitialized property.
 */
package app.booking.journey;

import common.StepViewsKt;

import androidx.viewpager2.widget.ViewPager2;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StepPageChangeCallback extends ViewPager2.OnPageChangeCallback {
	
	public final BookingJourneyActivity activity;
	
	public StepPageChangeCallback(BookingJourneyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		List list = this.activity.stepperItems;
		if (list == null) {
			Intrinsics.throwUninitializedPropertyAccessException("stepperItems");
			throw null;
		}
		StepViewsKt.updateStepStyles(list, position);
	}
}
