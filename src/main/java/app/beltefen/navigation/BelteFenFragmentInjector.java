/*
 * Lets the generated component inject dependencies into a BelteFenFragment.
 */
package app.beltefen.navigation;

import com.lorvonex.se7etak.emr.medical_tests.presentation.list.view.BelteFenFragment;

public interface BelteFenFragmentInjector {
    void injectBelteFenFragment(BelteFenFragment fragment);
}
