/*
 * Holds selected views of a scrolling detail screen in final fields: an app-bar MaterialButton, a
 * details ConstraintLayout, an image, three nested bindings for a top app bar, a card content row
 * and a bottom action row, several text views and two plain Views. The constructor assigns each
 * field from its like-named argument and does no lookup, so the caller must pass views already
 * found in the inflated layout. getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAppBarAction;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final AppCompatImageView imageView39;

  /**
   * includeCardContent, includeAppBar and includeBottomAction are binding objects of three
   * distinct types, so the compiler catches a swap among them, unlike the same-typed text fields
   * below.
   */
  @NonNull
  public final TopSectionRowBinding includeCardContent;

  @NonNull
  public final TopAppBarBinding includeAppBar;

  @NonNull
  public final BottomDividerRowBinding includeBottomAction;

  /**
   * textView22, textView25 and tvDetails4 are all MaterialTextView and sit among many
   * MaterialTextView parameters, so keep the argument order exact when editing the call.
   */
  @NonNull
  public final MaterialTextView textView22;

  @NonNull
  public final MaterialTextView textView25;

  @NonNull
  public final MaterialTextView tvDetails4;

  /**
   * Declared as TextView rather than MaterialTextView, so only TextView methods are available on
   * it without a cast.
   */
  @NonNull
  public final TextView tvEditOldPassword;

  /**
   * view1 and viewLeftDetailsBottom are typed as plain View, so only View methods such as
   * visibility and background are available on them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewLeftDetailsBottom;

  public ScrollDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAppBarAction, @NonNull MaterialCardView clCardIcon,
      @NonNull ConstraintLayout clDetails, @NonNull Guideline glDetailsCenter,
      @NonNull AppCompatImageView imageView37, @NonNull AppCompatImageView imageView38,
      @NonNull AppCompatImageView imageView39, @NonNull AppCompatImageView imageView40,
      @NonNull TopSectionRowBinding includeCardContent, @NonNull TopAppBarBinding includeAppBar,
      @NonNull LinearLayout llContent, @NonNull BottomDividerRowBinding includeBottomAction,
      @NonNull ScrollView scrollView8,
      @NonNull MaterialTextView textView21, @NonNull MaterialTextView textView22,
      @NonNull MaterialTextView textView24, @NonNull MaterialTextView textView25,
      @NonNull MaterialTextView textView26, @NonNull MaterialTextView textView27,
      @NonNull TextView tvActions, @NonNull TextView tvDetails3,
      @NonNull MaterialTextView tvDetails4, @NonNull MaterialTextView tvDetails5,
      @NonNull TextView tvEditOldPassword, @NonNull MaterialTextView tvOldPassword,
      @NonNull MaterialTextView tvOldPassword1, @NonNull MaterialTextView tvOldPassword2,
      @NonNull View view1, @NonNull View viewLeftDetailsBottom) {
    this.rootView = rootView;
    this.btnAppBarAction = btnAppBarAction;
    this.clDetails = clDetails;
    this.imageView39 = imageView39;
    this.includeCardContent = includeCardContent;
    this.includeAppBar = includeAppBar;
    this.includeBottomAction = includeBottomAction;
    this.textView22 = textView22;
    this.textView25 = textView25;
    this.tvDetails4 = tvDetails4;
    this.tvEditOldPassword = tvEditOldPassword;
    this.view1 = view1;
    this.viewLeftDetailsBottom = viewLeftDetailsBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
