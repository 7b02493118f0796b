/*
 * Lets a listener receive a PrilaNiaPaymentFragment through onRequestPaymentFragment.
 */
package app.splash.util;

import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaPaymentFragment;

public interface RadiologyPaymentCallback {
    void onRequestPaymentFragment(PrilaNiaPaymentFragment fragment);

}
