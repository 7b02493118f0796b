/*
 * Keeps the views of one chat row (avatar, name, time, attachment icon and send button) under a
 * ConstraintLayout root that getRoot returns; every field is set once in the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * The send button comes before the attach icon here, unlike the field order, and the avatar
   * image follows the attach image, so the two ImageView arguments must be passed in exactly this
   * order.
   */
  public ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnSend,
      @NonNull ImageView ivAttach, @NonNull ImageView ivAvatar, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.sendButton = btnSend;
    this.attachIcon = ivAttach;
    this.avatarImage = ivAvatar;
    this.nameText = tvName;
    this.timeText = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
