/*
 * Adds Hilt injection to a BaseFragment by wrapping the fragment's context in a component context
 * and lazily building a FragmentComponentManager. The fragment is injected through
 * CovidFragmentInjector on attach, and each onAttach overload creates the wrapper before
 * injecting. getContext and onGetLayoutInflater hand out wrapped contexts so that lookups reach
 * the fragment's component.
 */
package fragments;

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
import com.lorvonex.se7etak.service.ui.covid.CovidFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment
        <V extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM>
        implements GeneratedComponentManager {

    public ContextWrapper componentContext;

    /**
     * Taken from FragmentGetContextFix when the wrapper is created; when true, getContext keeps
     * returning the wrapper even after the fragment's own context has become null.
     */
    public boolean injectedContext;

    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager
     * without taking componentLock on every call.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injectionDone = false;

    public void inject() {
        // Set before injecting so that repeated attach calls, through either onAttach overload,
        // never inject twice; the component is cast to CovidFragmentInjector and this fragment to
        // CovidFragment.
        if (!injectionDone) {
            injectionDone = true;
            ((CovidFragmentInjector) generatedComponent())
                    .injectCovidFragment((CovidFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while the fragment has no base context and the injected-context flag
        // is off; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !injectedContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when an existing wrapper belongs to a different activity, which happens if the
        // same fragment instance is attached to a new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the generated component used to inject this Fragment, creating its manager once.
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

}
