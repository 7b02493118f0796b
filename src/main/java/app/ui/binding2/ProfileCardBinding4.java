/*
 * Binds a profile screen under a ConstraintLayout. It holds an included top app bar, a circular
 * avatar image, four image buttons, three nested constraint layouts, a MaterialCardView, title and
 * subtitle texts, and a divider view. The constructor receives every view already resolved. It
 * keeps all of them except the actions LinearLayout and the description text, which stay reachable
 * only through rootView. getRoot returns the root layout for attaching to a parent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileCardBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopAppBarBinding includedBinding;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final ImageButton fourthButton;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library and draws its image cropped
   * to a circle.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * divider is typed as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View divider;

  public ProfileCardBinding4(@NonNull ConstraintLayout rootView,
      @NonNull TopAppBarBinding includedBinding, @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton,
      @NonNull ImageButton fourthButton, @NonNull CircleImageView avatarImage,
      @NonNull LinearLayout actionsLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull MaterialCardView cardView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView descriptionView, @NonNull View divider) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.cardView = cardView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
