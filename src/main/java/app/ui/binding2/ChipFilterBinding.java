/*
 * Gives typed access to a LinearLayout screen with two buttons, seven chip groups and a footer
 * that is itself a nested binding. Every reference is final and set once in the constructor, so a
 * new instance is needed whenever the layout is inflated again.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class ChipFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ChipGroup chipGroup1;

  @NonNull
  public final ChipGroup chipGroup2;

  @NonNull
  public final ChipGroup chipGroup3;

  @NonNull
  public final ChipGroup chipGroup4;

  @NonNull
  public final ChipGroup chipGroup5;

  @NonNull
  public final ChipGroup chipGroup6;

  @NonNull
  public final ChipGroup chipGroup7;

  /**
   * The footer is an ActionBarBinding rather than a view, so its inner views come from that
   * binding's fields and its root from its own getRoot.
   */
  @NonNull
  public final ActionBarBinding footer;

  /**
   * The arguments are positional and many share a type, so swapping two chip groups still compiles
   * but binds the wrong view; the two trailing LinearLayout arguments are kept in no field.
   */
  public ChipFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull ChipGroup chipGroup1,
      @NonNull ChipGroup chipGroup2, @NonNull ChipGroup chipGroup3, @NonNull ChipGroup chipGroup4,
      @NonNull ChipGroup chipGroup5, @NonNull ChipGroup chipGroup6, @NonNull ChipGroup chipGroup7,
      @NonNull ActionBarBinding footer, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.chipGroup1 = chipGroup1;
    this.chipGroup2 = chipGroup2;
    this.chipGroup3 = chipGroup3;
    this.chipGroup4 = chipGroup4;
    this.chipGroup5 = chipGroup5;
    this.chipGroup6 = chipGroup6;
    this.chipGroup7 = chipGroup7;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
