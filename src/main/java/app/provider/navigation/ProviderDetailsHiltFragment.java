/*
 * Base fragment that attaches a Hilt fragment component to MultiProviderDetailsFragment. When the
 * fragment attaches, it wraps the host context, lazily creates the component manager and injects
 * fields a single time. Context and layout inflation are both routed through Hilt wrappers. View
 * models come from Hilt's fragment factory layered over BaseFragment's own. Because injectFragment
 * casts this to MultiProviderDetailsFragment, any other subclass fails when it first attaches.
 */
package app.provider.navigation;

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
import com.lorvonex.se7etak.network_providers.provider_details.presentation.view.MultiProviderDetailsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProviderDetailsHiltFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    /**
     * Created lazily by initContextWrapper and never swapped out afterwards in this class.
     */
    public ContextWrapper contextWrapper;
    /**
     * Hilt getContext-fix flag captured with the wrapper; true lets getContext keep returning the
     * wrapper after detachment.
     */
    public boolean contextReady;
    /**
     * Marked volatile so other threads see a completely constructed manager once the
     * double-checked creation finishes.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops a second injection, since each onAttach overload calls injectFragment.
     */
    public boolean injected = false;

    /**
     * The wrapper and contextReady are always set as a pair, so getContext reaches this method
     * with a null base context only when a wrapper already exists.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Handle for the generated component. */
    @Override
    public final Object generatedComponent() {
        // Unlocked test for the fast path, locked test so concurrent callers create one manager
        // between them.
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater over a Hilt wrapper gives inflated views a context that can reach
        // this fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void injectFragment() {
        if (!injected) {
            // The flag flips before injection, so an exception from the injector does not cause a
            // second attempt on a later attach.
            injected = true;
            ProviderDetailsInjector injector = ((ProviderDetailsInjector) generatedComponent());
            injector.injectProviderDetailsFragment(((MultiProviderDetailsFragment) this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves the view models Hilt builds and delegates the rest to
        // BaseFragment's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a retained fragment comes back under another activity, since the existing wrapper
    // still refers to the first one.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should"
            + " not be retained.");
    initContextWrapper();

    // The wrapper is ready before injection, so injected members that need a context receive the
    // Hilt one.
    injectFragment();
  }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // This overload performs no activity check; it only prepares the wrapper and injects.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
