/*
 * Adds Hilt dependency injection to a file-picker base fragment. On attach it wraps the fragment's
 * context in a component context, lazily builds the fragment component, and injects once through
 * ApprovalRequestFragmentInjector. That call casts this to
 * ApprovalsOrReimbursementRequestFragmentV2, so it works only for that subclass. getContext, the
 * layout inflater and the default ViewModel factory all go through the component, so views and
 * view models created later can resolve Hilt bindings. The wrapper is built once and kept, so
 * every attach must use the same activity.
 */
package app.approvals.ui;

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
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestFragmentV2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


/**
 * Hilt Fragment wrapper for BaseFilePickerFragment to support dependency injection
 */
public abstract class HiltFilePickerFragment<V extends ViewBinding, VM extends BaseViewModel> 
        extends BaseFilePickerFragment<V, VM> implements GeneratedComponentManager<Object> {
    
    // Hilt-specific fields
    public boolean injected = false;
    /**
     * Guards only the first creation of componentManager. Because the field is volatile, the
     * unlocked read in generatedComponent sees a fully built manager.
     */
    public final Object lock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Built on the first attach or getContext call and reused afterwards. onAttach compares its
     * activity against the new one to reject reattaching to a different activity.
     */
    public ContextWrapper componentContext;
    /**
     * Holds whether the framework's getContext fix is disabled. When true, getContext keeps
     * returning the wrapper even after the base context becomes null.
     */
    public boolean contextInjected;

    /**
     * Initialize the component context
     */
    public final void initializeComponentContext() {
        // Only the first call creates the wrapper. Later calls keep it even if the base context
        // has changed, which is why onAttach checks the activity.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Get the generated component for dependency injection
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Clone LayoutInflater with the component context
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a component-aware wrapper lets views inflated by this fragment
        // reach the fragment component's bindings.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Inject the fragment using the generated component
     */
    public void injectFragment() {
        // The flag is set before injecting, so when both onAttach overloads run for one attach,
        // injection still happens only once.
        if (!injected) {
            injected = true;
            ((ApprovalRequestFragmentInjector) generatedComponent())
                    .inject((ApprovalsOrReimbursementRequestFragmentV2) this);
        }
    }

    /**
     * Override getContext to provide component context
     */
    @Override
    public Context getContext() {
        // Returns null, like a detached fragment, when there is no base context and the fix is
        // enabled. Otherwise it makes sure the wrapper exists first.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Get the default ViewModel provider factory with Hilt support
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called when fragment is attached to an Activity
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // An existing wrapper must belong to the same activity. A fragment reattached to another
        // activity fails here with an IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || 
                FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    /**
     * Called when fragment is attached to a Context
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }
}
