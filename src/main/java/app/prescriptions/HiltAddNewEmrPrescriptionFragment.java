/*
 * Base fragment that connects the add-prescription screen to Hilt. On attach it wraps the host
 * context once in a component-aware ContextWrapper. It then injects exactly once through a
 * generated component that is created lazily and shared. getContext and the layout inflater hand
 * out the wrapped context, and the view-model factory goes through Hilt's defaults. Only an
 * AddNewEmrPrescriptionFragment may extend it, because injection casts this to that type.
 */
package app.prescriptions;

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
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.AddNewEmrPrescriptionFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltAddNewEmrPrescriptionFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    /**
     * Created lazily by generatedComponent; volatile so that the double-checked locking there sees
     * a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is first built.
     */
    public boolean disableContextFix;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach injects nothing.
     */
    public boolean injected = false;

    public final void initContext() {
        // Only the first call builds the wrapper and later attaches reuse it, which is why
        // onAttach checks the activity.
        if (contextWrapper == null) {
            Context contextWithoutHilt = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(contextWithoutHilt, this);
            disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the wrapped context instead of the plain
        // one.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            AddNewEmrPrescriptionFragmentInjector injector = ((AddNewEmrPrescriptionFragmentInjector) generatedComponent());
            injector.injectFragment((AddNewEmrPrescriptionFragment) this);
        }
    }

    // While detached, no context is returned unless the getContext fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableContextFix) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper kept from an earlier attach must belong to the same activity. A different
        // activity means the fragment outlived its host, and checkState throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

}
