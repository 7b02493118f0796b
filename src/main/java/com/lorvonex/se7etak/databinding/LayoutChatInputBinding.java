/*
 * Wraps an already inflated chat input row, with its attach and send buttons and its message
 * field, in a typed holder. Nothing is inflated here, so the row must already be in a view tree
 * before bind is called. bind checks the three children in order and fails on the first one
 * missing.
 */
package com.lorvonex.se7etak.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvonex.se7etak.R;

/**
 * View binding of the chat input row (message field, attach and send buttons) included in
 * res/layout/fragment_limitless_chat.xml as layout_chat_input.
 */
public final class LayoutChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAttach;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final AppCompatEditText etMsg;

  /**
   * Private, so bind is the only way to build one, and every field it sets has already been
   * checked for null.
   */
  private LayoutChatInputBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAttach,
      @NonNull MaterialButton btnSend, @NonNull AppCompatEditText etMsg) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.btnSend = btnSend;
    this.etMsg = etMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming that view, and the
    // code after the block turns it into the exception.
    missingId: {
      id = R.id.btn_attach;
      MaterialButton btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_msg;
      AppCompatEditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new LayoutChatInputBinding((LinearLayout) rootView, btnAttach, btnSend, etMsg);
    }
    // This is reached only through a break, so it never runs after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
