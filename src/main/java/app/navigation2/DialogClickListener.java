/*
 * Click handler for the subscribe bottom sheet. Choice 0 reports option 1 through onOptionSelected
 * and then dismisses the sheet. Any other choice only dismisses it and never calls the callback.
 */
package app.navigation2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
 public DialogClickListener(SubscribeBottomSheet sheet, int choice) {
  this.choice = choice;
  this.owner_ = sheet;
 }

 public final int choice;
 public final SubscribeBottomSheet owner_;

 public final void onClick(View view) {
  switch (choice) {
   case 0: {
      SubscribeBottomSheet sheet = owner_;
      Intrinsics.checkNotNullParameter(sheet, "this$0");
      sheet.onOptionSelected.invoke(1);
      sheet.dismiss();
    break;
   }
   default: {
      // This branch only needs dismiss, so the owner is held through its BottomSheetDialogFragment
      // supertype.
      BottomSheetDialogFragment sheet = owner_;
      Intrinsics.checkNotNullParameter(sheet, "this$0");
      sheet.dismiss();
   }
  }
 }
}
