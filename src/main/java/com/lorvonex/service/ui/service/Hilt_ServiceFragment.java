/*
 * Gives ServiceFragment dependency injection through a lazily built FragmentComponentManager and
 * routes its context and layout inflater through a component-aware ContextWrapper. Either onAttach
 * overload calls injectIfNecessary, which builds the wrapper, gets the component via
 * generatedComponent and injects the fragment. componentContext, injected and componentManager are
 * shared by these steps, and injection happens on the first attach only. getContext then hands out
 * the wrapper instead of the raw host context.
 */
package com.lorvonex.service.ui.service;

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

import app.client.shared.ui.service.ServiceFragmentInjector;

public abstract class Hilt_ServiceFragment<V extends ViewBinding,VM extends BaseViewModel> extends BaseFragment<V,VM> implements GeneratedComponentManager {
    /**
     * Null until the first attach; being non-null is what makes later injectIfNecessary calls do
     * nothing.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked creation in generatedComponent() hands other threads a fully built object.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager so concurrent callers build only one.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so injection runs at most once for this instance.
     */
    public boolean injected = false;


    @Override // h0.a.b.b
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists, and the inner check stops two
        // threads that both saw null from each building one.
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
        // Every view inflated for this fragment gets a context that can reach the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectIfNecessary() {
        // Only the first attach builds the wrapper and injects; later calls return at once.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((ServiceFragmentInjector) generatedComponent()).injectServiceFragment((ServiceFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // A detached fragment gets null. An attached one gets componentContext, which is still
        // null if asked between super.onAttach and injectIfNecessary.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory so Hilt can create injected ViewModels, with the super
        // factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because the wrapper is null; a later attach to a different
        // activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads can fire on one attach; the null check in injectIfNecessary
        // makes the second call harmless.
        injectIfNecessary();
    }
}
