/*
 * Shows a list of network providers in a RecyclerView and reloads it on demand. initViews must run
 * after the binding exists. It creates the adapter, wires the view model's provider LiveData and
 * filter flow to the list, hooks up the floating button and pushes an initial filter update.
 * refresh shows the loading indicator, optionally empties the adapter, then asks the
 * activity-scoped TorvaDexViewModel to fetch providers again. The results arrive through the
 * observers set up in initViews.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.ui.binding2.FabRecyclerBinding;

import app.labs.tests.ClickHandler;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import com.lorvonex.se7etak.model.response.TorvaDexResponse;

import app.torvadex.ui.FilterRequestParams;
import app.torvadex.ui.HiltBaseFragmentVariant;
import app.torvadex.ui.ProviderResponseAdapter;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class TorvaDexListFragment
        extends HiltBaseFragmentVariant<FabRecyclerBinding, TorvaDexViewModel>
        implements Refreshable {
    public static final int INITIAL_STATE = 0;
    public ProviderResponseAdapter adapter;
    public boolean isRefreshing;
    public Function0<Unit> onFinished;

    /**
     * Calling this with clear set to true before initViews has created the adapter throws an
     * uninitialized-property exception, because the adapter only exists after initViews.
     */
    @Override
    public void refresh(boolean clear, boolean includeFilter) {
        showLoading();
        if (clear) {
            ProviderResponseAdapter adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.clearItems();
        }
        // load the providers on the view model scope, failures go to the error handler
        getViewModel().getTorvaDex();
    }

    @Override
    public ViewBinding inflateBinding() {
        // The layout is inflated without a parent, and each required child is then looked up in
        // turn. missingId is moved to the next ID before each lookup, so it always names the view
        // that failed.
        View view = getLayoutInflater().inflate(R.layout.fragment_network_providers_list, null, false);
        int missingId = R.id.extended_fab;
        ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view,
                R.id.extended_fab);
        if (extendedFab != null) {
            missingId = R.id.image_search_not_found;
            AppCompatImageView imageSearchNotFound = (AppCompatImageView) ViewBindings.findChildViewById(view,
                    R.id.image_search_not_found);
            if (imageSearchNotFound != null) {
                missingId = R.id.rv_providers;
                RecyclerView rvProviders = (RecyclerView) ViewBindings.findChildViewById(view,
                        R.id.rv_providers);
                if (rvProviders != null) {
                    missingId = R.id.search_not_fount_container;
                    ConstraintLayout searchNotFoundContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                            R.id.search_not_fount_container);
                    if (searchNotFoundContainer != null) {
                        missingId = R.id.text_no_results_found;
                        AppCompatTextView textNoResultsFound = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.text_no_results_found);
                        if (textNoResultsFound != null) {
                            missingId = R.id.text_results_not_found;
                            AppCompatTextView textResultsNotFound = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    R.id.text_results_not_found);
                            if (textResultsNotFound != null) {
                                return new FabRecyclerBinding((ConstraintLayout) view, extendedFab, imageSearchNotFound,
                                        rvProviders, searchNotFoundContainer, textNoResultsFound, textResultsNotFound);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the RecyclerView is absent,
        // missingId still holds R.id.rv_providers, and the exception message ends with that ID's
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        showLoading();
        getViewModel().loadFilterCriteria();
        // The adapter must be assigned before it is attached to the list and before refresh(true)
        // can clear it. Its item clicks go to a ProviderItemClickAction bound to this fragment.
        this.adapter = new ProviderResponseAdapter(new ProviderItemClickAction(this));
        ViewBinding currentBinding = this.binding;
        // The binding is expected to be set by now; checkNotNull throws if initViews runs before
        // inflation.
        Intrinsics.checkNotNull(currentBinding);
        RecyclerView itemList = ((FabRecyclerBinding) currentBinding).rvProviders;
        ProviderResponseAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        itemList.setAdapter(adapter);
        // Each emitted TorvaDexResponse is handed to ObserveTorvaDexHandler, which holds a
        // reference to this fragment.
        LiveData providersLiveData = getViewModel().providersLiveData;
        ObserveTorvaDexHandler providersObserver =
                new ObserveTorvaDexHandler(this);
        // Observes with the view lifecycle owner, so updates stop once the fragment view is
        // destroyed.
        providersLiveData.observe(getViewLifecycleOwner(), response -> providersObserver.invoke((TorvaDexResponse) response));
        // Filter updates are only collected while the fragment view is at least started.
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner())
                .launchWhenStarted((scope, continuation) -> ObserveFiltersKt.observeFilters(this, continuation));
        ViewBinding buttonBinding = this.binding;
        Intrinsics.checkNotNull(buttonBinding);
        ((FabRecyclerBinding) buttonBinding).extendedFab.setOnClickListener(new ClickHandler(this));
        // Re-posts the current filter parameters with only the first value given as false. In the
        // bit-per-argument scheme of refresh$default, mask 62 = 2+4+8+16+32 flags the five null
        // slots.
        getViewModel().updateFilterRequestParams(
                FilterRequestParams.copy(
                        getViewModel().getFilterRequestParams().getValue(),
                        false, null, null, null, null, null, 62
                )
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        TorvaDexViewModel viewModel = getViewModel();
    }

    @Override
    public void createViewModel() {
        // requireActivity throws if the fragment is not attached. Using the activity as the
        // ViewModelProvider owner gives every fragment of that activity the same
        // TorvaDexViewModel, which outlives this fragment's view.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        setViewModel(new ViewModelProvider(activity).get(TorvaDexViewModel.class));
    }
}
