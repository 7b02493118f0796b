/*
 * Entry point the list fragment's base class uses to inject SendComplaintListFragment.
 */
package sendcomplaint;

import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintListFragment;

public interface SendComplaintListInjector {
  void inject(SendComplaintListFragment fragment);
}
