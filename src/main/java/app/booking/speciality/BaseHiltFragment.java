/*
 * An abstract base that lets a Hilt component inject a fragment and its views by hand. Attaching
 * the fragment builds a context wrapper and then injects the fragment. The wrapper is served
 * through getContext and the layout inflater, so code that reaches the fragment's context sees the
 * component. The component manager is created lazily under a lock. Flags keep the setup and the
 * injection to one run each, however many attach callbacks arrive.
 */
package app.booking.speciality;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.speciality.SpecialityFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment<V extends ViewBinding, VM extends BaseViewModel> extends
        BaseFragment< V,VM> implements GeneratedComponentManager {

    // ContextWrapper for view inflation, if needed.
    public ContextWrapper contextWrapper;
    // Lets getContext() return the wrapper while the fragment itself has no context
    public boolean injected;

    /**
     * Creates the context wrapper once.
     */
    public final void initContext() {
        // Only the first call builds the wrapper and reads the flag. So injected becomes true only
        // once contextWrapper exists, and getContext can rely on that when it returns the wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check inside the lock stops two threads from each creating one.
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
    public @NonNull LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone get a context wrapped around this fragment, so they can
        // reach its component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean injectionDone = false;

    /**
     * Injects the fragment's dependencies once.
     */
    public void inject() {
        // The flag is set before the component call, so a later call returns early even if that
        // injection threw. The casts require the component to implement SpecialityFragmentInjector
        // and this instance to be a SpecialityFragment.
        if (!injectionDone) {
            injectionDone = true;
            ((SpecialityFragmentInjector) generatedComponent()).injectSpecialityFragment((SpecialityFragment) (this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless the flag read in initContext was set. In
        // that case the wrapper from an earlier attach is returned instead.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so Hilt-provided view models are built by Hilt and others
        // fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A fragment must not be attached again to a different activity.
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is read before initContext runs, so it is non-null only from an earlier
        // attach, and that attach must have used the same activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both onAttach overloads run the same two steps; their guards make repeat calls no-ops.
        initContext();
        inject();
    }
}
