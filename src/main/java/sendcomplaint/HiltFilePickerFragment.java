/*
 * Base class that makes a file-picker fragment take part in Hilt injection. On attach it wraps the
 * host context once and checks that the fragment has not moved to another activity. It then
 * injects itself as a SendComplaintDetailsFragment through a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out the wrapped context, and
 * the default view model factory is routed through Hilt.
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

import com.lorvonex.core.base.BaseFilePickerFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintDetailsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFilePickerFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFilePickerFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    /**
     * Set from Hilt's context-fix flag. When it is true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean contextReady;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * that another thread published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Builds the wrapper only on the first call. Later attaches reuse it, and onAttach(Activity)
     * compares against it.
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
        // Clones the inflater over a Hilt wrapper, so inflated views get a context tied to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Injects the fragment's dependencies once through the generated component.
    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before inject runs, so when both onAttach overloads fire, injection
            // still happens only once.
            this.injected = true;
            ((SendComplaintDetailsInjector) generatedComponent()).inject((SendComplaintDetailsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the context-fix flag is disabled. Otherwise the
        // wrapper is created if needed and returned.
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
        // A wrapper left from an earlier attach must belong to this same activity. A different
        // activity makes checkState throw IllegalStateException.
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
