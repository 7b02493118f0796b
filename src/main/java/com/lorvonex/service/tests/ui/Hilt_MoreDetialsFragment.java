/*
 * Hooks a fragment into Hilt by lazily building a FragmentComponentManager and wrapping the
 * fragment's context and layout inflater with it. Both onAttach overloads lead to inject(), which
 * builds the wrapped context on the first call and runs the MoreDetialsFragmentInjector once.
 * getContext() then hands out that wrapper instead of the plain context, and view models get
 * Hilt's fragment factory by default. The concrete subclass must be a MoreDetialsFragment, because
 * inject() casts this to it.
 */
package com.lorvonex.service.tests.ui;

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
import app.modules.service.tests.di.MoreDetialsFragmentInjector;

public abstract class Hilt_MoreDetialsFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    /**
     * Wrapper built by the first inject() call and null before it; once it is set, later inject()
     * calls do nothing.
     */
    public ContextWrapper componentContext;
    /**
     * volatile lets the unlocked null check in generatedComponent() see a fully constructed manager once another
     * thread has assigned it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set just before the injector runs, so this instance is injected at most once.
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
        // Views inflated by this fragment get an inflater built on the Hilt wrapper rather than on
        // the plain context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((MoreDetialsFragmentInjector) generatedComponent()).injectMoreDetialsFragment((MoreDetialsFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no host context; once attached, it returns the
        // wrapper from inject() instead of the plain context.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory with Hilt's fragment factory, so view models
        // requested without an explicit factory go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean contextMatches = true;
        // The check passes when no wrapper exists yet, or when the wrapper's activity is the very
        // instance being attached; attaching to a different activity fails checkState.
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
        // inject() can be reached from both onAttach overloads; the componentContext check makes
        // every call after the first do nothing.
        inject();
    }
}
