/*
 * Hilt injection base for ProgramDetailsFragment, layered on BaseFragment. It builds a fragment
 * component on demand, exposes the host context and the layout inflater through wrappers bound to
 * that component, and routes view-model creation through Hilt's factory. On attach, the context
 * wrapper is created first and then the fragment is injected. The cast in injectFragment means
 * only a ProgramDetailsFragment can extend this class without a ClassCastException.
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

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ProgramDetailsFragmentBase<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager<Object> {
    /**
     * Built on the first call to injectContextWrapper and reused by getContext afterwards.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from FragmentGetContextFix. When it is true, getContext returns the wrapper even once
     * the base context is null.
     */
    public boolean injected;
    public final Object lock = new Object();
    /**
     * Flipped on the first injection, so injecting happens once per fragment instance.
     */
    public boolean injectedFlag = false;

    public final void injectContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment has no base context and the fix is enabled. The flag is
        // only true after the wrapper has been built, so returning the wrapper in the other case
        // is valid.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        injectContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's view-model factory wraps the default one, which still serves view models Hilt
        // does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile field plus a second check inside the synchronized block ensure that only
        // one FragmentComponentManager is ever assigned, while later calls avoid locking.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void injectFragment() {
        // Both attach callbacks call this method, and either may be reached more than once per
        // attach, so the flag keeps members from being injected a second time.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((ProgramDetailsBinder) generatedComponent()).injectProgramDetailsFragment((ProgramDetailsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper from an earlier attach must point at this same activity; reattaching to
        // another activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through the cloned inflater gives views a context wrapped for this fragment,
        // from which the fragment's component can be reached.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        injectFragment();
    }
}
