/*
 * Injection contract the Hilt component implements for HomeLcaFragment.
 */
package app.navigation;

import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaFragment;

public interface HomeLcaInjector {
    void injectHomeLca(HomeLcaFragment homeLcaFragment);
}
