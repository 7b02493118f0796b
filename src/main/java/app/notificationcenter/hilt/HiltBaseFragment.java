/*
 * Abstract base fragment that connects BaseFragment to Hilt injection. Either onAttach overload
 * first wraps the host context in a component-aware ContextWrapper, then injects the fragment
 * through the lazily built FragmentComponentManager. After that, getContext, the layout inflater
 * and the default ViewModel factory all go through Hilt-provided objects. injectOnce casts the
 * component to NotificationCenterInjector and this to NotificationCenterFragment, so a subclass
 * that is not NotificationCenterFragment fails with ClassCastException on attach.
 */
package app.notificationcenter.hilt;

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
import com.lorvonex.se7etak.notificationcenter.presentation.NotificationCenterFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created on first use by ensureContextWrapper and kept for the fragment's lifetime;
     * getContext returns it instead of the raw host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked null test in generatedComponent sees a fully constructed
     * manager from any thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards injectOnce so repeated attaches inject only once.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * Records the FragmentGetContextFix flag at wrapper creation; getContext uses it to decide
     * whether to keep returning the wrapper after detach.
     */
    public boolean hasAppContext = false;

    /**
     * Does nothing if a wrapper already exists, so the first attached context wins.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasAppContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check stops two threads from both creating one.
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a Hilt context wrapper gives views inflated by this fragment a
        // context that can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        // The flag is set before injecting, so a re-entrant or later attach will not run injection
        // a second time.
        if (!this.injected) {
            this.injected = true;
            ((NotificationCenterInjector) generatedComponent()).injectFragment((NotificationCenterFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // While detached, returns null unless the flag is set; the flag is only set in
        // ensureContextWrapper, so a wrapper already exists to return in that case.
        if (super.getContext() == null && !this.hasAppContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the normal factory so ViewModels created through the default provider can receive
        // Hilt-injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a wrapper already exists for a different activity, meaning this instance was
        // retained across activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same sequence as the Activity overload minus the activity check: context wrapper first,
        // because injection reads the component that the wrapper is built around.
        ensureContextWrapper();
        injectOnce();
    }
}
