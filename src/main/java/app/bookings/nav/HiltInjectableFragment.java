/*
 * Adds Hilt injection to the fragment lifecycle: attaching wraps the host context, checks that the
 * fragment is not being reattached to another activity, and then injects once through a lazily
 * built fragment component. getContext and onGetLayoutInflater return Hilt context wrappers, and
 * the default ViewModel factory is replaced by Hilt's. The injected flag, the wrapper and
 * componentManager are shared across these calls. Injection casts this to BookingsFragment.
 */
package app.bookings.nav;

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
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectableFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Guards the double-checked creation in generatedComponent; componentManager is volatile, so
     * the first unlocked read sees a fully built manager.
     */
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag is true when FragmentGetContextFix is disabled; getContext then keeps
            // returning the wrapper even after the fragment's own context has become null.
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first caller builds the FragmentComponentManager under the lock, and later calls
        // skip the lock.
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapped around this fragment's
        // component instead of the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the injection call, so a second onAttach cannot inject twice.
            this.injected = true;
            ((BookingsInjector) generatedComponent()).injectBookings((BookingsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment has no context, unless the flag from initContextWrapper
        // says otherwise; otherwise the wrapper is built on the first call and reused after that.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one now attaching, which happens when the fragment instance outlives its activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection, and injection goes through generatedComponent.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }
}
