/*
 * Base fragment that connects the account setup screen to Hilt injection. The first call to
 * generatedComponent builds a FragmentComponentManager under a lock, and later calls reuse it. On
 * attach, inject wraps the host context and has the component inject the SetupAccountFragment
 * subclass a single time. getContext and onGetLayoutInflater expose that wrapped context. The
 * default view model factory is passed through Hilt so that injected view models can be created,
 * which means injection must happen on attach before views or view models are used.
 */
package com.lorvonex.host.ui.host.setup_account;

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

import app.main.host.ui.screens.setup.SetupAccountFragmentComponent;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SetupAccountFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile check avoids locking once the manager exists; the repeated check under
        // componentLock prevents two threads from creating separate managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        // Inflated views get the fragment's wrapped context, so they can reach the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        // The first attach sets componentContext; any later call, such as from the second onAttach
        // overload, returns immediately.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                // Flipped before injecting so injection cannot repeat; the cast requires the
                // instance to be a SetupAccountFragment.
                this.injected = true;
                ((SetupAccountFragmentComponent) generatedComponent()).injectFragment((SetupAccountFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null while detached; after attach, the wrapped context from inject.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows the first attach or a re-attach to the same activity; attaching to another
        // activity throws IllegalStateException because the fragment must not be retained.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }
}
