/*
 * Navigation directions from the PSP landing screen to the manage-PSP screen, carrying one
 * integer, userTypeId. getActionId picks the navigation action, and getArguments packs the value
 * into a Bundle under the key "userTypeId". Equality and hashing use only that value, so two
 * instances holding the same id are interchangeable.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class ActionPspLandingToManagePsp implements NavDirections {
  public final int userTypeId;

  public ActionPspLandingToManagePsp() {
    // Without an argument, the user type defaults to 1.
    userTypeId = 1;
  }

  public ActionPspLandingToManagePsp(int userTypeId) {
    this.userTypeId = userTypeId;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    bundle.putInt("userTypeId", this.userTypeId);
    return bundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionPspLandingToManagePsp that = (ActionPspLandingToManagePsp) object;
    if (userTypeId != that.userTypeId) {
      return false;
    }
      return true;
  }

  @Override
  public int hashCode() {
    // This matches equals, which compares only userTypeId.
    return Integer.hashCode(userTypeId);
  }

  @Override
  public String toString() {
    return "ActionPspLandingPageFragmentToManagePspFragment(userTypeId=" + userTypeId + ')';
  }

  @Override
  public int getActionId() {
    return R.id.action_pspLandingPageFragment_to_managePspFragment;
  }
}
