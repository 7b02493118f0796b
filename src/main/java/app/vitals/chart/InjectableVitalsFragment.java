/*
 * Base class that hooks Hilt injection into a VitalsAnalysisFragment. Attaching builds a context
 * wrapper tied to this fragment's component and then injects once through the lazily created
 * generated component. That wrapper is what getContext and the layout inflater return, and the
 * default ViewModel factory is wrapped so injected view models resolve.
 */
package app.vitals.chart;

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
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableVitalsFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    /**
     * Host context wrapped so lookups reach this fragment's component; it is created on first need
     * after attach and then reused.
     */
    public ContextWrapper contextWrapper;

    /**
     * Get-context-fix flag; when true, getContext keeps returning the wrapper even while
     * super.getContext() is null.
     */
    public boolean contextAttached;

    /**
     * volatile, so the double-checked creation below hands other threads a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped before injecting, so repeated or re-entrant onAttach calls inject only once.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a wrapper lets views inflated by this fragment resolve the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Casting this throws ClassCastException unless the subclass is a
            // VitalsAnalysisFragment.
            injected = true;
            ((VitalsAnalysisInjector) generatedComponent()).injectVitalsAnalysisFragment((VitalsAnalysisFragment) this);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // IllegalArgumentException if an existing wrapper belongs to another activity, meaning a
        // retained fragment was reattached to a new host.
        Preconditions.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Calling super.onAttach first guarantees super.getContext() is available when the wrapper
        // is built, and injection comes after the wrapper.
        initContextWrapper();
        injectIfNeeded();
    }
}
