/*
 * Connects a fragment to Hilt by creating a FragmentComponentManager on first use and putting a
 * wrapped context in front of the fragment's own context and inflater. Either onAttach overload
 * calls inject(), which builds the wrapper once and then runs the CovidFragmentInjector a single
 * time. Afterwards getContext() returns the wrapper, and default view-model creation is routed
 * through Hilt's fragment factory. Because inject() casts this to CovidFragment, only that
 * subclass may extend it.
 */
package com.lorvonex.service.ui.covid;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.modules.service.ui.covid.CovidFragmentInjector;

public abstract class Hilt_CovidFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    /**
     * Null until the first inject(); once assigned, it makes every later inject() return without
     * doing anything.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, so the unlocked null check in generatedComponent() sees a fully built manager once
     * another thread has assigned it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped to true before the injector is invoked, which limits injection to one run per
     * instance.
     */
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation in this fragment uses the Hilt wrapper as its context instead of the plain
        // one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((CovidFragmentInjector) generatedComponent()).injectCovidFragment((CovidFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null while the fragment is detached; when attached, the wrapper created in inject() is
        // returned in place of the host context.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is passed to Hilt, which wraps it so that view models
        // without an explicit factory are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean contextMatches = true;
        // Passes when there is no wrapper yet or when the wrapper belongs to the activity now
        // attaching; a different activity makes checkState fail.
        if (!(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity)) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because inject() returns early once componentContext is set, reaching it from both
        // onAttach overloads still does the work only once.
        inject();
    }
}
