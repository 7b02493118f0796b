/*
 * Click handler for the subscribe bottom sheet. Choice 0 reports option 1 to the sheet's
 * onOptionSelected callback and any other choice reports option 2. Both branches then dismiss the
 * sheet.
 */
package app.navigation2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements View.OnClickListener {
 public CallbackClickListener(SubscribeBottomSheet owner, int choice) {
  this.choice = choice;
  this.owner = owner;
 }

 public final int choice;
 public final SubscribeBottomSheet owner;

 public final void onClick(View view) {
  switch (choice) {
   case 0: {
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    this.owner.onOptionSelected.invoke(1);
    this.owner.dismiss();
    break;
   } default: {
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    this.owner.onOptionSelected.invoke(2);
    this.owner.dismiss();
   }
  }
 }
}
