/*
 * Base fragment that connects a subclass to Hilt injection. It lazily builds a per-fragment
 * component, wraps the host context and the layout inflater so they carry that component, and
 * supplies a view-model factory able to create Hilt view models. Both onAttach overloads run
 * injectContextWrapper before injectFragment. Because injectFragment casts this to
 * ConsentFormFragment, only that fragment type can extend this class without a ClassCastException.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorvonex.se7etak.psp.presentation.view.ConsentFormFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by injectContextWrapper and returned by getContext from then on.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Copied from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
     * after the base context has gone null.
     */
    public boolean injected;
    public final Object lock = new Object();
    /**
     * Set on the first injection so that members are injected once per instance.
     */
    public boolean injectedFlag = false;

    public HiltFragmentBase() {
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void injectContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context, as when the fragment is detached, null is returned unless the
        // context fix is disabled. injected can only be true once the wrapper exists, so the
        // wrapper is then returned instead.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        injectContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that view models Hilt knows how to build come from the
        // component, while the default factory is kept as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the
        // manager exists, and the second check inside the lock stops two threads from each
        // creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void injectFragment() {
        // Both onAttach overloads reach this method, and the AndroidX onAttach(Context) also calls
        // onAttach(Activity) when there is a host activity, so the flag limits injection to a
        // single run.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((ConsentFormListener) generatedComponent()).injectConsentFormFragment((ConsentFormFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again to a different activity fails this check, because the wrapper built on
        // the first attach still points at the original activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context wrapped for this fragment,
        // which lets them reach the fragment's component.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        injectFragment();
    }
}
