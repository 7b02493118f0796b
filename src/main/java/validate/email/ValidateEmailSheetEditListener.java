/*
 * Click handler for the change-email link and for the save button of the change layout. Mode 0
 * dismisses the sheet and then reports it through onDismissed; any other mode passes the edit
 * field's current text to onEmailSubmitted without closing the sheet.
 */
package validate.email;

import android.view.View;

import app.ui.binding2.ValidateEmailBottomSheetBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateEmailSheetEditListener implements View.OnClickListener {
   public final int mode;
   public final ValidateEmailBottomSheet sheet;

   public ValidateEmailSheetEditListener(ValidateEmailBottomSheet sheet, int mode) {
      this.mode = mode;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
      case 0:
         final ValidateEmailBottomSheet bottomSheet = sheet;

         Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
         bottomSheet.dismiss();
         // Invoked only after dismiss has been requested.
         bottomSheet.onDismissed.invoke();
         break;
      default:
         sheet.onEmailSubmitted.invoke(String.valueOf(
           (((ValidateEmailBottomSheetBinding) sheet.getBinding())
             .layoutEmailAddress.editText.getText())));
      }
   }
}
