package listeners;

import android.view.View;

import app.bottomsheet.EditDeleteBottomSheet;

/**
 * "Edit" of the edit/delete sheet: runs the sheet's edit callback, then closes the sheet.
 */
public final class EditClickListener implements View.OnClickListener {
    public final EditDeleteBottomSheet sheet;

    public EditClickListener(EditDeleteBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.onEditClick.invoke();
        sheet.dismiss();
    }
}
