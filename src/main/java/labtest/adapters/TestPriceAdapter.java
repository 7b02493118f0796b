/*
 * Builds each row by hand from item_tests_prices, checking that both text views exist, then writes
 * each TestModel's name and price into them. There is no selection state and no click handling.
 * tests starts as Kotlin's read-only empty list, and nothing here calls a notify method, so
 * callers replace the list and refresh the adapter themselves.
 */
package labtest.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ViewInflater;
import app.ui.binding2.PriceRowBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.service.model.TestModel;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Lists tests together with their price.
 */
public final class TestPriceAdapter extends RecyclerView.Adapter<TestPriceAdapter.TestPriceViewHolder> {

    public List<TestModel> tests = EmptyList.INSTANCE;

    @NonNull
    @Override
    public TestPriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_tests_prices, parent, false);
        // The root must be a ConstraintLayout. It is passed twice to the binding, as its root and
        // as the layout.
        ConstraintLayout layout = (ConstraintLayout) view;
        // Resolved child ids are reported if a required view is missing
        int missingId = R.id.text_tests;
        // missingId moves forward only after each view is found. If text_tests is absent it stays
        // text_tests, and if only text_tests_fees is absent it becomes text_tests_fees.
        AppCompatTextView labelText = ViewBindings.findChildViewById(view, R.id.text_tests);
        if (labelText != null) {
            missingId = R.id.text_tests_fees;
            AppCompatTextView valueText = ViewBindings.findChildViewById(view, R.id.text_tests_fees);
            if (valueText != null) {
                PriceRowBinding binding = new PriceRowBinding(layout, layout, labelText, valueText);
                return new TestPriceViewHolder(binding);
            }
        }
        // getResourceName turns the id into its full resource name so the exception says which
        // view is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull TestPriceViewHolder holder, int position) {
        TestModel item = tests.get(position);
        holder.binding.labelText.setText(item.name);
        // There is no hidePrice option and no null branch here, unlike the lab adapters. The price
        // is converted with String.valueOf exactly as stored.
        holder.binding.valueText.setText(String.valueOf(item.price));
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter. The layout root is
     * its item view.
     */
    public final class TestPriceViewHolder extends RecyclerView.ViewHolder {
        public final PriceRowBinding binding;

        public TestPriceViewHolder(PriceRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
