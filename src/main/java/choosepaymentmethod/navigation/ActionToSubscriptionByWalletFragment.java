/*
 * Describes one navigation step: a fixed action id from R paired with a single price argument, so
 * a NavController can move on and hand the price over. getArguments builds a fresh Bundle on each
 * call. equals, hashCode and toString all derive from price alone.
 */
package choosepaymentmethod.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class ActionToSubscriptionByWalletFragment implements NavDirections {
  public final String price;

  public ActionToSubscriptionByWalletFragment(String price) {
    this.price = price;
  }

  @Override
  public int getActionId() {
    return R.id.action_choosePaymentMethodFragment_to_subscriptionByWalletFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // A null price is stored in the Bundle as is, since nothing here rejects it.
    __result.putString("price", this.price);
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionToSubscriptionByWalletFragment that = (ActionToSubscriptionByWalletFragment) object;
    // Two null prices count as equal. Otherwise String.equals decides.
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return price.hashCode();
  }

  @Override
  public String toString() {
    return "ActionChoosePaymentMethodFragmentToSubscriptionByWalletFragment(price=" + price + ")";
  }
}
