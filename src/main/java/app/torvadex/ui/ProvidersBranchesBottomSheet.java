/*
 * Bottom sheet that lists TorvaDexBranchesModel entries in a RecyclerView, shows how many were
 * found, and closes from a cancel button. inflateBinding builds a ListScreenBinding3 by hand,
 * checking that the cancel button, list and summary text exist. initViews then fills a new
 * BranchAdapter from the constructor's list, and the sheet takes half the screen height. Without
 * both a branch list and a selection callback, the sheet dismisses itself as soon as its views are
 * set up.
 */
package app.torvadex.ui;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.model.TorvaDexBranchesModel;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.BranchSelectionHandler;

import java.util.List;
import java.util.Objects;

import app.labs.tests.ClickHandler;
import app.ui.BaseBindingBottomSheetFragment;
import app.ui.binding2.ListScreenBinding3;

public final class ProvidersBranchesBottomSheet extends BaseBindingBottomSheetFragment {

    public static boolean sheetShown = false;

    public BranchAdapter adapter;
    public final List<TorvaDexBranchesModel> branches;
    public final kotlin.jvm.functions.Function1<TorvaDexBranchesModel, kotlin.Unit> onBranchSelected;

    public ProvidersBranchesBottomSheet() {
        // The no-argument form leaves both fields null, which initViews treats as a reason to
        // dismiss; the framework uses this constructor when it recreates the fragment.
        this(null, null);
    }

    public ProvidersBranchesBottomSheet(
            List<TorvaDexBranchesModel> branches,
            kotlin.jvm.functions.Function1<? super TorvaDexBranchesModel, kotlin.Unit>
                    onBranchSelected
    ) {
        this.branches = branches;
        // The cast drops the wildcard; a function that accepts any supertype of the model also
        // accepts the model itself.
        this.onBranchSelected = (kotlin.jvm.functions.Function1<TorvaDexBranchesModel, kotlin.Unit>) onBranchSelected;
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_providers_branches, null, false);
        // id of the first required child that is missing
        int missingId = R.id.ib_cancel;
        AppCompatImageButton cancelButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ib_cancel);
        if (cancelButton != null) {
            missingId = R.id.rv_providers;
            RecyclerView providersList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_providers);
            if (providersList != null) {
                missingId = R.id.text_providers_summary;
                AppCompatTextView summaryText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                        R.id.text_providers_summary);
                if (summaryText != null) {
                    return new ListScreenBinding3((ConstraintLayout) view, cancelButton, providersList, summaryText);
                }
            }
        }
        // For example, if the cancel button and list are found but the summary text is not,
        // missingId is text_providers_summary and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        if (this.branches == null || this.onBranchSelected == null) {
            dismiss();
            return;
        }
        this.adapter = new BranchAdapter(new BranchSelectionHandler(this));
        ((ListScreenBinding3) this.getBinding()).recyclerView.setAdapter(adapter);

        // clearing previous data and update recycler view adapter with new data
        if (!this.adapter.branches.isEmpty()) {
            this.adapter.branches.clear();
        }
        this.adapter.notifyDataSetChanged();
        // Right after the clear the adapter's list is empty, so this adds every branch unless the
        // supplied list is itself empty; for example, three branches give three rows.
        if (!Objects.equals(this.branches, this.adapter.branches)) {
            this.adapter.branches.addAll(this.branches);
        }
        this.adapter.notifyDataSetChanged();
        // setting cancel cross btn
        ((ListScreenBinding3) this.getBinding()).buttonBack.setOnClickListener(new ClickHandler(ProvidersBranchesBottomSheet.this));

        // setting count of found providers text
        ((ListScreenBinding3) this.getBinding()).emptyText.setText(
                String.format(getString(R.string.s_providers_found), String.valueOf(this.branches.size()))
        );
    }

    @Override
    public int computeSheetHeight(DisplayMetrics displayMetrics) {
        // The cast truncates toward zero: 1920 pixels gives 960, and 1921 also gives 960.
        return (int) (displayMetrics.heightPixels * 0.5);
    }
}
