/*
 * Inflates the activity_main layout into its binding and attaches an AnyViewModel scoped to the
 * activity. When setupUi runs, it opens SplashActivity and finishes itself, so this screen only
 * forwards to the splash screen.
 */
package com.lorvonex.se7etak.ui;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.splash.SplashActivity;

import com.lorvonex.core.base.BaseActivity;
import app.modules.main.databinding.ActivityMainBinding;

public final class MainActivity extends BaseActivity {
    @Override
    public ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        if (rootView != null) {
            // The layout root is cast to ConstraintLayout, so the root of activity_main must be
            // that type or the cast fails.
            return new ActivityMainBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public void initViewModel() {
        ViewModel viewModel = new ViewModelProvider(this).get(AnyViewModel.class);
        setViewModel((BaseViewModel) viewModel);
    }

    @Override
    public void setupUi() {
        startActivity(new Intent(this, SplashActivity.class));
        // Finishing right after startActivity takes this activity off the back stack, so going
        // back from the splash screen does not land here.
        finish();
    }
}
