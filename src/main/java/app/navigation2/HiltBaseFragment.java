/*
 * Adds Hilt injection to a fragment with generic binding and view model types. On attach it wraps
 * the host context in a Hilt context wrapper, then injects the fragment once through a component
 * that generatedComponent builds lazily. getContext and the layout inflater both hand out Hilt
 * wrappers, so views and lookups made through them reach the fragment's component. The default
 * view model factory is routed through Hilt as well. The wrapper, the component manager and the
 * injection flag are shared state, and each is created or set only once.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFilePickerFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFilePickerFragment<V,VM> implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before the injector is called, so a second onAttach call skips injection instead of
     * injecting again.
     */
    public boolean injectionDone = false;

    /**
     * Holds whether the getContext fix is disabled. When true, getContext still returns the
     * wrapper while super.getContext() is null.
     */
    public boolean injected;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads run these same two steps. Their null and flag guards turn a
        // repeat call into a no-op.
        initContextWrapper();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    /**
     * Creates the wrapper only when none exists. The flag captured with it is what getContext
     * later consults.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, null is returned instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a Hilt wrapper, so views inflated through it can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            // Requires the component from generatedComponent() to implement SubscribeToProgramInjector and this to
            // be a SubscribeToProgramFragment; otherwise a ClassCastException is thrown.
            SubscribeToProgramInjector injector = (SubscribeToProgramInjector) generatedComponent();
            injector.injectSubscribeToProgramFragment((SubscribeToProgramFragment)this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can create its injectable view models, with the
        // superclass factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
