/*
 * Gives ChatFragment its Hilt wiring. On attach it wraps the host context and injects the fragment
 * through ChatFragmentInjector at most once. The wrapper is exposed through getContext and the
 * layout inflater. The component manager is created lazily under componentLock, and the default
 * ViewModel factory is wrapped by Hilt's fragment factory.
 */
package com.lorvonex.call.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.modules.call.ui.chat.ChatFragmentInjector;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChatFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    // Wrapped context returned from getContext().
    public ContextWrapper componentContext;

    /**
     * Volatile, so the double-checked creation in generatedComponent() publishes a fully built component to other
     * threads.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    // Only used to make sure we inject the fragment at most once.
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked read skips the lock once a manager exists, and the
        // second check inside the lock stops two threads from each creating one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped for its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A fragment re-attached to a different activity while keeping its old wrapper fails this
        // check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initializeComponentContext();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    public final void initializeComponentContext() {
        // Both onAttach overloads call this method. Once the wrapper exists, later calls do
        // nothing, and injected limits injection to one call.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((ChatFragmentInjector) this.generatedComponent()).injectChatFragment((ChatFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, and otherwise the wrapper instead of the raw host context.
        if (super.getContext() == null) {
            return null;
        }
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
