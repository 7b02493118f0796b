/*
 * Groups the views of a dialog layout so callers reach them as typed fields: a LinearLayout root,
 * an included title bar held as its own binding, two buttons and two text views. It only stores
 * the references given to its constructor; finding or inflating the views is left to its caller.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

public final class DialogButtonsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * The included title is kept as a nested binding, so its inner views are reached through this
   * field rather than directly.
   */
  @NonNull
  public final TopAppBarBinding includedTitle;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public DialogButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TopAppBarBinding includedTitle, @NonNull Button positiveButton,
      @NonNull Button negativeButton, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.includedTitle = includedTitle;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
