/*
 * Click listener for a PromoCodeBottomSheet target: index 0 dismisses the sheet, index 1 sends the
 * trimmed promo code to the sheet's callback, and any other index throws a NullPointerException.
 */
package com.lorvonex.booking.bottom_sheet;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.feature.booking.databinding.BottomSheetPromoCodeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PromoCodeClickListener implements View.OnClickListener {
  public final int index;

  public final Object target;

  public PromoCodeClickListener(int index, Object target) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0: {
        ((PromoCodeBottomSheet) target).dismiss();
        break;
      }
      case 1: {
        Function1<String, Unit> callback = ((PromoCodeBottomSheet) target).onUseCouponClicked;
        AppCompatEditText editText = ((BottomSheetPromoCodeBinding) ((PromoCodeBottomSheet) target).getBinding()).etPromoCode;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etPromoCode");
        // Kotlin trim strips leading and trailing whitespace, so "  SAVE10 " arrives as "SAVE10"
        // and a whitespace-only field arrives empty; this case does not dismiss the sheet.
        callback.invoke(StringsKt.trim(String.valueOf(editText.getText())).toString());
        break;
      }
      default: {
        throw null;
      }
    }
  }
}
