/*
 * Binds a two-line row, a title TextView and a value TextView under a LinearLayout root. bind
 * looks both up by id, title first, and throws a NullPointerException naming the first one
 * missing; otherwise it builds the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class TitleValueBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final TextView valueView;

  public TitleValueBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView titleView, @androidx.annotation.NonNull TextView valueView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TitleValueBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves id naming the view that was not found; success returns from inside the block.
    missingId: {
      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new TitleValueBinding((LinearLayout) rootView, titleView, valueView);
    }
    // Reached only through a break, so id is either tv_title or tv_value, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
