/*
 * Groups the views of a panel with three ImageButtons and two MaterialCardViews under a
 * ConstraintLayout root, so callers reach them through typed final fields instead of id lookups.
 * Instances come only from the constructor, with every view already resolved, and getRoot returns
 * the root for attaching.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ButtonsPanelBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageButton backButton;

  @androidx.annotation.NonNull
  public final ImageButton shareButton;

  @androidx.annotation.NonNull
  public final ImageButton menuButton;

  @androidx.annotation.NonNull
  public final MaterialCardView cardOne;

  @androidx.annotation.NonNull
  public final MaterialCardView cardTwo;

  /**
   * Several parameters share a type, such as the three ImageButtons and six TextViews, so argument
   * order alone decides which view each field holds; a swapped pair still compiles and silently
   * binds the wrong button or card.
   */
  public ButtonsPanelBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageButton backButton,
      @androidx.annotation.NonNull ImageButton shareButton,
      @androidx.annotation.NonNull ImageButton menuButton,
      @androidx.annotation.NonNull ImageView imageOne,
      @androidx.annotation.NonNull ImageView imageTwo,
      @androidx.annotation.NonNull MaterialCardView cardOne,
      @androidx.annotation.NonNull MaterialCardView cardTwo,
      @androidx.annotation.NonNull TextView textOne, @androidx.annotation.NonNull TextView textTwo,
      @androidx.annotation.NonNull TextView textThree,
      @androidx.annotation.NonNull TextView textFour,
      @androidx.annotation.NonNull TextView textFive,
      @androidx.annotation.NonNull TextView textSix) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.menuButton = menuButton;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    // Returns the root passed to the constructor, so getRoot and rootView always name the same
    // view.
    return rootView;
  }
}
