/*
 * Click listener that picks its action by index for a WelcomeFragment target: index 0 opens the
 * "host" route through Navigator, index 1 starts the main screen in a cleared task, and any other
 * index throws a NullPointerException.
 */
package com.lorvonex.auth.ui.auth_host.welcome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.feature.core.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeClickListener implements View.OnClickListener {
  public final int index;

  /**
   * Cast to WelcomeFragment on each click, so a target of any other type fails there with
   * ClassCastException.
   */
  public final Object target;

  public WelcomeClickListener(int index, Object target) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0: {
        Navigator.INSTANCE.navigate(((WelcomeFragment) target).requireContext(), "host", 6, null);
        break;
      }
      case 1: {
        Intent openMainIntent = new Intent("com.lorvonex.host.ui.main.open");
        Activity requireActivity = ((WelcomeFragment) target).requireActivity();

        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Intent openMainIntentWithPackage = openMainIntent.setPackage(requireActivity.getPackageName());
        // NEW_TASK with CLEAR_TASK finishes the activities of any task already holding the target
        // before it starts.
        Intent openMainIntentWithFlags = openMainIntentWithPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ((WelcomeFragment) target).startActivity(openMainIntentWithFlags);
        break;
      }
      default: {
        throw null;
      }
    }
  }
}
