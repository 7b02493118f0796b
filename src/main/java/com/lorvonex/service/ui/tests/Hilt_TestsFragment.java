/*
 * Gives TestsFragment dependency injection by lazily creating a FragmentComponentManager and
 * wrapping the fragment's context and inflater in a component-aware ContextWrapper. An onAttach
 * call runs injectIfNecessary, which builds the wrapper and then calls injectTestsFragment on the
 * generated component. The fields componentContext, injected and componentManager hold this state
 * across calls.
 */
package com.lorvonex.service.ui.tests;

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

import app.client.shared.ui.tests.TestsFragmentInjector;

public abstract class Hilt_TestsFragment<V extends ViewBinding,VM extends BaseViewModel> extends BaseFragment<V,VM> implements GeneratedComponentManager {
    /**
     * Stays null until attach; getContext returns it in place of the host context.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked creation in generatedComponent() publishes a fully built object.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor for the lazy creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before injecting, so a TestsFragment instance is injected at most once.
     */
    public boolean injected = false;


    @Override // h0.a.b.b
    public final Object generatedComponent() {
        // Double-checked creation: only the first caller takes the lock, and the inner check
        // prevents a second manager being made.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater so views created for this fragment resolve the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectIfNecessary() {
        // Work happens only on the first attach, when no wrapper exists yet.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((TestsFragmentInjector) generatedComponent()).injectTestsFragment((TestsFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Detached fragments report null. Between super.onAttach and injectIfNecessary this still
        // returns null, because the wrapper is not built yet.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply injected ViewModels, falling back to the factory from super.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists or it belongs to the same activity; reattaching to another
        // activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Safe to call again after the Activity overload because injectIfNecessary returns early
        // once the wrapper exists.
        injectIfNecessary();
    }
}
