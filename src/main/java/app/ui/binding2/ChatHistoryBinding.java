/*
 * Bundles the views of a screen rooted in a LinearLayout: two MaterialButtons, back and send image
 * buttons, a content layout, a RecyclerView, title and status texts, and two nested bindings, one
 * for the toolbar and one for a dropdown field. The constructor copies its arguments into final
 * fields of matching name, and getRoot returns the LinearLayout for the host to display. The
 * nested bindings let callers reach the children of included layouts through their own typed
 * fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;

/**
 * A view binding representing an XML layout file.
 */
public final class ChatHistoryBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TopAppBarBinding toolbarInclude;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton sendButton;

  /**
   * This is typed as DropdownFieldBinding, so its children are reached through that class's fields
   * rather than looked up here.
   */
  @NonNull
  public final DropdownFieldBinding emptyStateInclude;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  public ChatHistoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull TopAppBarBinding toolbarInclude,
      @NonNull ImageButton backButton, @NonNull ImageButton sendButton,
      @NonNull DropdownFieldBinding emptyStateInclude, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView messageList, @NonNull TextView titleText, @NonNull TextView detailText,
      @NonNull TextView infoText, @NonNull TextView captionText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.toolbarInclude = toolbarInclude;
    this.backButton = backButton;
    this.sendButton = sendButton;
    this.emptyStateInclude = emptyStateInclude;
    this.contentLayout = contentLayout;
    this.messageList = messageList;
    this.titleText = titleText;
    // statusText takes the last constructor argument, which comes after the detail, info and
    // caption texts.
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
