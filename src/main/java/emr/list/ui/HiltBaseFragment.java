/*
 * Base fragment that carries out Hilt's fragment wiring by hand for EmrListFragment. When the
 * fragment is attached, it wraps the host context in a Hilt component context and then injects the
 * fragment once through the generated component. Both onAttach overloads follow this order,
 * because injection needs the component, and the component is built lazily from this fragment by a
 * FragmentComponentManager. The same wrapped context is also used for inflation, getContext and
 * the default view model factory. As a result, views and view models created here resolve their
 * dependencies through Hilt.
 */
package emr.list.ui;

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
import com.lorvonex.se7etak.emr.should_be_deleted.medications.fragments.EmrListFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment<V extends  ViewBinding , VM extends  BaseViewModel>
        extends BaseFragment<V , VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(@NonNull  Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.injectIfNeeded();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Re-attaching to a different activity fails this check; a first attach, or a repeat with
        // the same activity, passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.injectIfNeeded();
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a Hilt context wrapper so views inflated by this fragment
        // can reach the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void injectIfNeeded() {
        // The flag is set before injecting so a second onAttach does not inject again; the cast
        // throws unless the subclass is EmrListFragment.
        if (!this.injected) {
            this.injected = true;
            ((EmrListFragmentInjector) this.generatedComponent()).inject((EmrListFragment) this);
        }

    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, this returns null unless the stored flag says the
        // get-context fix is disabled.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initializeContext();
        return this.componentContext;
    }

    public final void initializeContext() {
        // The wrapper is built only once, so later calls keep the first wrapper and the flag read
        // with it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory that the superclass supplies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
