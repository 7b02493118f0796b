/*
 * Base for setup fragments that gives them a Hilt context and injection. On attach it wraps the
 * host context in a component context wrapper and asks the fragment component to deliver the
 * fragment through FragmentCallback, guarded so that this happens once. getContext and the layout
 * inflater both hand out that wrapper.
 */
package app.setupaccount;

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
import com.lorvonex.se7etak.setup_account.SetupAccountFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class BaseSetupFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM>
    implements GeneratedComponentManager{

    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    public boolean injected = false;

    public final void initContext() {
        // Built once: the wrapper around the framework context is cached, and the
        // FragmentGetContextFix flag decides whether getContext keeps returning it after the
        // framework context is gone.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile cache creates one FragmentComponentManager for
        // the fragment.
        if(componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache.generatedComponent();
    }
    
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped by the fragment's component
        // manager instead of the plain one.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    public void injectFragment() {
        // The injected flag limits onFragmentReady to one call; the cast requires this fragment to
        // be a SetupAccountFragment.
        if (!injected) {
            injected = true;
            FragmentCallback fragmentCallback = (FragmentCallback) generatedComponent();
            fragmentCallback.onFragmentReady((SetupAccountFragment) this);
        }
    }

    /**
     * Returns the component context wrapper, or null while no context is attached.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity, or an
        // IllegalArgumentException is thrown.
        Preconditions.checkArgument(contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments " +
                        "should not be retained.");
        initContext();
        injectFragment();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // Fragment's own onAttach(Context) calls the Activity overload when hosted by an activity,
        // so these steps can run twice; the null check in initContext and the injected flag make
        // the second run do nothing.
        super.onAttach(context);

        initContext();
        injectFragment();
    }
}
