package app.valleren;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.booking.ui.booking_host.bookings.previous_bookings.ValleRenActivity;

/**
 * Injects ValleRenActivity the first time its context becomes available. The shared
 * injected flag stops a second injection if the callback runs again.
 */
public class ActivityContextListener implements OnContextAvailableListener
{
	public final InjectableActivity activity;

	@Override
	public void onContextAvailable(final Context context) {
		final InjectableActivity activity = this.activity;
		if (!activity.injected) {
			activity.injected = true;
			((ValleRenActivityInjector)activity.getActivityComponentManager().generatedComponent()).injectActivity((ValleRenActivity)activity);
		}
	}

	public ActivityContextListener(final InjectableActivity activity) {
		super();
		this.activity = activity;
	}
}
