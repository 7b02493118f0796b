/*
 * Binds a message row: inflate builds the item_right_msg layout, finds the card, image and text
 * children by id and passes them with the ConstraintLayout root to the constructor; getRoot
 * returns that root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

public final class RightMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageText;

  public RightMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardMsgImg, @NonNull ImageView imgMsg,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.imageCard = cardMsgImg;
    this.messageImage = imgMsg;
    this.messageText = txtMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the parent supply layout params without
    // attaching; attaching is then done by addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_right_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    // id tracks the last lookup, so a failure reports the child that was not found, checked in the
    // order card, image, text.
    int id;
    missingId:
    {
      id = R.id.cv_msg_img;
      MaterialCardView cardMsgImg = ViewBindings.findChildViewById(root, id);
      if (cardMsgImg != null) {
        id = R.id.iv_msg;
        ImageView imgMsg = ViewBindings.findChildViewById(root, id);
        if (imgMsg != null) {
          id = R.id.tv_msg;
          TextView txtMsg = ViewBindings.findChildViewById(root, id);
          if (txtMsg != null) {
            // The root is cast to ConstraintLayout only after all three children are found.
            return new RightMessageBinding((ConstraintLayout) root, cardMsgImg, imgMsg, txtMsg);
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
