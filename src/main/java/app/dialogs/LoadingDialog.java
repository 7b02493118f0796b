/*
 * ProgressDialog subclass that adds nothing and shows the same full-window progress layout.
 */
package app.dialogs;

import android.content.Context;

public final class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
