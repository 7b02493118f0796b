/*
 * Base fragment that brings Hilt injection to a BaseFragment subclass. It keeps a Hilt wrapper
 * around the host context, creates the fragment's component manager on first demand, injects the
 * instance once when attached, and hands Hilt's factory to view-model lookups. Attaching sets up
 * the wrapper before injecting, and injection reaches the component through generatedComponent,
 * which builds the manager lazily. Contexts returned by getContext and the inflater from
 * onGetLayoutInflater are both Hilt-wrapped, so objects resolved through them see this fragment's
 * component.
 */
package app.torvadex.ui;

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
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragmentVariant<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM>
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created on the first ensureContextWrapper call and kept afterwards; onAttach(Activity)
     * relies on it to detect an attach to a different activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set from Hilt's getContext-fix flag when the wrapper is built; while it is false, getContext
     * gives null whenever the parent context is null.
     */
    public boolean contextInitialized;

    /**
     * Volatile so that the lock-free first check in generatedComponent only sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Returns at once when a wrapper exists, so later attach callbacks keep the first one.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context parentContext = super.getContext();
            this.contextWrapper =
                    FragmentComponentManager.createContextWrapper(parentContext, this);
            this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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
        // Re-creating the inflater around a Hilt wrapper lets inflated views reach this fragment's
        // component.
        return
                layoutInflater.cloneInContext(
                        FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Injection runs once even though both onAttach overloads call this. The cast requires this
     * instance to be a TorvaDexListFragment.
     */
    public void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((ViewStateConsumer) this
                    .generatedComponent())
                    .inject((TorvaDexListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Puts Hilt's fragment factory in front of the base class's default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws with the given message when an existing wrapper belongs to another activity,
        // rejecting a fragment instance reused across activities.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }
}
