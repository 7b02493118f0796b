/*
 * Collects the views of a filter screen under a LinearLayout root. These are a header from an
 * included action bar, a ChipGroup, three CardChoiceBinding entries, a SettingsBinding summary,
 * and apply and reset buttons. Nested bindings arrive already built, so constructing this object
 * does no view lookup. getRoot returns the root layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class ChipFilterBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ActionBarBinding headerBinding;

  @NonNull
  public final CardChoiceBinding firstChipBinding;

  @NonNull
  public final CardChoiceBinding secondChipBinding;

  @NonNull
  public final CardChoiceBinding thirdChipBinding;

  @NonNull
  public final SettingsBinding summaryBinding;

  public ChipFilterBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton applyButton,
      @NonNull MaterialButton resetButton, @NonNull ChipGroup chipGroup,
      @NonNull ActionBarBinding headerBinding, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull CardChoiceBinding firstChipBinding,
      @NonNull CardChoiceBinding secondChipBinding, @NonNull CardChoiceBinding thirdChipBinding,
      @NonNull SettingsBinding summaryBinding, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView hintView, @NonNull TextView footerView) {
    // The two row layouts and the four text views are constructor parameters only. Callers who
    // need them must look them up from rootView.
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.chipGroup = chipGroup;
    this.headerBinding = headerBinding;
    this.firstChipBinding = firstChipBinding;
    this.secondChipBinding = secondChipBinding;
    this.thirdChipBinding = thirdChipBinding;
    this.summaryBinding = summaryBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
