/*
 * Declares the single injection hook that receives a CovidFragment.
 */
package fragments;

import com.lorvonex.se7etak.service.ui.covid.CovidFragment;

public interface CovidFragmentInjector {
    void injectCovidFragment(CovidFragment covidFragment);
}
