/*
 * Connects the reset-password fragment to Hilt. When the fragment first attaches, it wraps the
 * host context in a fragment-scoped wrapper and has ResetPasswordComponent inject the concrete
 * ResetPasswordFragment. The component manager is created once, lazily under a lock, and serves
 * both injection and generatedComponent(). getContext() and the layout inflater then hand out
 * wrapped contexts, so views and lookups resolve through the fragment's component. Default view
 * models come from Hilt's fragment factory, which wraps the platform default.
 */
package com.lorvonex.auth.ui.auth_host.reset_password;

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

import app.modules.auth.ui.authhost.resetpassword.ResetPasswordComponent;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ResetPasswordFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    /**
     * Volatile, so callers that read it without the lock never see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while the manager is still null, and the
        // second check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Wraps the host context once and injects the fragment on first attach.
    public final void inject() {
        // Only the first attach wraps and injects; on a later attach contextWrapper is already set
        // and nothing happens, while injected guards the inject call on its own.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((ResetPasswordComponent) generatedComponent()).inject((ResetPasswordFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null while detached; when attached it returns the wrapper, which can still be null if
        // this is called before inject() has run.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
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
        ContextWrapper wrappedContext = contextWrapper;
        // Re-attaching to the same activity passes, but re-attaching to a different one throws,
        // because the kept wrapper still resolves to the first activity.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }
}
