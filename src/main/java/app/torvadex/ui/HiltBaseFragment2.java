/*
 * Base for fragments that get their dependencies from Hilt; the subclass must be a
 * ProviderTpaDetailsFragment. On attach, it builds a context wrapper bound to this fragment once,
 * then has the lazily created component inject the fragment a single time. getContext returns that
 * same wrapper, and the layout inflater uses it too. The default view-model factory is routed
 * through Hilt so that view models get injected as well.
 */
package app.torvadex.ui;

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
import com.lorvonex.se7etak.network_providers.staff_id.presentation.ProviderTpaDetailsFragment;


public abstract class HiltBaseFragment2<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets callers skip the lock once the manager
        // exists, and the re-check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a Hilt context wrapper lets views inflated by this fragment
        // reach its component.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentContext, this);
            // True when the library's getContext fix is disabled. In that case getContext keeps
            // returning the wrapper even after the host context is gone.
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports no context instead of the retained
        // wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is created once and kept. A later attach to a different activity would leave
        // it pointing at the old activity, so this check rejects that case.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    public void injectIfNeeded() {
        // The flag makes injection happen once, even though both onAttach overloads can run for
        // one attach.
        if (!injected) {
            injected = true;
            ProviderTpaDetailsListener injector = ((ProviderTpaDetailsListener) generatedComponent());
            // This cast throws ClassCastException for any subclass that is not a
            // ProviderTpaDetailsFragment.
            ProviderTpaDetailsFragment fragment = ((ProviderTpaDetailsFragment) this);
            injector.onProviderDetailsRequested(fragment);
        }
    }
}
