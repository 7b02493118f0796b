/*
 * Click handler for the email bottom sheet whose mode picks the action. Mode 0 just dismisses the
 * sheet; any other value passes the read-only address text to onEmailSubmitted and leaves the
 * sheet open.
 */
package validate.email;

import android.view.View;

import app.ui.binding2.ValidateEmailBottomSheetBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateEmailSheetClickListener implements View.OnClickListener {
   public final int mode;
   public final ValidateEmailBottomSheet sheet;

   public ValidateEmailSheetClickListener(ValidateEmailBottomSheet sheet, int mode) {
      this.mode = mode;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      switch (mode) {
      case 0:
         final ValidateEmailBottomSheet bottomSheet = sheet;

         // Throws if the sheet reference is null before dismissing.
         Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
         bottomSheet.dismiss();
         break;
      default:
         sheet.onEmailSubmitted
           .invoke(((ValidateEmailBottomSheetBinding) sheet.getBinding()).tvEmailAddress
             .getText().toString());
      }
   }
}
