/*
 * Base Fragment that builds a component through Hilt's FragmentComponentManager, injects itself
 * into it and hands out a wrapped context. generatedComponent creates the manager lazily under a
 * lock. The first onAttach call sets up the context wrapper and then calls inject, which runs the
 * injection once. getContext and onGetLayoutInflater both return wrappers tied to this fragment,
 * and the view-model factory is routed through Hilt's fragment factory.
 */
package fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

// Base fragment that wraps its context for Hilt and injects the concrete fragment once.
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, recorded when the wrapper is first
     * built. getContext reads it.
     */
    public boolean hasCheckedContext;
    /**
     * Set before injecting so that repeated attach calls inject only once.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so two threads racing here create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeContext() {
        // The wrapper and flag are built only once. Later calls keep the first wrapper, even if
        // the host context has changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasCheckedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a context wrapper, so views inflated by this fragment see
        // the Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless the recorded flag is true. The flag can
        // only be true once the wrapper exists, so that case returns the earlier wrapper.
        if (super.getContext() == null && !this.hasCheckedContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Subclasses must implement FragmentBinder, or the cast below throws a
            // ClassCastException.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((FragmentBinder) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Re-attaching to a different activity with an existing wrapper fails this check, since
        // the fragment must not be retained across hosts.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Both onAttach overloads can run for one attach. initializeContext and the injected flag
        // keep a second call from doing the work again.
        super.onAttach(context);
        initializeContext();
        inject();
    }
}
