/*
 * Holds the navigation arguments for the container fragment: an optional staff id and two display
 * flags. fromBundle rebuilds them from a Bundle, and any missing key falls back to the same
 * defaults as the no-argument constructor (null, false, true). equals and hashCode compare all
 * three fields. toString lists them in declaration order.
 */
package app.torvadex.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import auth.navigation.BundleUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TorvaDexContainerFragmentArgs implements NavArgs {
   public final String staffId;
   public final boolean isNested;
   public final boolean isShowBottomNav;

   /**
    * These defaults mirror the fallbacks in fromBundle, so an empty Bundle and this constructor
    * produce equal objects.
    */
   public TorvaDexContainerFragmentArgs() {
      this.staffId = null;
      this.isNested = false;
      this.isShowBottomNav = true;
   }

   public static final TorvaDexContainerFragmentArgs fromBundle(Bundle bundle) {
      // The staff id is read only when its key is present. A key that is present but maps to a
      // null String also yields null.
      String staffId = bundle.containsKey("staffId") ? bundle.getString("staffId") : null;
      boolean isNested = bundle.containsKey("isNested") ? bundle.getBoolean("isNested") : false;
      // The bottom navigation is shown by default, so only an explicit false in the Bundle hides
      // it.
      boolean isShowBottomNav = bundle.containsKey("isShowBottomNav") ? bundle.getBoolean("isShowBottomNav") : true;
      return new TorvaDexContainerFragmentArgs(staffId, isNested, isShowBottomNav);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TorvaDexContainerFragmentArgs)) {
         return false;
      } else {
         TorvaDexContainerFragmentArgs args = (TorvaDexContainerFragmentArgs)other;
         // Intrinsics.areEqual handles null on either side, so two args with a null staffId
         // compare equal.
         if (!Intrinsics.areEqual(this.staffId, args.staffId)) {
            return false;
         } else if (this.isNested != args.isNested) {
            return false;
         } else {
            return this.isShowBottomNav == args.isShowBottomNav;
         }
      }
   }

   @Override
   public int hashCode() {
      String staffId = this.staffId;
      // A null staffId contributes 0. For example, null, isNested true and isShowBottomNav true
      // give (0*31+1)*31+1 = 32.
      int result = (staffId == null ? 0 : staffId.hashCode()) * 31;
      result = (result + (this.isNested ? 1 : 0)) * 31;
      return result + (this.isShowBottomNav ? 1 : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TorvaDexContainerFragmentArgs(staffId=");
      builder.append(this.staffId);
      builder.append(", isNested=");
      builder.append(this.isNested);
      builder.append(", isShowBottomNav=");
      builder.append(this.isShowBottomNav);
      builder.append(')');
      return builder.toString();
   }

   public TorvaDexContainerFragmentArgs(String staffId, boolean isNested, boolean isShowBottomNav) {
      this.staffId = staffId;
      this.isNested = isNested;
      this.isShowBottomNav = isShowBottomNav;
   }
}
