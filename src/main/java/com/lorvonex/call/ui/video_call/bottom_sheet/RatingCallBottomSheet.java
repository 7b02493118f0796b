/*
 * A call-rating sheet with a rating bar and a free-text feedback field. On submit,
 * SheetButtonListener passes the trimmed text and the integer rating to onSubmitFeedback and then
 * dismisses the sheet; cancel only dismisses it. BaseBottomSheet calls inflateBinding before
 * setupListeners, so the binding exists when the listeners read it.
 */
package com.lorvonex.call.ui.video_call.bottom_sheet;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseBottomSheet;
import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.module.call.databinding.BottomSheetRateCallBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RatingCallBottomSheet extends BaseBottomSheet {
   /**
    * Receives the feedback text first and the star count second, and is invoked only from the
    * submit action.
    */
   public final Function2<String, Integer, Unit> onSubmitFeedback;

   @SuppressWarnings("unchecked")
   public RatingCallBottomSheet(Function2<? super String, ? super Integer, Unit> onSubmitFeedback) {
      super();
      Intrinsics.checkNotNullParameter(onSubmitFeedback, "onSubmitFeedback");
      // The unchecked cast narrows the wildcard type, so callers may pass a function that accepts
      // supertypes; it is only ever invoked with a String and an Integer.
      this.onSubmitFeedback = (Function2<String, Integer, Unit>) onSubmitFeedback;
   }

   @Override
   public int computeSheetHeight(DisplayMetrics displayMetrics) {
      Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
      // Takes 80% of the screen height instead of the base class's 95%; for example, 2000 px gives
      // 1600 px.
      return (int) ((double) displayMetrics.heightPixels * 0.8D);
   }

   @Override
   public ViewBinding inflateBinding() {
      View view = this.getLayoutInflater().inflate(R.layout.bottom_sheet_rate_call, null, false);
      // missingId always holds the ID of the view being looked up. When a lookup fails, the nested
      // ifs fall through and the error names that first missing view; if et_feedback is absent,
      // for example, the message names et_feedback.
      int missingId = R.id.btn_submit_feedback;
      MaterialButton submitButton = (MaterialButton) view.findViewById(R.id.btn_submit_feedback);
      if (submitButton != null) {
         missingId = R.id.et_feedback;
         TextInputEditText feedbackText = (TextInputEditText) view.findViewById(R.id.et_feedback);
         if (feedbackText != null) {
            missingId = R.id.ib_cancel;
            ImageButton cancelButton = (ImageButton) view.findViewById(R.id.ib_cancel);
            if (cancelButton != null) {
               missingId = R.id.rb_call;
               RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rb_call);
               if (ratingBar != null) {
                  missingId = R.id.tv_confirmation_message;
                  TextView confirmationMessage = (TextView) view.findViewById(R.id.tv_confirmation_message);
                  if (confirmationMessage != null) {
                     missingId = R.id.tv_title;
                     TextView title = (TextView) view.findViewById(R.id.tv_title);
                     if (title != null) {
                        // The root is cast to ScrollView, so the layout's top-level element must
                        // be one.
                        BottomSheetRateCallBinding binding = new BottomSheetRateCallBinding((ScrollView) view, submitButton, feedbackText, cancelButton, ratingBar, confirmationMessage, title);
                        Intrinsics.checkNotNullExpressionValue(binding, "BottomSheetRateCallBinding.inflate(layoutInflater)");
                        return binding;
                     }
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void setupListeners() {
      ((BottomSheetRateCallBinding) this.getBinding()).btnSubmitFeedback.setOnClickListener(new SheetButtonListener(0, this));
      ((BottomSheetRateCallBinding) this.getBinding()).ibCancel.setOnClickListener(new SheetButtonListener(1, this));
   }
}
