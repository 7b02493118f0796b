/*
 * Base fragment that wires Hilt injection into the BaseFragment lifecycle. On attach it builds a
 * context wrapper tied to the fragment's component and injects the fragment once through
 * FragmentInjector. After that, getContext and the layout inflater hand out that wrapper instead
 * of the raw host context. The component manager is created lazily under a lock and shared by
 * every later generatedComponent call.
 */
package app.subscription2;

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
import com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionsFragment;


public abstract class HiltBaseFragment<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM>
        implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    /**
     * Built once; later calls keep the first wrapper. contextInjected records whether the
     * get-context fix flag is disabled for the host, which changes what getContext returns after
     * detach.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as the activity: a volatile field plus a lock yield a single
        // manager.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters from this fragment get a Hilt context wrapper, so views inflated through them
        // see the fragment's component.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void injectIfNeeded() {
        // injectionDone is set before injecting, so a second onAttach skips injection.
        if (!injectionDone){
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).injectFragment((MySubscriptionsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no host context and the fix flag is enabled;
        // with the flag disabled, the wrapper is returned even without a host context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    @SuppressWarnings("deprecation")
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment is attached again to a different activity than the one the
        // wrapper was built for.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }
}
