package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of res/layout/item_left_msg.xml (a chat message from the doctor): its text, or its
 * image in a card.
 */
public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView cvMsgImg;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final TextView tvMsg;

  public ImageCardBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView cvMsgImg,
      @NonNull ImageView ivMsg, @NonNull TextView tvMsg) {
    this.root = root;
    this.cvMsgImg = cvMsgImg;
    this.ivMsg = ivMsg;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
