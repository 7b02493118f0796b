/*
 * Base fragment that wires Hilt injection into ValleRenFragment. Each onAttach overload first
 * wraps the host context, after super.onAttach has set it, and then injects this fragment once
 * through ValleRenFragmentInjector. The component comes from a FragmentComponentManager built
 * lazily under a lock. getContext and onGetLayoutInflater return the wrapped context, so inflated
 * views and lookups go through the fragment's component. ViewModel factories come from Hilt's
 * default fragment factories.
 */
package app.valleren;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.previous_bookings.ValleRenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Base Fragment that sets up Hilt injection for ValleRenFragment. */
public abstract class InjectableFragment<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM>
        implements GeneratedComponentManager {

    // Context providers and injection
    // ---------------------------------------------------------------------------------------------

    public ContextWrapper contextWrapper;

    /**
     * Set from a Hilt flag when the wrapper is built. When true, getContext returns the existing
     * wrapper even after the host context is gone.
     */
    public boolean disableGetContext;

    /**
     * The volatile field plus the lock make lazy creation double-checked: only one manager is
     * built, and every thread sees it fully constructed.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The null check keeps the first wrapper for good. Calling this before super.onAttach would
     * wrap a null host context.
     */
    public final void injectContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if(fragmentComponentManager == null) {
            synchronized (componentLock) {
                if(fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrap the inflater's context in a FragmentContextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects at most once per instance. The subclass must be ValleRenFragment, or the
     * cast throws.
     */
    public void injectFragment() {
        if(!injected) {
            injected = true;
            ((ValleRenFragmentInjector) generatedComponent())
                    .injectValleRenFragment((ValleRenFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // If the fragment has no host context and the fix is active, this returns null rather than
        // creating a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any wrapper from an earlier attach must point at this same activity; attaching this
        // instance to a different activity throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        injectFragment();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Both overloads can fire for one attach. The existing wrapper and the injected flag make
        // the repeat calls do nothing.
        super.onAttach(context);
        injectContextWrapper();
        injectFragment();
    }
}
