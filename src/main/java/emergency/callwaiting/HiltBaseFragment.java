/*
 * Base fragment that wires Hilt injection into BaseFragment. On attach, it wraps the host context
 * with FragmentComponentManager's context wrapper and injects once, through a lazily built
 * FragmentComponentManager. Afterwards, getContext and the layout inflater hand out wrapped
 * contexts, and view models come from Hilt's fragment factory around the base factory.
 */
package emergency.callwaiting;

import android.app.Activity;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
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
import com.lorvonex.se7etak.emergency.presentation.EmergencyFragment;

import dagger.hilt.internal.GeneratedComponentManager;



import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    /**
     * Holds whether FragmentGetContextFix is disabled. getContext uses it to decide whether to
     * keep returning the wrapper once the host context is gone.
     */
    public boolean contextAttached;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void initContextWrapper() {
        // The wrapper is built only once; later calls keep the first wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, as in HiltBaseActivity: a volatile field plus a recheck under
        // componentLock means only one manager is built.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context makes views inflated by this fragment see
        // the Hilt fragment context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Both onAttach overloads call this, and the flag turns every call after the first into a
     * no-op. The cast requires this instance to be an EmergencyFragment.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((EmergencyFragmentInjector) this.generatedComponent()).injectFragment((EmergencyFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With the fix enabled, contextAttached
        // is false and null is returned; with the fix disabled, the existing wrapper is still
        // returned.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initContextWrapper();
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the given message when a wrapper already exists for a different activity, so
        // one instance cannot be attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
