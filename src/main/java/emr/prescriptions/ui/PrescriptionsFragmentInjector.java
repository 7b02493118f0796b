/*
 * Component hook that injects dependencies into a PrescriptionsFragment instance.
 */
package emr.prescriptions.ui;

import com.lorvonex.se7etak.emr.prescriptions.presentation.list.view.PrescriptionsFragment;

public interface PrescriptionsFragmentInjector {
    public void inject(PrescriptionsFragment prescriptionsFragment);
}
