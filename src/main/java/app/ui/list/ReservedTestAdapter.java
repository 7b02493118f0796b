/*
 * Shows a list of reserved lab tests, one item_reserved_test row each, and passes taps back
 * through the two callbacks given to the constructor. onBindViewHolder fills a row from the
 * ReservedTestModel at its position: patient, lab name, test counts, fees, visit location, and the
 * centre logo, which Glide loads into a ReservedTestImageTarget kept per holder. When
 * isResultsMode is TRUE, location and fees are hidden, and either the results button or a
 * missing-results text shows. Taps go through ReservedTestClickListener, which calls
 * onViewResultsClicked with the result paths or onItemClicked with the whole model.
 */
package app.ui.list;

import app.adapter.GlideHelper;
import app.adapter.ResourceTextBuilder;
import app.common.LocalizationManager;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.LabResultBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.domain.model.CenterModel;
import com.lorvonex.se7etak.booking.domain.model.ReservedTestModel;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ReservedTestAdapter extends RecyclerView.Adapter<ReservedTestAdapter.ReservedTestViewHolder> {
    /**
     * Only TRUE changes visibility; FALSE and null leave the results, location and fees views
     * untouched.
     */
    public final Boolean isResultsMode;
    public final List<ReservedTestModel> items;
    public final Function1<ReservedTestModel, Unit> onItemClicked;
    /**
     * Receives the tapped item's resultPaths list.
     */
    public final Function1<List<String>, Unit> onViewResultsClicked;

    public ReservedTestAdapter(List<ReservedTestModel> list, Function1<? super ReservedTestModel, Unit> onItemClicked, Function1<? super List<String>, Unit> onViewResultsClicked, Boolean isResultsMode) {
        // The list and both callbacks must not be null; isResultsMode may be null.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onItemClicked, "onIemClicked");
        Intrinsics.checkNotNullParameter(onViewResultsClicked, "onViewResultsClicked");
        this.items = list;
        this.onItemClicked = (Function1<ReservedTestModel, Unit>) onItemClicked;
        this.onViewResultsClicked = (Function1<List<String>, Unit>) (Function1) onViewResultsClicked;
        this.isResultsMode = isResultsMode;
    }

    @Override
    public void onBindViewHolder(ReservedTestViewHolder holder, int position) {
        String result;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ReservedTestModel item = this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        if (Intrinsics.areEqual(this.isResultsMode, Boolean.TRUE)) {
            holder.binding.testLocationLayout.setVisibility(View.GONE);
            holder.binding.testFeesLayout.setVisibility(View.GONE);
            // Any non-null resultPaths, even an empty list, shows the button.
            if (item.resultPaths != null) {
                holder.binding.viewResultsButton.setVisibility(View.VISIBLE);
                holder.binding.missingResultsText.setVisibility(View.GONE);
            } else {
                holder.binding.viewResultsButton.setVisibility(View.GONE);
                holder.binding.missingResultsText.setVisibility(View.VISIBLE);
            }
        }
        holder.binding.patientNameText.setText(item.patientName);
        // Example: centre Center A and area North give Center A - North. Without a centre only the
        // area shows, and without an area the centre name is set alone, or null.
        if (item.branchArea != null) {
            StringBuilder sb = new StringBuilder();
            CenterModel centerModel = item.center;
            result = (centerModel != null ? sb.append(centerModel.name).append(" - ") : sb).append(item.branchArea).toString();
        } else {
            CenterModel centerModel2 = item.center;
            result = centerModel2 != null ? centerModel2.name : null;
        }
        // labNameText gets the lab name, and the empty builder returned then starts the count
        // text: for 3 tests, 3 and a space, followed by whatever appendResourceString adds for
        // lab_tests.
        StringBuilder testsCountBuilder = TextViewHelper.setTextAndCreateBuilder(holder.binding.labNameText, result).append(item.numberOfTestsSelected).append(' ');
        LocalizationManager localizationManager = LocalizationManager.instance;
        if (localizationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        holder.binding.testsCountText.setText(ResourceTextBuilder.appendResourceString(localizationManager, R.string.lab_tests, testsCountBuilder));
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(holder.itemView).asDrawable();
        CenterModel centerModel3 = item.center;
        // Loads the centre logo, or null without a centre, through GlideHelper.loadColor with a
        // placeholder drawable.
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) GlideHelper.loadColor(Color.BLACK, requestBuilder.load(centerModel3 != null ? centerModel3.logo : null), true)).placeholder(2131231068);
        // A rebound row drops its earlier request, so a late logo cannot land on it.
        if (holder.imageTarget != null) {
            com.bumptech.glide.Glide.with(holder.itemView).clear(holder.imageTarget);
        }
        // A new target on each bind, kept on the holder so that the next bind can clear it.
        holder.imageTarget = new ReservedTestImageTarget(holder);
        request.into(holder.imageTarget);
        // A second count text, built the same way with the tests string, for testsLabel.
        StringBuilder sb3 = new StringBuilder().append(item.numberOfTestsSelected).append(' ');
        LocalizationManager localizationManager2 = LocalizationManager.instance;
        if (localizationManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        holder.binding.testsLabel.setText(ResourceTextBuilder.appendResourceString(localizationManager2, R.string.tests, sb3));
        String fees;
        // Missing fees show not_available; otherwise the text is the amount, a space and the egp
        // string, for example 250 followed by the egp text.
        if (item.totalFees == null) {
            LocalizationManager localizationManager3 = LocalizationManager.instance;
            if (localizationManager3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            fees = localizationManager3.getString(R.string.not_available);
        } else {
            StringBuilder feesBuilder = new StringBuilder().append(item.totalFees).append(' ');
            LocalizationManager localizationManager3 = LocalizationManager.instance;
            if (localizationManager3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            fees = ResourceTextBuilder.appendResourceString(localizationManager3, R.string.egp, feesBuilder);
        }
        holder.binding.testFeesText.setText(fees);
        holder.binding.visitLocationText.setText(item.testLocation);
        // The results button is wired on every row, also when it is hidden; a tap on the whole
        // card passes the item to onItemClicked.
        holder.binding.viewResultsButton.setOnClickListener(new ReservedTestClickListener(this, item, 0));
        holder.binding.rootCard.setOnClickListener(new ReservedTestClickListener(this, item, 1));
    }

    @Override
    public ReservedTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, because RecyclerView adds the row itself, then wrapped by
        // LabResultBinding.bind.
        return new ReservedTestViewHolder(LabResultBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserved_test, parent, false)));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class ReservedTestViewHolder extends RecyclerView.ViewHolder {
        public final LabResultBinding binding;
        /**
         * The Glide target from this holder's latest bind; null before the first bind.
         */
        private ReservedTestImageTarget imageTarget;

        public ReservedTestViewHolder(LabResultBinding labResultBinding) {
            super(labResultBinding.rootCard);
            this.binding = labResultBinding;
        }
    }
}
