/*
 * Holds typed references to the views of a screen rooted at a ConstraintLayout: one primary
 * MaterialButton plus three included layouts, each kept as its own binding object. The caller
 * finds every view first and passes them to the constructor, then reads the public final fields.
 * getRoot hands back the root so the caller can attach it or set it as content.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TitledEditTextBinding;
import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActionPanelBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final MaterialButton primaryButton;

  @androidx.annotation.NonNull
  public final TopAppBarBinding leftPanel;

  @androidx.annotation.NonNull
  public final PhotoUploadBinding contentPanel;

  @androidx.annotation.NonNull
  public final TitledEditTextBinding footerPanel;

  /**
   * Every argument is marked non-null and the stored references are final, so each field points at
   * the same view or nested binding for the object's whole life.
   */
  public ActionPanelBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull MaterialButton primaryButton,
      @androidx.annotation.NonNull MaterialCardView card,
      @androidx.annotation.NonNull ConstraintLayout contentLayout,
      @androidx.annotation.NonNull ConstraintLayout footerLayout,
      @androidx.annotation.NonNull TopAppBarBinding leftPanel,
      @androidx.annotation.NonNull PhotoUploadBinding contentPanel,
      @androidx.annotation.NonNull TitledEditTextBinding footerPanel,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @androidx.annotation.NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.leftPanel = leftPanel;
    this.contentPanel = contentPanel;
    this.footerPanel = footerPanel;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout given to the constructor, typed as View as ViewBinding
    // requires.
    return rootView;
  }
}
