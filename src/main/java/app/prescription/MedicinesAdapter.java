/*
 * Shows a list of MedicinesModel rows in a RecyclerView, one RxItemBinding2 per row. nameText and
 * productName go to TextViewHelper, and the builder it returns gathers the dosage fields into one
 * string for the value view.
 */
package app.prescription;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.RxItemBinding2;
import app.ui.list.TextViewHelper;

import com.lorvonex.se7etak.emr.prescriptions.domain.model.MedicinesModel;

import java.util.List;

public final class MedicinesAdapter extends RecyclerView.Adapter<MedicinesAdapter.MedicinesViewHolder> {

    @Override
    public MedicinesAdapter.MedicinesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MedicinesAdapter.MedicinesViewHolder(RxItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MedicinesAdapter.MedicinesViewHolder holder, int position) {
        MedicinesModel model = medicines.get(position);
        // Appends, after whatever the helper's builder holds: frequency, " * ", frequencyDuration,
        // " - ", period, a space, periodDuration, a space, drugTime. For example, 1, 3, 7, days
        // and after meals give "1 * 3 - 7 days after meals".
        String text = TextViewHelper.setTextAndCreateBuilder(holder.binding.nameText, model.productName).append(model.frequency).append(" * ").append(model.frequencyDuration).append(" - ").append(model.period).append(' ').append(model.periodDuration).append(' ').append(model.drugTime).toString();
        holder.binding.valueText.setText(text);
    }

    @Override
    public int getItemCount() {
        return medicines.size();
    }

    /**
     * Read on every bind and count; the adapter keeps the caller's list reference as given.
     */
    public final List<MedicinesModel> medicines;

    public MedicinesAdapter(List<MedicinesModel> medicines) {
        this.medicines = medicines;
    }

    public final class MedicinesViewHolder extends RecyclerView.ViewHolder {

        public final RxItemBinding2 binding;

        public MedicinesViewHolder(RxItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
