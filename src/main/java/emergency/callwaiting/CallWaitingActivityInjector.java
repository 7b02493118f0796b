/*
 * Entry point that the activity component is cast to so it can inject an
 * EmergencyCallWaitingActivity.
 */
package emergency.callwaiting;

import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingActivity;

public interface CallWaitingActivityInjector {

    void injectActivity(EmergencyCallWaitingActivity activity);
}
