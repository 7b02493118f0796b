/*
 * Handles clicks on FileTypeSelectionSheet options: kind 0 runs the sheet's onFirstOptionSelected
 * callback and any other kind runs onSecondOptionSelected. In both cases the sheet is dismissed
 * after the callback returns.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        int count = this.kind;
        FileTypeSelectionSheet sheet;
        switch (count) {
            case 0:
                sheet = this.sheet;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Invoked without a null check, which holds because initViews attaches this
                // listener only after confirming that both option callbacks are non-null.
                sheet.onFirstOptionSelected.invoke();
                sheet.dismiss();
                return;
            default:
                sheet = this.sheet;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.onSecondOptionSelected.invoke();
                sheet.dismiss();
                return;
        }
    }

    public DialogButtonClickListener(FileTypeSelectionSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    public final int kind;
    public final FileTypeSelectionSheet sheet;
}
