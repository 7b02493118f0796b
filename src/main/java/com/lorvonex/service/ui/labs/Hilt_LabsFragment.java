/*
 * Attaches a fragment to Hilt through a FragmentComponentManager created on first use, whose
 * wrapped context replaces the fragment's own context and inflater. Each onAttach overload calls
 * inject(), which sets up the wrapper on the first call and runs the LabsFragmentInjector once,
 * guarded by the injected flag. From then on getContext() returns the wrapper, and view models
 * created without an explicit factory go through Hilt's fragment factory. inject() casts this to
 * LabsFragment, so the concrete subclass has to be that class.
 */
package com.lorvonex.service.ui.labs;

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
import app.modules.service.ui.labs.LabsFragmentInjector;

public abstract class Hilt_LabsFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    /**
     * Created by the first inject() call and null before it; its being set is what makes every
     * later inject() call return at once.
     */
    public ContextWrapper componentContext;
    /**
     * Being volatile, an unlocked read in generatedComponent() never sees a reference to a manager whose
     * construction another thread has not finished.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so injection happens no more than once for this instance.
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
        // Views inflated here get the Hilt context wrapper as their context rather than the plain
        // one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((LabsFragmentInjector) generatedComponent()).injectLabsFragment((LabsFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // When the fragment has no host context this is null; otherwise it is the wrapper set up
        // by inject(), not the host context itself.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the inherited default factory, so view models requested without a factory of
        // their own go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean contextMatches = true;
        // Succeeds if no wrapper exists yet or if the wrapper's activity is the same instance
        // being attached; attaching to another activity trips checkState.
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
        // The componentContext check in inject() means that whichever onAttach overload reaches it
        // first does the work, and later calls do nothing.
        inject();
    }
}
