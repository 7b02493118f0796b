/*
 * Entry point through which the details fragment's base class injects
 * SendComplaintDetailsFragment.
 */
package sendcomplaint;

import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintDetailsFragment;

public interface SendComplaintDetailsInjector {
  void inject(SendComplaintDetailsFragment fragment);
}
