/*
 * Click handler for FileTypeSelectionSheet. Kind 0 runs onFirstOptionSelected and then dismisses
 * the sheet, while any other kind only dismisses it without calling an option callback.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SheetButtonClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        int count = this.kind;
        switch (count) {
            case 0: {
                FileTypeSelectionSheet selectionSheet = this.sheet;
                Intrinsics.checkNotNullParameter(selectionSheet, "this$0");
                // Called without a null check, which relies on initViews having wired this
                // listener only when both option callbacks exist.
                selectionSheet.onFirstOptionSelected.invoke();
                selectionSheet.dismiss();
                return;
            }
            default: {
                // The assignment compiles because FileTypeSelectionSheet is a
                // BottomSheetDialogFragment through its base class, and dismiss is all this branch
                // needs.
                BottomSheetDialogFragment sheet = this.sheet;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
        }
    }

    public SheetButtonClickListener(FileTypeSelectionSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    public final int kind;
    public final FileTypeSelectionSheet sheet;
}
