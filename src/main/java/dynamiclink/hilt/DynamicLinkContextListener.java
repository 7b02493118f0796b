/*
 * Listener that injects its Hilt activity as a DynamicLinkActivity through the activity's
 * component manager when a context first becomes available.
 */
package dynamiclink.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.dynamic_link.DynamicLinkActivity;

/**
 * Injects the {@link DynamicLinkActivity} once, as soon as its context is available.
 */
public class DynamicLinkContextListener implements OnContextAvailableListener {
    public final DynamicLinkHiltActivity activity;
    public DynamicLinkContextListener(DynamicLinkHiltActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(Context context) {
      // Checked and set before injecting, so repeated callbacks inject only once.
      if (!activity.injected) {
          activity.injected = true;
          ((DynamicLinkActivityInjector) activity.getComponentManager().generatedComponent()).injectActivity((DynamicLinkActivity) activity);
      }
  }

}
