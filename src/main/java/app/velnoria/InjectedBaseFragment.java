/*
 * Base fragment that gives LcaRequestsFragment Hilt injection. It wraps the host context in a Hilt
 * context wrapper, lazily builds a FragmentComponentManager, and injects once on attach. Both
 * onAttach overloads create the wrapper before injecting. getContext and onGetLayoutInflater
 * expose the wrapped context, and view models come from Hilt's fragment factory.
 */
package app.velnoria;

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
import com.lorvonex.se7etak.lca_request.presentation.view.LcaRequestsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectedBaseFragment<V extends ViewBinding, VM extends BaseViewModel> extends
        BaseFragment<V, VM>
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created once and never reset here, so later attaches reuse it; onAttach(Activity) checks
     * that it still wraps the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext
     * returns the wrapper even while super.getContext() is null.
     */
    public boolean contextAttached;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void ensureContextWrapper()  {
        if (contextWrapper == null) {
            // Uses super.getContext() rather than this.getContext(), which would call back into
            // this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapped for this fragment, so views inflated through
        // it get that context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                layoutInflater, this));
    }

    public void injectIfNeeded() {
        // The flag makes repeat calls no-ops, so both onAttach overloads can call this without
        // injecting twice.
        if (!injected) {
            injected = true;
            LcaRequestsFragmentInjector injector = (LcaRequestsFragmentInjector) generatedComponent();
            // Only an LcaRequestsFragment passes this cast; any other subclass throws
            // ClassCastException.
            injector.injectFragment((LcaRequestsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAttached) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        boolean isValid =
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;

        // Throws IllegalStateException with this message when the fragment is attached to a
        // different activity from the one its existing wrapper wraps.
        dagger.hilt.internal.Preconditions.checkState(
                isValid, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        injectIfNeeded();
    }
}
