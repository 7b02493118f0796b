/*
 * Fragment base that wires Hilt injection for the map fragment. On attach it builds a
 * component-aware wrapper around the host context, then injects members once through a lazily
 * created component manager. getContext and onGetLayoutInflater hand out that wrapper, so views
 * inflated by the fragment also see the Hilt component. The view model factory is wrapped so Hilt
 * can supply view models.
 */
package app.maps.ui;

import android.app.Activity;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseMapFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.service.ui.maps.MapFragment;


/**
 * Base Fragment that should be extended in order to use Hilt dependency injection.
 *
 * @param <V>  ViewBinding type
 * @param <VM> ViewModel type
 */
public abstract class BaseHiltMapFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseMapFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * volatile lets the double-checked creation in generatedComponent() publish a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object lock = new Object();

    /**
     * Becomes true before the first injection, and injectMembers checks it so repeated attach
     * callbacks do not inject again.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * True only when FragmentGetContextFix reports the fix as disabled, and in that case
     * getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextReady;

    public final void initComponentContext() {
        // The wrapper is built only once, so later calls, including those after detach, reuse the
        // first wrapper and never re-read the flag.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a host context, the wrapper is only handed out when contextReady is set.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        // If super.getContext() is null here, contextReady must be true, which is only set after a
        // wrapper was built, so this call returns the existing wrapper.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectMembers();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // If the superclass forwards this call to onAttach(Activity), both overloads run, and the
        // injected flag still limits injection to one call.
        super.onAttach(context);
        initComponentContext();
        injectMembers();
    }

    public void injectMembers() {
        if (!injected) {
            injected = true;
            ((MapFragmentInjector) generatedComponent()).injectMapFragment((MapFragment) this);
        }
    }
}
