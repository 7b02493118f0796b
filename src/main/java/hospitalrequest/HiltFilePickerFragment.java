/*
 * Base fragment that wires Hilt injection into the file-picker fragment. It wraps the host context
 * in a Hilt context, builds one component manager lazily, and injects the fragment once on attach.
 * Both onAttach overloads call initContext before injectOnce, so the wrapper exists before
 * injection and later getContext calls return it. The inflater and the default ViewModel factory
 * are routed through Hilt as well. injectOnce casts this to HospitalRequestFragment, so the
 * concrete instance must be one or the cast throws.
 */
package hospitalrequest;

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

import com.lorvonex.core.base.BaseFilePickerFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestFragment;


public abstract class HiltFilePickerFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFilePickerFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set before injecting, so any attach after the first skips injection.
     */
    public boolean hasInjected = false;
    public ContextWrapper componentContext;
    /**
     * Holds the result of Hilt's get-context-fix flag check, which getContext uses to decide
     * whether to return null when there is no host context.
     */
    public boolean injected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void initContext() {
        // The wrapper is built only once; onAttach(Activity) relies on this when it checks that
        // the attaching activity matches the one already wrapped.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock together ensure that only one
        // FragmentComponentManager is created, even when several threads ask at once.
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
        // Cloning the inflater with a Hilt wrapper gives views inflated by this fragment access to
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        if (!hasInjected) {
            hasInjected = true;
            HospitalRequestFragmentInjector injector = (HospitalRequestFragmentInjector) generatedComponent();
            injector.inject((HospitalRequestFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false this returns null, as a plain fragment would; in
        // every other case it returns the Hilt wrapper, building it on first use.
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            initContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment was already wrapped for a different activity, which happens when
        // an instance is reattached elsewhere.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null ||
                        dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses the same order as the Activity overload: the wrapper first, then the one-time
        // injection.
        initContext();
        injectOnce();
    }
}
