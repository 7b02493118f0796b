/*
 * Binds a list of programs into cards that show the program title, its first product, its
 * description and image, and up to three label-and-value rows about the subscription.
 * onCreateViewHolder builds the card binding by hand and, if the layout lacks a child view, names
 * the first one missing. onBindViewHolder first maps the subscription status to a date label and a
 * formatted date. It then arranges the rows by subscription type, and finally sets a click
 * listener that hands the program to onProgramClick. Every bound program must carry a non-null
 * subscription.
 */
package app.navigation2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.psp.domain.model.PSPSubscriptionModel;
import com.lorvonex.se7etak.psp.domain.model.ProductModel;
import com.lorvonex.se7etak.psp.domain.model.ProgramModel;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.common.DateFormatter;
import app.ui.binding2.PspProgramItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ProgramAdapter3 extends RecyclerView.Adapter<ProgramAdapter3.ProgramViewHolder> {
    /**
     * Held by reference and read on every count and bind, so the adapter must be notified of
     * changes to this list before they appear.
     */
    public final List<ProgramModel> programs;
    /**
     * Not final, and AdapterClickListener reads it when a card is clicked, so assigning a new
     * callback also affects cards that are already bound.
     */
    public Function1<? super ProgramModel, Unit> onProgramClick;

    public ProgramAdapter3(List<ProgramModel> programs, Function1<? super ProgramModel, Unit> onProgramClick) {
        this.programs = programs;
        this.onProgramClick = onProgramClick;
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to the parent, since RecyclerView attaches the view itself
        // when it lays out the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psp_program_item_layout, parent, false);
        // missingId is moved forward before each lookup, so when a lookup returns null it names
        // the view that failed. The binding is built only when all twelve children are found.
        int missingId = R.id.care_giver_line_divider;
        View careGiverLineDivider = ViewBindings.findChildViewById(view, R.id.care_giver_line_divider);
        if (careGiverLineDivider != null) {
            missingId = R.id.care_giver_program_footer;
            ConstraintLayout careGiverProgramFooter = (ConstraintLayout) ViewBindings.findChildViewById(view,
                    R.id.care_giver_program_footer);
            if (careGiverProgramFooter != null) {
                missingId = R.id.first_label;
                TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, R.id.first_label);
                if (firstLabel != null) {
                    missingId = R.id.first_value;
                    TextView firstValue = (TextView) ViewBindings.findChildViewById(view, R.id.first_value);
                    if (firstValue != null) {
                        missingId = R.id.iv_program;
                        ImageView ivProgram = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_program);
                        if (ivProgram != null) {
                            missingId = R.id.second_label;
                            TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, R.id.second_label);
                            if (secondLabel != null) {
                                missingId = R.id.second_value;
                                TextView secondValue = (TextView) ViewBindings.findChildViewById(view, R.id.second_value);
                                if (secondValue != null) {
                                    missingId = R.id.third_label;
                                    TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, R.id.third_label);
                                    if (thirdLabel != null) {
                                        missingId = R.id.third_value;
                                        TextView thirdValue = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.third_value);
                                        if (thirdValue != null) {
                                            missingId = R.id.tv_description;
                                            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_description);
                                            if (tvDescription != null) {
                                                missingId = R.id.tv_product_name;
                                                TextView tvProductName = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_product_name);
                                                if (tvProductName != null) {
                                                    missingId = R.id.tv_title;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        // The root cast requires the inflated layout to be a
                                                        // MaterialCardView.
                                                        PspProgramItemBinding binding = new PspProgramItemBinding(
                                                                (MaterialCardView) view, careGiverLineDivider,
                                                                careGiverProgramFooter, firstLabel, firstValue,
                                                                ivProgram, secondLabel, secondValue, thirdLabel,
                                                                thirdValue, tvDescription, tvProductName, tvTitle);
                                                        return new ProgramViewHolder(binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if first_label is absent, missingId
        // still holds first_label and the message names it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ProgramModel program = programs.get(position);
        Intrinsics.checkNotNullParameter(program, "program");
        PspProgramItemBinding binding = holder.binding;
        binding.tvTitle.setText(program.name);
        List<ProductModel> products = program.products;
        // Only the first product is shown. With null or empty products the name view is cleared.
        if (products != null && !products.isEmpty()) {
            binding.tvProductName.setText(products.get(0).name);
        } else {
            binding.tvProductName.setText("");
        }
        binding.tvDescription.setText(program.shortDescription);
        // Glide fetches the image at imagePath in the background and puts it into ivProgram.
        Glide.with(binding.getRoot()).load(program.imagePath).into(binding.ivProgram);
        PSPSubscriptionModel subscription = program.subscription;
        // A program without a subscription throws NullPointerException here, before any row is
        // filled.
        Intrinsics.checkNotNull(subscription);
        Integer statusId = subscription.statusId;
        String emptyText = "";
        String dateLabel;
        String dateValue;
        // only deactivated subscriptions may show the last medication delivery date
        boolean isDeactivated;
        // Status 1 shows the submission date from creationDate, status 2 the activation date from
        // activationDate, and statuses 3 to 6 the deactivation date from cancellationDate. A null
        // or any other status leaves both label and value empty. Dates are parsed with the pattern
        // yyyy-MM-dd'T'HH:mm:ss and shown as day, short month and year, then a bar, then a 12-hour
        // time with AM or PM.
        if (statusId == null || statusId != 1) {
            if (statusId == null || statusId != 2) {
                if (statusId != null && (statusId == 3 || statusId == 4 || statusId == 5 || statusId == 6)) {
                    dateLabel = binding.getRoot().getContext().getString(R.string.deactivation_date);
                    Intrinsics.checkNotNullExpressionValue(dateLabel, "root.context.getString(R.string.deactivation_date)");
                    dateValue = DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy '|' hh:mm a", program.subscription.cancellationDate);
                    // A null formatted date throws here instead of showing blank text; the same
                    // check follows each formatDate call below.
                    Intrinsics.checkNotNull(dateValue);
                    isDeactivated = true;
                } else {
                    isDeactivated = false;
                    dateLabel = "";
                    dateValue = "";
                }
            } else {
                dateLabel = binding.getRoot().getContext().getString(R.string.activation_date);
                Intrinsics.checkNotNullExpressionValue(dateLabel, "root.context.getString(R.string.activation_date)");
                dateValue = DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy '|' hh:mm a", program.subscription.activationDate);
                Intrinsics.checkNotNull(dateValue);
                isDeactivated = false;
            }
        } else {
            dateLabel = binding.getRoot().getContext().getString(R.string.submission_date);
            Intrinsics.checkNotNullExpressionValue(dateLabel, "root.context.getString(R.string.submission_date)");
            dateValue = DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy '|' hh:mm a", program.subscription.creationDate);
            Intrinsics.checkNotNull(dateValue);
            isDeactivated = false;
        }

        Integer typeId = program.subscription.typeId;
        // Type 1 puts the status date in the first row. Type 2 puts the patient name there and
        // moves the status date to the second or third row. A null or any other type sets none of
        // the rows.
        if (typeId == null || typeId != 1) {
            if (typeId != null && typeId == 2) {
                binding.firstLabel.setText(binding.getRoot().getContext().getString(R.string.patient_name));
                TextView firstValue = binding.firstValue;
                String patientName = program.subscription.patientName;
                // A null patient name shows as empty text.
                firstValue.setText(patientName != null ? patientName : emptyText);
                binding.secondLabel.setVisibility(View.VISIBLE);
                binding.secondValue.setVisibility(View.VISIBLE);
                String lastDeliveryDate = program.subscription.lastMedicationDeliveryDate;
                // When the status is deactivated and a delivery date exists, type 2 uses three
                // rows: the patient name, the last delivery as full month name and day, and the
                // deactivation date. Otherwise the status date takes the second row and the third
                // row is hidden.
                if (isDeactivated && !(lastDeliveryDate == null || lastDeliveryDate.length() == 0)) {
                    binding.secondLabel.setText(binding.getRoot().getContext().getString(R.string.last_medication_delivery));
                    TextView secondValue = binding.secondValue;
                    String formattedDeliveryDate = DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss", "MMMM d", program.subscription.lastMedicationDeliveryDate);
                    Intrinsics.checkNotNull(formattedDeliveryDate);
                    secondValue.setText(formattedDeliveryDate);
                    binding.thirdLabel.setText(dateLabel);
                    binding.thirdValue.setText(dateValue);
                    binding.thirdLabel.setVisibility(View.VISIBLE);
                    binding.thirdValue.setVisibility(View.VISIBLE);
                } else {
                    binding.secondLabel.setText(dateLabel);
                    binding.secondValue.setText(dateValue);
                    binding.thirdLabel.setVisibility(View.GONE);
                    binding.thirdValue.setVisibility(View.GONE);
                }
            }
        } else {
            binding.firstLabel.setText(dateLabel);
            binding.firstValue.setText(dateValue);
            String lastDeliveryDate = program.subscription.lastMedicationDeliveryDate;
            // For type 1, the second row appears only for a deactivated subscription with a
            // non-empty delivery date, and the third row is always hidden.
            if (isDeactivated && !(lastDeliveryDate == null || lastDeliveryDate.length() == 0)) {
                binding.secondLabel.setVisibility(View.VISIBLE);
                binding.secondValue.setVisibility(View.VISIBLE);
                binding.secondLabel.setText(binding.getRoot().getContext().getString(R.string.last_medication_delivery));
                TextView secondValue = binding.secondValue;
                String formattedDeliveryDate = DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss", "MMMM d", program.subscription.lastMedicationDeliveryDate);
                Intrinsics.checkNotNull(formattedDeliveryDate);
                secondValue.setText(formattedDeliveryDate);
            } else {
                binding.secondLabel.setVisibility(View.GONE);
                binding.secondValue.setVisibility(View.GONE);
            }
            binding.thirdLabel.setVisibility(View.GONE);
            binding.thirdValue.setVisibility(View.GONE);
        }

        // A new listener is built on every bind, so a recycled card always reports the program now
        // at its position. Kind 0 sends the click to onProgramClick.
        binding.getRoot().setOnClickListener(new AdapterClickListener(this, program));
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, with no extra header or footer row.
        return programs.size();
    }

    /**
     * Keeps the hand-built binding so that onBindViewHolder can reach every card view without
     * further lookups.
     */
    public final class ProgramViewHolder extends RecyclerView.ViewHolder {
        public final PspProgramItemBinding binding;

        public ProgramViewHolder(PspProgramItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
