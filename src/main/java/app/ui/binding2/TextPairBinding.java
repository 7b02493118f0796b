/*
 * Binds a layout whose root is itself a text view, kept as rootView, plus a second
 * AppCompatTextView. getRoot hands back that root text view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView secondText;

  public TextPairBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
