/*
 * Base for ManagePspFragment that adds Hilt injection on top of BaseFragment. It creates the
 * fragment's component on first request, wraps the context and the layout inflater around it, and
 * wraps the view-model factory so Hilt view models can be built. Each onAttach overload sets up
 * the context wrapper and then injects. injectFragment casts this to ManagePspFragment, so any
 * other subclass fails with a ClassCastException on attach.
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
import com.lorvonex.se7etak.psp.presentation.view.ManagePspFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ManagePspFragmentBase<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by injectContextWrapper and handed out by getContext for the rest of the
     * fragment's life.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Mirrors FragmentGetContextFix. When it is true, getContext still returns the wrapper after
     * the base context has become null.
     */
    public boolean injected;
    public final Object lock = new Object();
    /**
     * Guards injectFragment so that the component injects this instance only once.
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
        // A missing base context yields null, unless the fix flag is true. The flag is only set
        // alongside the wrapper, so the wrapper exists in that case.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        injectContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is put in front of the default one; view models it does not handle fall
        // through to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile read skips locking once the manager is set, and the re-check under lock
        // guarantees that concurrent first calls still create a single manager.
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
        // onAttach(Context) and onAttach(Activity) both call this method, and one may also trigger
        // the other, so the flag keeps the component from injecting twice.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((ManagePspCallback) generatedComponent()).injectManagePspFragment((ManagePspFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach, the existing wrapper must belong to the same activity; a different
        // one fails the check rather than leaving the wrapper tied to the old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a context wrapped for this fragment, so inflated views can
        // obtain the fragment's component.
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
