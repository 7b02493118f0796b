/*
 * Binds a MaterialCardView group to a button, a divider, a title and three rows, each row held as
 * its own MedicineFrequencyBinding. A row's views are reached through that object, as in
 * secondItem.textMedicineFrequency, and such a row binding can be built by calling
 * MedicineFrequencyBinding.bind on the row's root. getRoot returns the card.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class MedicineGroupBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final MedicineFrequencyBinding firstItem;

  @NonNull
  public final MedicineFrequencyBinding secondItem;

  @NonNull
  public final MedicineFrequencyBinding thirdItem;

  @NonNull
  public final MaterialTextView titleText;

  public MedicineGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull View divider,
      @NonNull MedicineFrequencyBinding firstItem, @NonNull MedicineFrequencyBinding secondItem,
      @NonNull MedicineFrequencyBinding thirdItem, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
