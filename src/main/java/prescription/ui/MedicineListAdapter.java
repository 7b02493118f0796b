/*
 * Shows prescribed medicines in a RecyclerView, one card per MedicinesModel. onCreateViewHolder
 * inflates medicine_item and gathers its child views into a MedicineGroupBinding. onBindViewHolder
 * fills that binding's title, chronic button and three icon-and-text rows from the item at the
 * given position. The medicines list is public and is read on every bind and count, so code that
 * changes it must call a notify method afterwards, as the back-press callback does.
 */
package prescription.ui;

import app.adapter.ViewInflater;
import app.common.LocalizationManager;
import app.ui.binding2.MedicineFrequencyBinding;
import app.ui.binding2.MedicineGroupBinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.MedicinesModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MedicineListAdapter
    extends RecyclerView.Adapter<MedicineListAdapter.MedicineViewHolder> {

  /**
   * Starts empty, so the list shows nothing until items are added.
   */
  public List<MedicinesModel> medicines = new ArrayList<>();

  @NonNull
  @Override
  public MedicineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself.
    View view = ViewInflater.inflate(parent, R.layout.medicine_item, parent, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int missingId = R.id.btn_is_chronic;
    MaterialButton button = ViewBindings.findChildViewById(view, R.id.btn_is_chronic);
    if (button != null) {
      missingId = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, R.id.divider);
      if (divider != null) {
        missingId = R.id.drug_time_layout;
        View drugTimeView = ViewBindings.findChildViewById(view, R.id.drug_time_layout);
        if (drugTimeView != null) {
          // The three rows share one layout: drug_time_layout becomes firstItem, frequency_layout
          // becomes secondItem and period_layout becomes thirdItem.
          MedicineFrequencyBinding firstItem = MedicineFrequencyBinding.bind(drugTimeView);
          missingId = R.id.frequency_layout;
          View frequencyView = ViewBindings.findChildViewById(view, R.id.frequency_layout);
          if (frequencyView != null) {
            MedicineFrequencyBinding secondItem = MedicineFrequencyBinding.bind(frequencyView);
            missingId = R.id.period_layout;
            View periodView = ViewBindings.findChildViewById(view, R.id.period_layout);
            if (periodView != null) {
              MedicineFrequencyBinding thirdItem = MedicineFrequencyBinding.bind(periodView);
              missingId = R.id.text_medicine_name;
              MaterialTextView titleText = ViewBindings.findChildViewById(view, R.id.text_medicine_name);
              if (titleText != null) {
                // The root view is cast to MaterialCardView, so medicine_item must have a card at
                // its root.
                MedicineGroupBinding binding = new MedicineGroupBinding((MaterialCardView) view, button,
                    divider, firstItem, secondItem, thirdItem, titleText);
                return new MedicineViewHolder(binding);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and missingId then holds that view's id; for
    // example, a layout without period_layout reports the period_layout resource name.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override
  public void onBindViewHolder(@NonNull MedicineViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    MedicinesModel item = medicines.get(position);
    Intrinsics.checkNotNullParameter(item, "item");
    MedicineGroupBinding binding = holder.binding;

    binding.titleText.setText(item.productName);

    boolean isChronic = item.isChronic;
    MaterialButton btnIsChronic = binding.button;
    Intrinsics.checkNotNullExpressionValue(btnIsChronic, "btnIsChronic");
    // GONE rather than INVISIBLE, so cards for non-chronic medicines do not keep the button's
    // space.
    btnIsChronic.setVisibility(isChronic ? View.VISIBLE : View.GONE);

    MedicineFrequencyBinding secondItem = binding.secondItem;
    // The frequency row fills the two-argument s_s string with frequency and unit.
    secondItem.textMedicineFrequency.setText(String.format(LocalizationManager.instance.getString(R.string.s_s),
            Arrays.copyOf(new Object[]{item.frequency, item.unit}, 2)));

    secondItem.imageMedicine.setImageDrawable(
        AppCompatResources.getDrawable(secondItem.getRoot().getContext(), R.drawable.ic_drug_unit)
    );

    MedicineFrequencyBinding firstItem = binding.firstItem;
    // A null or empty drugTime shows the localized none string instead of a formatted time.
    firstItem.textMedicineFrequency.setText(item.drugTime == null || item.drugTime.isEmpty() ?
        LocalizationManager.instance.getString(R.string.none) : String.format(LocalizationManager.instance.getString(R.string.s), item.drugTime));

    firstItem.imageMedicine.setImageDrawable(
        AppCompatResources.getDrawable(firstItem.getRoot().getContext(), R.drawable.ic_drug_time)
    );

    MedicineFrequencyBinding thirdItem = binding.thirdItem;
    // The period row fills for_s_s with period and periodDuration.
    thirdItem.textMedicineFrequency.setText(String.format(LocalizationManager.instance.getString(R.string.for_s_s),
        Arrays.copyOf(new Object[]{item.period, item.periodDuration}, 2))
    );

    thirdItem.imageMedicine.setImageDrawable(
        AppCompatResources.getDrawable(thirdItem.getRoot().getContext(), R.drawable.ic_drug_duration)
    );
  }

  @Override
  public int getItemCount() {
    // Sized straight from medicines, so each position passed to onBindViewHolder indexes it
    // directly.
    return medicines.size();
  }

  public final class MedicineViewHolder extends RecyclerView.ViewHolder {
    public final MedicineGroupBinding binding;

    public MedicineViewHolder(MedicineGroupBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
