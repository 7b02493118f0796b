/*
 * Exposes a ConstraintLayout form with save and cancel buttons, a nested toolbar, two dropdown
 * rows each paired with a text input row, and two switches. The two cards passed to the
 * constructor are kept in no field, and every kept reference is final, so the binding must be
 * rebuilt if the layout is inflated again.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TopAppBarBinding toolbar;

  /**
   * rowA and rowB are nested DropdownFieldBinding objects, and rowAText and rowBText are
   * InputFieldBinding objects, not views, so their inner views and roots come from those bindings'
   * own fields and getRoot.
   */
  @NonNull
  public final DropdownFieldBinding rowA;

  @NonNull
  public final InputFieldBinding rowAText;

  @NonNull
  public final DropdownFieldBinding rowB;

  @NonNull
  public final InputFieldBinding rowBText;

  @NonNull
  public final SwitchMaterial switchA;

  @NonNull
  public final SwitchMaterial switchB;

  public SettingsBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton saveButton,
      @NonNull MaterialButton cancelButton, @NonNull MaterialCardView cardA,
      @NonNull MaterialCardView cardB, @NonNull TopAppBarBinding toolbar,
      @NonNull DropdownFieldBinding rowA, @NonNull InputFieldBinding rowAText,
      @NonNull DropdownFieldBinding rowB, @NonNull InputFieldBinding rowBText,
      @NonNull SwitchMaterial switchA, @NonNull SwitchMaterial switchB) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.toolbar = toolbar;
    this.rowA = rowA;
    this.rowAText = rowAText;
    this.rowB = rowB;
    this.rowBText = rowBText;
    this.switchA = switchA;
    this.switchB = switchB;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
