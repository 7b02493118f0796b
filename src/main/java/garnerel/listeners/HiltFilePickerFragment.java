/*
 * Provides the Hilt setup for a file-picker fragment base. It wraps the fragment's context and
 * inflater so that views see the component, supplies a Hilt-aware view model factory, and injects
 * fields once on attach. The component manager is created lazily on first request and kept for the
 * fragment's lifetime.
 */
package garnerel.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFilePickerFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view.GarneRelFragment;


/**
 * Hilt base for file picker fragments. inject casts this to GarneRelFragment, so any other
 * subclass fails with ClassCastException.
 */
public abstract class HiltFilePickerFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFilePickerFragment<V, VM>
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built once by initContext and returned by getContext in place of the host's context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix. When true, getContext keeps returning the wrapper even after
     * super.getContext() has become null.
     */
    public boolean contextInjected;
    /**
     * volatile plus the lock gives double-checked creation. The outer null check skips locking
     * once the manager exists, and the inner one stops two threads from creating two managers.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes inject run at most once, even though both onAttach overloads call it.
     */
    public boolean injectionDone = false;

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment resolve
        // through the same component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            ((GarneRelInjector) generatedComponent()).inject((GarneRelFragment) this);
        }
    }

    @Override
    public android.content.Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through Hilt's factories, with the
        // default passed in as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails this check, because the wrapper built for
        // the first activity would still point at it.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
