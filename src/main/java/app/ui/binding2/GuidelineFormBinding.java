/*
 * Binds a form screen built on a ConstraintLayout with a guideline, an included top app bar, a
 * CardTextBinding footer and a submit button. Apart from the root, only the submit button and the
 * two nested bindings are kept. The guideline, the image and the five text views passed in are
 * reachable only through rootView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;

public final class GuidelineFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TopAppBarBinding includedBinding;

  @NonNull
  public final CardTextBinding footerBinding;

  public GuidelineFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull Guideline guideline,
      @NonNull ImageView iconView, @NonNull TopAppBarBinding includedBinding,
      @NonNull CardTextBinding footerBinding, @NonNull AppCompatTextView labelView,
      @NonNull AppCompatTextView valueView, @NonNull AppCompatTextView hintView,
      @NonNull AppCompatTextView detailView, @NonNull AppCompatTextView noteView) {
    // Nested bindings are stored as given, so their views are reached through includedBinding and
    // footerBinding, not through fields here.
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.includedBinding = includedBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
