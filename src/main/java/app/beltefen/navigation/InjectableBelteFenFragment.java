/*
 * Base fragment that wires Hilt injection into BelteFenFragment. On attach, it first wraps the
 * host context in a fragment context wrapper, then injects this fragment once through
 * BelteFenFragmentInjector, using the component from a lazily built FragmentComponentManager.
 * getContext and onGetLayoutInflater hand out that wrapped context, so views inflated here resolve
 * through the fragment's component. ViewModel factories come from Hilt's default fragment
 * factories. The wrapper is created only after super.onAttach, because it needs the host context
 * that call sets.
 */
package app.beltefen.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.emr.medical_tests.presentation.list.view.BelteFenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableBelteFenFragment<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM>
        implements GeneratedComponentManager {

    // Context providers and injection
    // ---------------------------------------------------------------------------------------------

    public ContextWrapper contextWrapper;

    /**
     * Read from a Hilt flag when the wrapper is made. When true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean disableGetContext;

    /**
     * The volatile field and the lock give double-checked lazy creation, so concurrent callers all
     * see one fully built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once, so the first wrapper lasts for the fragment's lifetime. It
     * needs super.getContext() to be non-null, which holds once super.onAttach has run.
     */
    public final void injectContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if(fragmentComponentManager == null) {
            synchronized (componentLock) {
                if(fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrap the inflater's context in a FragmentContextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The injected flag makes repeated onAttach calls harmless. The subclass must be
     * BelteFenFragment, or the cast fails.
     */
    public void injectBelteFenFragment() {
        if(!injected) {
            injected = true;
            ((BelteFenFragmentInjector) generatedComponent())
                    .injectBelteFenFragment((BelteFenFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // When the fragment has no host context and the fix is active, this returns null instead
        // of building a wrapper around a missing context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to the same activity, so re-attaching
        // this instance to a different activity fails this check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        injectBelteFenFragment();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads can run for a single attach. The wrapper's null check and the
        // injected flag make the second pass do nothing.
        super.onAttach(context);
        injectContextWrapper();
        injectBelteFenFragment();
    }
}
