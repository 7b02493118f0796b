/*
 * Base class that makes a list fragment take part in Hilt injection. Attaching wraps the host
 * context a single time and verifies the activity has not changed. It then injects the fragment as
 * a SendComplaintListFragment through a FragmentComponentManager created on first use. getContext
 * and the layout inflater expose the wrapped context, and view models are built through Hilt's
 * factory wrapped around the base factory.
 */
package sendcomplaint;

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
import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    /**
     * Holds the value of Hilt's context-fix flag. When it is true, getContext returns the wrapper
     * even once the base context is null.
     */
    public boolean contextReady;

    /**
     * Volatile so that a thread passing the unlocked check never sees a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * A no-op once the wrapper exists, so the wrapper from the first attach is kept.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a clone of the inflater whose context is a Hilt
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Injects the fragment's dependencies once through the generated component.
    public void injectIfNeeded() {
        if (!this.injected) {
            // Marking the fragment injected before calling inject keeps the two onAttach paths
            // from injecting twice.
            this.injected = true;
            ((SendComplaintListInjector) generatedComponent()).inject((SendComplaintListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false, callers get null. Otherwise they get the lazily
        // created wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // If a wrapper already exists for another activity, checkState fails with
        // IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }
}
