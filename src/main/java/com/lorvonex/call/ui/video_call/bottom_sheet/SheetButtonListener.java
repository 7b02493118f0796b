/*
 * A single click listener serves both buttons of RatingCallBottomSheet and chooses its behaviour
 * from an integer action code. For both codes, target is cast to RatingCallBottomSheet.
 */
package com.lorvonex.call.ui.video_call.bottom_sheet;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatEditText;

import app.module.call.databinding.BottomSheetRateCallBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SheetButtonListener implements View.OnClickListener {
   /**
    * 0 submits the feedback and rating, and 1 only dismisses the sheet.
    */
   public final int action;
   public final Object target;

   public SheetButtonListener(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
      case 0:
         RatingCallBottomSheet sheet = (RatingCallBottomSheet) this.target;
         Function2<String, Integer, Unit> onSubmitFeedback = sheet.onSubmitFeedback;
         AppCompatEditText editText = ((BottomSheetRateCallBinding) sheet.getBinding()).etFeedback;
         Intrinsics.checkNotNullExpressionValue(editText, "binding.etFeedback");
         Intrinsics.checkNotNullParameter(editText, "editText");
         String text = editText.getText().toString();
         // Trim leading and trailing whitespace and control characters
         int end = text.length() - 1;
         int start = 0;
         boolean startFound = false;
         // The first phase moves start forward to the first non-blank character, and the second
         // phase moves end back. For text that is all blank, such as "   ", the loop ends with
         // start=3 and end=2, so the result is "".
         while (start <= end) {
            boolean isBlank = Intrinsics.compare(text.charAt(startFound ? end : start), 32) <= 0;
            if (!startFound) {
               if (!isBlank) {
                  startFound = true;
                  continue;
               }
               start++;
               continue;
            }
            if (!isBlank) {
               break;
            }
            end--;
         }
         String feedback = text.subSequence(start, end + 1).toString();
         RatingBar ratingBar = ((BottomSheetRateCallBinding) ((RatingCallBottomSheet) this.target).getBinding()).rbCall;
         Intrinsics.checkNotNullExpressionValue(ratingBar, "binding.rbCall");
         // getRating returns a float, and the cast truncates it, so 3.5 stars are reported as 3.
         onSubmitFeedback.invoke(feedback, (int) ratingBar.getRating());
         ((RatingCallBottomSheet) this.target).dismiss();
         return;
      case 1:
         ((RatingCallBottomSheet) this.target).dismiss();
         return;
      default:
         throw null;
      }
   }
}
