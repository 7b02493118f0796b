/*
 * Hilt base class for PersonalInfoFragment, built the same way as the other Hilt fragment bases.
 * Each onAttach builds a context wrapper around the host context and injects the fragment once
 * through the lazily created component. getContext and onGetLayoutInflater expose the wrapped
 * context, so views and lookups resolve through Hilt, and view models are created through Hilt's
 * fragment factory.
 */
package personalinfo.ui;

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
import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PersonalInfoHiltFragment<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM>
        implements GeneratedComponentManager {
    /**
     * Created on first attach and reused for all later getContext calls.
     */
    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;
    /**
     * Volatile so the double-checked initialisation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run on one attach.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // Keeps the first wrapper; later calls do nothing.
        if (contextWrapper != null) return;
        Context base = super.getContext();
        contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        // When Hilt's getContext fix is disabled, getContext keeps returning the wrapper after
        // detach.
        hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is null, and it is rechecked inside so only one
        // manager is ever created.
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
        // The cloned inflater uses a Hilt wrapper, so inflated views can be injected.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectFragment() {
        if (!injected) {
            // Set before the call, so a re-entrant call does not inject again.
            injected = true;
            ((PersonalInfoInjector) generatedComponent()).injectPersonalInfoFragment(((PersonalInfoFragment) (this)));
        }
    }

    @Override
    public Context getContext() {
        // After detach this returns null, unless the fix flag recorded at attach says to keep the
        // wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-provided view models come from Hilt's factory, and others come from the default
        // factory it wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if a retained fragment is reattached to a different activity than the one its
        // wrapper holds.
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
        // The super call must come first, because the wrapper is built from super.getContext().
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
