package validate.email;

import android.view.View;

import app.ui.binding2.ValidateEmailBottomSheetBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 closes the sheet and then notifies onDismissed. Any other mode submits whatever is typed
 * in the edit field.
 */
public final class ValidateEmailSheetEditListener implements View.OnClickListener {
   public final int mode;
   public final ValidateEmailBottomSheet sheet;

   public ValidateEmailSheetEditListener(ValidateEmailBottomSheet sheet, int mode) {
      this.mode = mode;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View it) {
      switch (this.mode) {
      case 0:
         final ValidateEmailBottomSheet this_ = sheet;

         Intrinsics.checkNotNullParameter(this_, "this$0");
         this_.dismiss();
         // The callback runs after dismiss(), so it is told only once the close has been
         // requested.
         this_.onDismissed.invoke();
         break;
      default:
         // String.valueOf gives the text "null" rather than throwing if getText() returns null.
         sheet.onEmailSubmitted.invoke(String.valueOf(
           (((ValidateEmailBottomSheetBinding) sheet.getBinding())
             .layoutEmailAddress.editText.getText())));
      }
   }
}
