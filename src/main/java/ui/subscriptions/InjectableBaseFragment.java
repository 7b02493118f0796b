/*
 * Adds Hilt injection to a BaseFragment. On attach it builds a context wrapper tied to this
 * fragment, then injects through the generated component once. getContext and the layout inflater
 * hand out that wrapper, so inflated views see the fragment's component. The component manager is
 * created lazily under a lock, and ViewModels come from a Hilt-wrapped factory.
 */
package ui.subscriptions;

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
import com.lorvonex.se7etak.booking.ui.subscriptions.previous_subscriptions.PreviousSubscriptionsFragment;

public abstract class InjectableBaseFragment<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    public final Object componentManagerLock = new Object();

    /**
     * volatile for the double-checked creation in generatedComponent().
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;

    public ContextWrapper componentContext;

    /**
     * Set from Hilt's getContext-fix flag when the wrapper is first built.
     */
    public boolean contextInjected;

    public boolean injected = false;

    public final void ensureComponentContext() {
        // The wrapper is built once; later calls, including after a re-attach, reuse it.
        if (componentContext == null) {
            componentContext =  dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context makes the views it inflates see the
        // fragment's Hilt component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                inflater,
                this
        ));
    }

    public void inject() {
        // Both onAttach overloads call this, and androidx can run both for one attach, so the flag
        // keeps injection to a single call. The cast requires this fragment to be a
        // PreviousSubscriptionsFragment.
        if (!injected) {
            injected = true;
            ((PreviousSubscriptionsFragmentInjector) generatedComponent()).injectFragment((PreviousSubscriptionsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while no host context exists and the flag is off. Once contextInjected
        // is true the wrapper already exists, so it is returned even after detach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Re-attaching to a different activity fails here because the wrapper built for the first
        // activity would otherwise be reused.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
