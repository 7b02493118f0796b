/*
 * Adds Hilt dependency injection on top of BaseFragment. It wraps the host context in a
 * fragment-scoped ContextWrapper, creates the component manager lazily and injects once per
 * instance. Both onAttach overloads first set up the wrapped context and then call injectOnce,
 * which fetches the component through generatedComponent. getContext and onGetLayoutInflater hand
 * out the wrapped context, so lookups and inflated views resolve against the fragment's component.
 */
package app.providers;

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
import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    /**
     * Built once by initComponentContext and reused afterwards; it stays null until the fragment
     * first attaches or getContext runs with a host.
     */
    public ContextWrapper componentContext;
    /**
     * Set from the Hilt flag check; when true, getContext goes on returning the previously built
     * wrapper even after the host context is gone.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Stops a second onAttach call from injecting again.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        // Only the first call builds the wrapper, so the component context stays tied to the first
        // host.
        if (this.componentContext == null) {
            Context context = super.getContext();
            ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContext = fragmentContextWrapper;
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one manager is created when threads race.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call during injection cannot
            // inject twice. The casts that follow succeed only when the component implements
            // HomeTpaFragmentInjector and this instance is a HomeTpaFragment.
            this.injected = true;
            ((HomeTpaFragmentInjector) generatedComponent()).inject((HomeTpaFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // With no host and the flag off, it reports no context, just as a detached fragment would.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around the wrapped context, so views inflated for this fragment see
        // its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an instance is attached again to a different activity, because the cached
        // wrapper would still refer to the old one.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same setup as the Activity overload; both paths depend on initComponentContext and
        // injectOnce being idempotent.
        initComponentContext();
        injectOnce();
    }
}
