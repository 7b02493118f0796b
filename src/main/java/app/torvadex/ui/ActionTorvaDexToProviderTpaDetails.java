/*
 * A navigation action that carries a provider id and a branch id to the destination named by
 * getActionId. getArguments packs both values into a new Bundle on each call. equals and hashCode
 * compare only those two ints, so two actions with the same pair count as the same navigation
 * request.
 */
package app.torvadex.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class ActionTorvaDexToProviderTpaDetails implements NavDirections {
   public final int branchId;
   public final int providerId;

   /**
    * Both parameters are int, so callers must pass the provider id first and the branch id second.
    * Swapping them still compiles but sends the wrong ids.
    */
   public ActionTorvaDexToProviderTpaDetails(int providerId, int branchId) {
      this.providerId = providerId;
      this.branchId = branchId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionTorvaDexToProviderTpaDetails)) {
         return false;
      } else {
         ActionTorvaDexToProviderTpaDetails action = (ActionTorvaDexToProviderTpaDetails)other;
         if (this.providerId != action.providerId) {
            return false;
         } else {
            return this.branchId == action.branchId;
         }
      }
   }

   @Override
   public int getActionId() {
      return R.id.action_torvaDexFragment_to_providerTpaDetailsFragment2;
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The keys "providerId" and "branchId" must match the argument names the destination reads;
      // a mismatch leaves the destination without the value.
      bundle.putInt("providerId", this.providerId);
      bundle.putInt("branchId", this.branchId);
      return bundle;
   }

   @Override
   public int hashCode() {
      // Combines the two ids in a fixed order, so swapped pairs hash differently: providerId 3 and
      // branchId 5 give 3*31+5 = 98, while 5 and 3 give 158.
      return Integer.hashCode(this.providerId) * 31 + Integer.hashCode(this.branchId);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActionTorvaDexFragmentToProviderTpaDetailsFragment2(providerId=");
      builder.append(this.providerId);
      builder.append(", branchId=");
      builder.append(this.branchId);
      builder.append(')');
      return builder.toString();
   }
}
