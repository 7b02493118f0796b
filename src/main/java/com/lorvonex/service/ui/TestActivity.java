/*
 * Builds a screen with an app-bar toolbar above a ViewPager2 and configures it from the routeId
 * intent extra. setupUi stores the route in the TestsViewModel and in selectedRouteId, sets the
 * toolbar title and logs a SelectCategory event. It then shows a close item that finishes the
 * activity and hands the route to the pager adapter. Swiping is turned off, and the view model's
 * index is set to 0 and observed through a TestsObserver.
 */
package com.lorvonex.service.ui;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.R;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Pair;

import app.modules.core.databinding.AppBarBinding;
import app.modules.service.databinding.ActivityTestBinding;
import com.lorvonex.core.base.BaseActivity;
import app.modules.service.ui.PageChangeCallback;
import app.modules.service.ui.TestsObserver;
import app.modules.service.ui.TestsPagerAdapter;

import app.common.LocalizationManager;

public final class TestActivity extends BaseActivity {

    /**
     * Starts at 1, but setupUi overwrites it with the routeId extra before the pager adapter reads
     * it.
     */
    public int selectedRouteId = 1;

    @Override
    public ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_test, null, false);
        // Each required child is looked up in turn, and the first one that is missing aborts with
        // a NullPointerException naming its resource id.
        View appbarView = rootView.findViewById(R.id.appbar_layout);
        if (appbarView != null) {
            AppBarBinding appBar = AppBarBinding.bind(appbarView);
            ViewPager2 viewPager = rootView.findViewById(R.id.viewpager);
            if (viewPager != null) {
                ActivityTestBinding binding = new ActivityTestBinding((ConstraintLayout) rootView, appBar, viewPager);
                return binding;
            } else {
                String missingId = rootView.getResources().getResourceName(R.id.viewpager);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else {
            String missingId = rootView.getResources().getResourceName(R.id.appbar_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public void setupUi() {

        // Falls back to 2, the lab-test route, when the intent carries no routeId.
        int id = getIntent().getIntExtra("routeId", 2);
        ((TestsViewModel) getViewModel()).testTypeId = id;
        selectedRouteId = id;

        // routeId 1 shows the COVID tests, 2 the lab tests
        switch (id) {
            // A routeId other than 1 or 2 matches neither case, so the title is left as it is and
            // no SelectCategory event is logged, but the rest of the setup still runs.
            case 1:
                MaterialToolbar toolbar1 = ((ActivityTestBinding) getBinding()).appbarLayout.topAppBar;
                toolbar1.setTitle(LocalizationManager.instance.getString(R.string.COVIDTests));
                openSelectCategory("PCR");
                break;
            case 2:
                MaterialToolbar toolbar2 = ((ActivityTestBinding) getBinding()).appbarLayout.topAppBar;
                toolbar2.setTitle(LocalizationManager.instance.getString(R.string.labTests));
                openSelectCategory("LapTests");
                break;
        }
        ((ActivityTestBinding) getBinding()).appbarLayout.topAppBar.setNavigationIcon(null);
        // With the navigation icon cleared, the close item is made visible in its place, and
        // clicking it finishes the activity.
        MenuItem closeItem = ((ActivityTestBinding) getBinding()).appbarLayout.topAppBar.getMenu().findItem(R.id.item_close);
        closeItem.setVisible(true);
        ((ActivityTestBinding) getBinding()).appbarLayout.topAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                if (it.getItemId() == R.id.item_close) {
                    TestActivity.this.finish();
                    return true;
                }

                // Other items return false, so this listener leaves them unconsumed.
                return false;
            }
        });
        ViewPager2 viewPager = ((ActivityTestBinding) getBinding()).viewpager;
        // The adapter receives selectedRouteId, set from the same extra as the view model's
        // testTypeId, so both work with one route.
        viewPager.setAdapter(new TestsPagerAdapter(this.selectedRouteId, this));
        ViewPager2 viewPager2 = ((ActivityTestBinding) getBinding()).viewpager;
        // With user input disabled, the pager cannot be swiped, so pages change only when code
        // sets the current item.
        viewPager2.setUserInputEnabled(false);
        ((ActivityTestBinding) getBinding()).viewpager.registerOnPageChangeCallback(new PageChangeCallback());
        ((TestsViewModel) getViewModel()).setIndex(0);
        ((TestsViewModel) getViewModel()).index.observe(this, new TestsObserver<>(this));

    }

    public final void openSelectCategory(String type) {
        // Logs a SelectCategory event whose bundle holds a single CategoryType entry, for example
        // "PCR" when routeId is 1.
        logEvent("SelectCategory", BundleKt.bundleOf(new Pair<>("CategoryType", type)));
    }


    @Override
    public void initViewModel() {
        // A ViewModelProvider scoped to this activity returns the same TestsViewModel across
        // configuration changes.
        ViewModel viewModel = new ViewModelProvider(this).get(TestsViewModel.class);
        setViewModel((BaseViewModel) viewModel);
    }


}
