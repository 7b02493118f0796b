/*
 * Binds a list of PrescriptionMedicationModel items to RxItemBinding2 rows. Each row's name view
 * and value text are filled from one model, and the row count follows the list size.
 */
package app.prescription;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.RxItemBinding2;
import app.ui.list.TextViewHelper;

import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionMedicationModel;

import java.util.List;

public final class PrescriptionMedicationAdapter extends RecyclerView.Adapter<PrescriptionMedicationAdapter.PrescriptionMedicationViewHolder> {
    @Override
    public void onBindViewHolder(PrescriptionMedicationAdapter.PrescriptionMedicationViewHolder holder, int position) {
        PrescriptionMedicationModel model = medications.get(position);
        // Appends, after whatever the helper's builder holds: units, a space, timesNumber, the
        // fixed Arabic literal, repeatingNumber, a space and drugTime.
        String text = TextViewHelper.setTextAndCreateBuilder(holder.binding.nameText, model.productName).append(model.units).append(' ').append(model.timesNumber).append(" مرة في ").append(model.repeatingNumber).append(' ').append(model.drugTime).toString();
        holder.binding.valueText.setText(text);
    }

    @Override
    public PrescriptionMedicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrescriptionMedicationAdapter.PrescriptionMedicationViewHolder(RxItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return medications.size();
    }

    /**
     * The same list reference the caller passed. getItemCount and onBindViewHolder both index it,
     * so positions must stay within its size.
     */
    public final List<PrescriptionMedicationModel> medications;

    public final class PrescriptionMedicationViewHolder extends RecyclerView.ViewHolder {
        public final RxItemBinding2 binding;

        public PrescriptionMedicationViewHolder(RxItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public PrescriptionMedicationAdapter(List<PrescriptionMedicationModel> medications) {
        this.medications = medications;
    }
}
