/*
 * Hilt base class for HomeLcaFragment. It wraps the fragment's context so that views and lookups
 * resolve through the Hilt component, and it injects the fragment once on attach. Both onAttach
 * overloads build the context wrapper first and then call injectFragment, which creates the
 * component lazily through generatedComponent. getContext and onGetLayoutInflater hand out the
 * wrapped context, and the view model factory is routed through Hilt's fragment factory.
 */
package app.navigation;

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
import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HomeLcaHiltFragment<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM>
        implements GeneratedComponentManager {
    /**
     * Created once on first attach and reused; getContext returns it instead of the raw context.
     */
    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice when both onAttach overloads run.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // Early return keeps the first wrapper, so later attaches do not replace it.
        if (contextWrapper != null) return;
        Context base = super.getContext();
        contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        // Records whether Hilt's getContext fix is disabled; getContext uses this flag to decide
        // if it may return the wrapper after detach.
        hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check inside the lock stops two threads from each creating one.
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
        // The inflater is cloned with a Hilt wrapper around it, so views inflated here can receive
        // injected dependencies.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectFragment() {
        // The flag is set before injecting, so a call that re-enters during injection skips it.
        if (!injected) {
            injected = true;
            ((HomeLcaInjector) generatedComponent()).injectHomeLca(((HomeLcaFragment) (this)));
        }
    }

    @Override
    public Context getContext() {
        // Once detached, getContext returns null unless the fix is disabled, in which case the
        // stale wrapper is still returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles view models it provides and falls back to the default factory for
        // the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a different activity would keep a wrapper for the old
        // one, so this fails fast.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The base onAttach must run before the wrapper is built, because initContextWrapper reads
        // super.getContext().
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
