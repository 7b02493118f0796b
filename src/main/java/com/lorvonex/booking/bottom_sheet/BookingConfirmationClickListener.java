/*
 * Click listener for a BookingConfirmationBottomSheet target: indices 0 and 1 both dismiss the
 * sheet, which leads to its onDismiss callback, and any other index throws a NullPointerException.
 */
package com.lorvonex.booking.bottom_sheet;

import android.view.View;

public final class BookingConfirmationClickListener implements View.OnClickListener {
  public final int index;

  public final Object target;

  public BookingConfirmationClickListener(int index, Object target) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0: {
        ((BookingConfirmationBottomSheet) target).dismiss();
        break;
      }
      case 1: {
        ((BookingConfirmationBottomSheet) target).dismiss();
        break;
      }
      default: {
        throw null;
      }
    }
  }
}
