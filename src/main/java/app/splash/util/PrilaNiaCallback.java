/*
 * Single-method callback that receives a PrilaNiaFragment to act on.
 */
package app.splash.util;

import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaFragment;

public interface  PrilaNiaCallback {
  void handle(PrilaNiaFragment fragment);
}
