/*
 * Binds an existing LinearLayout row that contains a note title and a description. bind looks up
 * the two TextViews by id inside the given root and returns an instance holding them, or throws
 * with the name of the first id not found. It does not inflate anything, so the caller must pass a
 * view already built from the matching layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

@SuppressWarnings("ALL")
public final class NoteItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final TextView noteDesc;

  public NoteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView noteTitle,
      @NonNull TextView noteDesc) {
    this.rootView = rootView;
    this.noteTitle = noteTitle;
    this.noteDesc = noteDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.tv_note;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.tv_note_desc;
      TextView noteDesc = ViewBindings.findChildViewById(rootView, id);
      if (noteDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing any other root type fails with
      // ClassCastException after both lookups have succeeded.
      return new NoteItemBinding((LinearLayout) rootView, noteTitle, noteDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
