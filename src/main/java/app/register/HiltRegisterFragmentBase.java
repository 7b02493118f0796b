/*
 * Base fragment that injects itself as a RegisterFragment through Hilt when attached. Both
 * onAttach overloads first build a context wrapper tied to the fragment's component and then call
 * injectFragment, which casts the lazily created component to RegisterFragmentInjector. getContext
 * and onGetLayoutInflater hand out wrapped contexts so lookups and inflated views reach that
 * component, and view models come from Hilt's fragment factory over the base one.
 */
package app.register;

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
import com.lorvonex.se7etak.auth.presentation.view.register.RegisterFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltRegisterFragmentBase<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM>
        implements GeneratedComponentManager {

    /**
     * Written once under componentLock; volatile so the unlocked first check in generatedComponent
     * sees a finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean hasBaseContext;
    public boolean injected = false;

    public final void ensureComponentContext() {
        // Built once, from the fragment's own unwrapped context. hasBaseContext stores Hilt's
        // get-context-fix flag for getContext's detached case.
        if (componentContext == null) {
            Context c = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(c, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking after creation, and the inner check stops two threads from
        // each building a manager.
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
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    // Method to inject the fragment.
    public void injectFragment() {
        // Guards against double injection when both onAttach overloads run or the fragment is
        // reattached.
        if (!injected) {
            injected = true;
            ((RegisterFragmentInjector) this.generatedComponent()).injectRegisterFragment((RegisterFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and the fix flag is off, return null; with the flag on,
        // the earlier wrapper is still returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalArgumentException if an existing wrapper belongs to a different activity,
        // as happens when a retained fragment is reattached elsewhere.
        Preconditions.checkArgument(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // A subclass that is not a RegisterFragment fails the cast inside injectFragment.
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }
}
