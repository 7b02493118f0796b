/*
 * Inflates a list item layout of two text views in a LinearLayout and returns them bundled,
 * failing at once if either view is absent. inflate builds the view tree, looks up each required
 * child by id in turn, and calls the constructor only when both are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class RxItemBinding2 implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  public RxItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RxItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without adding it; attaching, when asked, is done by hand just below.
    View root = inflater.inflate(R.layout.item_rx_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id keeps the last id looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.rx_name;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rx_value;
      TextView valueText = ViewBindings.findChildViewById(root, id);
      if (valueText == null) {
        break missingId;
      }

      return new RxItemBinding2((LinearLayout) root, nameText, valueText);
    }
    // getResourceName turns the numeric id into its resource name, so the error names the view
    // rather than a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
