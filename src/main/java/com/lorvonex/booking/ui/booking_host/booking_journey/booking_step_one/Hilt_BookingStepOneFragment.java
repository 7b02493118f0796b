package com.lorvonex.booking.ui.booking_host.booking_journey.booking_step_one;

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

import l.app.booking.ui.host.journey.stepone.StepOneFragmentComponent;
import l.o.a.a;

/**
 * Base for the step-one fragment. injectIfNeeded casts this to BookingStepOneFragment, so any
 * other subclass fails there with a ClassCastException.
 */
public abstract class Hilt_BookingStepOneFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements b {
    public ContextWrapper componentContext;
    public volatile e componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object d() {
        // Double-checked locking builds componentManager at most once per fragment. The volatile
        // field lets later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new f(onGetLayoutInflater, this));
    }

    // Wraps the context once and injects the fragment on the first attach.
    public final void injectIfNeeded() {
        // Both onAttach overloads can run for one attach. This null check makes the second call do
        // nothing.
        if (this.componentContext == null) {
            this.componentContext = new f(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((StepOneFragmentComponent) d()).injectBookingStepOneFragment((BookingStepOneFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns the wrapper, not the host context, so this is null until the first attach.
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds on first attach, when no wrapper exists yet, or when e.b of the
        // existing wrapper is this same activity.
        a.b(contextWrapper == null || e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a.h(this);
    }
}
