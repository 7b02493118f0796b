/*
 * Abstract data-binding class for a payment method row, holding an image, a card, two text views
 * and a bindable PaymentMethodModel item. The constructor passes the binding component, root and
 * local field count up to ViewDataBinding and stores the four views. A concrete subclass must
 * supply setItem, which accepts a null model.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.model.PaymentMethodModel;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemDetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @Bindable
  public PaymentMethodModel item;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout itemDetail, ConstraintLayout layoutRoot,
      MaterialCardView cardView, TextView text, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardView = cardView;
    this.text = text;
    this.text2 = text2;
  }

  public abstract void setItem(@Nullable PaymentMethodModel item);
}
