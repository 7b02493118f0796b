package com.lorvonex.host.ui.host.home;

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

import h0.a.a.c.c.e;
import h0.a.a.c.c.f;
import h0.a.b.b;

import app.main.host.ui.screens.home.HomeFragmentComponent;
import l.o.a.a;

public abstract class Hilt_HomeFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements b {
    public ContextWrapper componentContext;
    public volatile e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object d() {
        // Double-checked locking: componentManager is volatile, so a thread that sees it non-null
        // also sees a fully built instance, and the lock lets only one be created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new f(inflater, this));
    }

    public final void inject() {
        // Injection runs at most once, because componentContext is never cleared here and injected
        // is set before injectFragment runs.
        if (this.componentContext == null) {
            this.componentContext = new f(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((HomeFragmentComponent) d()).injectFragment((HomeFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null until onAttach has called inject.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a.h(this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach must be to the same activity the component context was built around; the
        // message rejects retained fragments.
        a.b(this.componentContext == null || e.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Both onAttach overloads may run for one attach; the guard in inject turns the second
        // call into a no-op.
        super.onAttach(context);
        inject();
    }
}
