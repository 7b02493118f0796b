/*
 * Gives a fragment base class its dependency-injection wiring through Hilt. On attach, it wraps
 * the fragment's context in a component-aware wrapper and then injects once. The component manager
 * is created lazily under a lock. The same wrapper is used for getContext and for the layout
 * inflater, and Hilt's factory is layered over the default view-model factory.
 */
package app.booking.sheets;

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
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_three.BookingStepThreeFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

/**
 * componentContext is built on first attach and then reused; injected stops a second injection
 * when the fragment attaches again.
 */
public abstract class InjectableBaseFragment <V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableContextFix;
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Runs only while componentContext is unset, so the wrapper and the disableContextFix flag are
     * fixed by the first attach.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field allows a lock-free read once it is set, and
        // the second check inside the lock stops two threads from each building a manager.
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
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context lets views inflated by this fragment reach
        // the same component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated onAttach skips the call. The cast
            // means the instance must be a BookingStepThreeFragment.
            this.injected = true;
            ((BookingStepThreeInjector) generatedComponent()).inject((BookingStepThreeFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // With no base context, as before attach or after detach, null is returned. If the fix
        // flag is disabled, the wrapper from an earlier attach is returned instead.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        initializeComponentContext();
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
        ContextWrapper contextWrapper = this.componentContext;
        // A re-attach must be to the same activity as the existing wrapper; a different activity
        // fails this check before any new wrapper or injection.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
