/*
 * Single-method callback that receives a RadiologyChooseAreaAndProviderFragment to act on.
 */
package app.splash.util;

import com.lorvonex.se7etak.prilania.presentation.fragment.RadiologyChooseAreaAndProviderFragment;

public interface  RadiologyChooseAreaAndProviderCallback {
  void handle(RadiologyChooseAreaAndProviderFragment fragment);
}
