/*
 * A click listener that opens the phone dialer with a number prefilled for a
 * ProviderTpaDetailsFragment. Modes 0, 1 and 2 and the default branch all do the same thing: check
 * the fragment and number for null, fetch the fragment's context, and start a dial intent with
 * "tel:" plus the stored string. The mode only changes the name reported if the null check fails
 * ("$phone" or "$hotline").
 */
package app.torvadex.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.ProviderTpaDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneDialClickListener implements View.OnClickListener {
   // 0 to 2 dial a phone number, anything else dials the hotline
   public final int mode;
   public final ProviderTpaDetailsFragment fragment;
   public final String phone;

   @Override
   public final void onClick(View view) {
      switch (mode) {
         case 0: {
            ProviderTpaDetailsFragment fragment = this.fragment;
            String phone = this.phone;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(phone, "$phone");
            // getContext returns null once the fragment is detached; in that case the click
            // quietly does nothing instead of crashing.
            Context context = fragment.getContext();
            if (context != null) {
               // ACTION_DIAL only opens the dialer with the number filled in and does not place
               // the call. For example, phone "12345" becomes the URI "tel:12345".
               context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
            }
            return;
         }
         case 1: {
            ProviderTpaDetailsFragment fragment = this.fragment;
            String phone = this.phone;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(phone, "$phone");
            Context context = fragment.getContext();
            if (context != null) {
               context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
            }
            return;
         }
         case 2: {
            ProviderTpaDetailsFragment fragment = this.fragment;
            String phone = this.phone;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(phone, "$phone");
            Context context = fragment.getContext();
            if (context != null) {
               context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
            }
            return;
         }
         default: {
            ProviderTpaDetailsFragment fragment = this.fragment;
            String hotline = this.phone;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(hotline, "$hotline");
            Context context = fragment.getContext();
            if (context != null) {
               context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + hotline)));
            }
            return;
         }
      }
   }

   /**
    * Parameter order differs from field order: the fragment comes first, then the number, then the
    * mode.
    */
   public PhoneDialClickListener(ProviderTpaDetailsFragment fragment, String phone, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.phone = phone;
   }
}
