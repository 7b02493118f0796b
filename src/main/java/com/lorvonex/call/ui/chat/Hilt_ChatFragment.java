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

import h0.a.a.c.c.e;
import h0.a.a.c.c.f;
import h0.a.b.b;

import l.o.a.a;

public abstract class Hilt_ChatFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements b {
    // Wrapped context returned from getContext().
    public ContextWrapper componentContext;

    /**
     * Volatile, so the double-checked creation in d() publishes a fully built component to other
     * threads.
     */
    public volatile e component;

    public final Object componentLock = new Object();

    // Only used to make sure we inject the fragment at most once.
    public boolean injected = false;

    @Override
    public final Object d() {
        // The component is created at most once, even under concurrent calls.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new e(this);
                }
            }
        }
        return component.d();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive a context built with this fragment.
        return LayoutInflater.from(new f(baseLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Attaching again must use the same activity as the first attach. The message says
        // retained fragments are not supported.
        a.b(contextWrapper == null || e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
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
        // Only the first attach builds the wrapper. Later attaches keep the existing one.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new f(context, this);
            // Injection happens at most once, on the first attach.
            if (!injected) {
                injected = true;
                ((ChatFragmentInjector) this.d()).injectChatFragment((ChatFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, because the wrapper is only built then.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a.h(this);
    }
}
