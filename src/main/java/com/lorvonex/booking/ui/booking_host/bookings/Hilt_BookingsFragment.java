/*
 * Gives the bookings fragment Hilt injection and Hilt-aware ViewModels. On its first attach the
 * host context is wrapped and the subclass is passed to BookingsFragmentComponent for member
 * injection. getContext and the layout inflater then return that wrapper. A
 * FragmentComponentManager, made lazily under componentManagerLock, supplies the component.
 */
package com.lorvonex.booking.ui.booking_host.bookings;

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

import l.app.booking.ui.host.bookings.BookingsFragmentComponent;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BookingsFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile, so a manager assigned by one thread is seen fully built by the unlocked check in
     * another.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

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

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping ties inflated views to this fragment so they can resolve dependencies from its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Wraps the context once and injects the fragment on the first attach.
    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // super.getContext is used because getContext here returns componentContext, still
            // null on this path.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((BookingsFragmentComponent) generatedComponent()).injectBookingsFragment((BookingsFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // No host context means null, for instance before attach; otherwise the wrapper, never the
        // raw host context.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The wrapper outlives a detach, so a later attach must be to the same activity;
        // checkState throws with the message otherwise.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Whichever overload arrives first does the work; later calls see componentContext set and
        // return.
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory sits in front of the default, so ViewModels fetched without a factory can
        // get injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
