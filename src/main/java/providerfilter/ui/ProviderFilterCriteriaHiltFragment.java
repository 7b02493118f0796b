/*
 * Supplies the Hilt context and a one-time injection for a ProviderFilterCriteriaFragment on
 * BaseFragment. When attached, the superclass goes first, the context wrapper is built once, and
 * the fragment is passed to injectProviderFilterCriteria on the component of a lazily created
 * FragmentComponentManager. getContext, inflaters and the default view model factory then use
 * Hilt. The wrapper, the manager and the injected flag are per instance and stay set in this
 * class.
 */
package providerfilter.ui;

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
import com.lorvonex.se7etak.network_providers.provider_filter.presentation.view.ProviderFilterCriteriaFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ProviderFilterCriteriaHiltFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM>
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built on the first ensureContextWrapper call and never cleared here, so after a detach it is
     * still the wrapper from the last attach.
     */
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Volatile so the double-checked lock in generatedComponent() never exposes a half-built manager to another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first injectFragment call and never cleared, so a later attach does not inject
     * again.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The manager is built at most once, owned by this fragment. Each call returns the component
     * that manager gives.
     */
    @Override
    public final Object generatedComponent() {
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
     * Clones the superclass inflater with a Hilt wrapper around it as its context, so inflated
     * views see that wrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectFragment() {
        // Both onAttach overloads call this. The flag is set before the call, so injection is
        // tried at most once per instance, even if it throws. The object from generatedComponent() must implement
        // ProviderFilterCriteriaInjector.
        if (!injected) {
            injected = true;
            ((ProviderFilterCriteriaInjector) generatedComponent()).injectProviderFilterCriteria((ProviderFilterCriteriaFragment) this);
        }
    }

    /**
     * Null is returned only when the base context is missing and the flag is false. Otherwise the
     * wrapper is returned, made first if needed.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltContext) return null;
        ensureContextWrapper();
        return contextWrapper;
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when there is no wrapper yet. After that, the activity
        // behind the wrapper must equal the one given, or checkState throws.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }
}
