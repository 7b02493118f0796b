package app.flow;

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
import com.lorvonex.se7etak.service_lca.presentation.ServiceFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import cj.b_2;

/**
 * Base class that wraps its context and injects itself once on attach, cast as a ServiceFragment.
 */
public abstract class LcaServiceHiltFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        // The wrapper is built once, so contextReady reflects only the base context present at
        // that first call.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextReady = xi.a_2.a(super.getContext());
        }
    }

    /** Handle for the generated component. */
    @Override
    public final Object d() {
        // Double-checked locking. The volatile field makes the unlocked read see a fully built
        // manager, and the lock prevents a second one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get this fragment's wrapper as their context.
        return layoutInflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void injectFragment() {
        // The flag is set before injecting, so the second onAttach overload does not inject again.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component is not an LcaServiceInjector or this
            // fragment is not a ServiceFragment.
            LcaServiceInjector injector = ((LcaServiceInjector) d());
            injector.injectServiceFragment(((ServiceFragment) this));
        }
    }

    @Override
    public Context getContext() {
        // Null only when the base context is null and contextReady is false; otherwise the wrapper
        // is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zi.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to a different activity than the one its existing
    // wrapper holds.
    FlowUtilsKt.checkArgument(
        contextWrapper == null || f_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should"
            + " not be retained.");
    initContextWrapper();

    injectFragment();
  }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
