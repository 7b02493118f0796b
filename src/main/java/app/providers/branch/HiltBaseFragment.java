/*
 * Base fragment that links a view-binding and view-model fragment to a Hilt component. On attach
 * it builds a context wrapper around the host context and then injects the fragment once through a
 * component that is created lazily. getContext and onGetLayoutInflater hand out contexts wrapped
 * by FragmentComponentManager, so inflated views and lookups see this fragment's component, and
 * the default view model factory goes through Hilt's fragment factory. The injected flag, the
 * wrapper and the component manager are shared state, and injection only happens from the attach
 * callbacks.
 */
package app.providers.branch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;


import dagger.hilt.internal.GeneratedComponentManager;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.view.ProviderBranchDetailsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<V extends ViewBinding,VM extends BaseViewModel> extends BaseFragment<V,VM> implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ContextWrapper contextWrapper;
    public boolean contextWrapperReady;

    /**
     * Builds the wrapper only once. contextWrapperReady records whether the get-context fix flag
     * is disabled for this context, and getContext uses it to decide whether to return null when
     * no host context is attached.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once the manager
        // exists, and the second check under componentLock stops two threads from both creating
        // one.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // Clones the inflater into a wrapped context so views inflated from it resolve this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        // The flag is set before inject runs, so a repeated attach never injects twice. The cast
        // requires this instance to be a ProviderBranchDetailsFragment.
        if (!injected) {
            injected = true;
            ((ProviderBranchDetailsInjector)generatedComponent()).inject((ProviderBranchDetailsFragment)this);
        }
    }

    @Override
    public Context getContext() {
        // With no host context attached, this returns null unless contextWrapperReady was set by
        // an earlier initContextWrapper call. Otherwise it creates the wrapper if needed and
        // returns it instead of the raw context.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that Hilt's fragment factory can supply view
        // models.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check whether contextWrapper is pointing to the current activity or not, as a safety check
        // for Hilt Fragments, which cannot be re-parented from one Activity to another.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Same order as the Activity overload: super first so the host context is attached, then
        // the wrapper, then the one-time injection.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }
}
