/*
 * A single shared, stateless dialog listener that closes its dialog whichever button was pressed.
 */
package app.torvadex.ui;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
   public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
