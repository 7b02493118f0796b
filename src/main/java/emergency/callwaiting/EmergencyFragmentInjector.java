/*
 * Entry point that the fragment component is cast to so it can inject an EmergencyFragment.
 */
package emergency.callwaiting;

import com.lorvonex.se7etak.emergency.presentation.EmergencyFragment;

public interface EmergencyFragmentInjector {

    void injectFragment(EmergencyFragment fragment);
}
