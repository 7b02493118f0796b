/*
 * One click listener class serves both service cards, with action choosing which routeId extra is
 * passed to TestActivity. The target is the ServiceFragment whose context starts the activity.
 */
package com.lorvonex.service.ui.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvonex.service.ui.TestActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RouteClickListener implements View.OnClickListener {
   public final int action;
   /**
    * Must be a ServiceFragment for actions 0 and 1, or the cast in onClick throws
    * ClassCastException.
    */
   public final Object target;

   @Override
   public final void onClick(View view) {
      // Action 0 (first card) sends routeId 2 and action 1 (second card) sends routeId 1.
      switch(this.action){
        case 0:
            Context context = ((ServiceFragment)this.target).requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, TestActivity.class);
            intent.putExtra("routeId", 2);
            context.startActivity(intent);
            break;
         case 1:
            context = ((ServiceFragment)this.target).requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullParameter(context, "context");
            intent = new Intent(context, TestActivity.class);
            intent.putExtra("routeId", 1);
            context.startActivity(intent);
            return;
         default:
            // Any other action value throws a NullPointerException.
            throw null;
      }
   }

   public RouteClickListener(int action, Object target) {
      this.action = action;
      this.target = target;
   }
}
