/*
 * Base fragment that prepares Hilt injection. On attach it builds a context wrapper bound to this
 * fragment and then injects the fragment once, through the generated component, as a
 * LimitlessChatFragment. getContext returns that wrapper, and layout inflation uses an inflater
 * cloned into a matching wrapper, so inflated views see the fragment-bound context. The component
 * manager is created lazily under a lock, and view models are created through Hilt's fragment
 * factory.
 */
package app.chat.ui;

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
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableBaseFragment<V extends ViewBinding,VM extends BaseViewModel> extends BaseFragment<V,VM> implements GeneratedComponentManager {
    /**
     * Built once on the first attach; later ensureContextWrapper calls keep the existing wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the flag at the same time as the wrapper is built; when true, getContext returns
     * the wrapper even after the base context is gone.
     */
    public boolean useFixedContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useFixedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Fragment.getContext is null while the fragment is not attached; with the fix flag off
        // that null is passed through, otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !useFixedContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    } // getContext

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as the activity: the inner null check stops two threads from
        // each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Clones the inflater into a context wrapper bound to this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a wrapper around it, so views inflated for this fragment
        // resolve against the fragment-bound context.
        return superInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public void injectFragment() {
        // The flag is set before injecting because both onAttach overloads can run during one
        // attach, and only the first may inject.
        if (!injected) {
            injected = true;
            FragmentInjector injector =
                    ((FragmentInjector)generatedComponent());
            injector.injectFragment((LimitlessChatFragment) this);
        }}

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The stashed context must come from the activity this fragment is attached to.
        ContextWrapper wrapper = contextWrapper;
        // Attaching again when the existing wrapper belongs to another activity throws
        // IllegalStateException, because the stored wrapper would point at the old activity.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

}
