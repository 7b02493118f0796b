/*
 * Stateless static helpers for menu icons, media Uri checks, digit validation, thumbnail bounds
 * and level-gated logging.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.lorvonex.se7etak.R;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class UiUtils {
   /**
    * Visibility follows hasNotification while the icon follows requirePermission, so even a hidden
    * item has its icon swapped. requireContext throws if the fragment is not attached.
    */
   public static final void updateNotificationIcon(Fragment fragment, MenuItem item, boolean hasNotification, boolean requirePermission) {
      item.setVisible(hasNotification);
      Context context = fragment.requireContext();
      int iconRes;
      if (requirePermission) {
         iconRes = R.drawable.ic_notification_with_hint;
      } else {
         iconRes = R.drawable.ic_notification_without_hint;
      }

      item.setIcon(AppCompatResources.getDrawable(context, iconRes));
   }

   public static boolean isMediaContentUri(Uri uri) {
      boolean result;
      if (uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority())) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean isDigitsOnly(String text) {

      // Outer whitespace is ignored: " 123 " gives true, while "" and "   " give false. "12a"
      // stops at index 2 and gives false. Character.isDigit also accepts non-ASCII digits.
      boolean result = StringsKt.trim(text).toString().length() > 0;
      if (result) {
         String trimmed = StringsKt.trim(text).toString();
         int index = 0;

         while(true) {
            if (index >= trimmed.length()) {
               result = true;
               break;
            }

            if (!Character.isDigit(trimmed.charAt(index))) {
               result = false;
               break;
            }

            ++index;
         }
      }

      return result;
   }

   public static boolean isValidThumbnailSize(int width, int height) {
      // Integer.MIN_VALUE on either side is rejected, and otherwise only the upper bounds apply:
      // 512x384 passes, 513x100 fails.
      return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
   }

   public static void logVerbose(String tag, String msg) {
      // Nothing is written unless that level is enabled for the tag.
      if (Log.isLoggable(tag, Log.VERBOSE)) {
         Log.v(tag, msg);
      }

   }

   public static void logWarning(String tag, String msg) {
      if (Log.isLoggable(tag, Log.WARN)) {
         Log.w(tag, msg);
      }

   }

   /**
    * Always sets the no-hint icon before running action, so action sees the updated icon.
    */
   public static final void setIconThenInvoke(Fragment fragment, Function0<Unit> action, MenuItem item) {
      Context context = fragment.requireContext();
      int iconRes = R.drawable.ic_notification_without_hint;
      item.setIcon(AppCompatResources.getDrawable(context, iconRes));
      action.invoke();
   }
}
