/*
 * Injection entry point that fills the fields of an EmrListFragment.
 */
package emr.list.ui;

import com.lorvonex.se7etak.emr.should_be_deleted.medications.fragments.EmrListFragment;

public interface EmrListFragmentInjector {
  void inject(EmrListFragment fragment);
}
