/*
 * Base fragment that wires Hilt into BaseFragment. initializeComponentContext builds a wrapping
 * context once. getContext, both onAttach overloads and the layout inflater use that context. The
 * generated component is created lazily under a lock. inject uses it to inject the fragment a
 * single time.
 */
package app.profile.ui;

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
import com.lorvonex.se7etak.profile.presentation.ProfileFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManagerGlobal;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injectedContext;
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no host context and the context fix flag was not
        // recorded as disabled.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        // If injectedContext is true, this path is also taken after detach, and the wrapper built
        // at the first attach is returned.
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // The wrapper is built only on the first call; later calls keep the same wrapper and the
        // same flag value.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // injectedContext holds whether FragmentGetContextFix is disabled for this context,
            // and getContext uses it as shown above.
            this.injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManagerGlobal == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerGlobal == null) {
                    this.componentManagerGlobal = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerGlobal.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the Hilt wrapper context, so inflated views see that context
        // instead of the bare host.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so these calls may repeat work already done; both are idempotent.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Fails when a wrapper already exists but belongs to a different activity, meaning the
        // fragment was re-attached to a new host.
        Preconditions.checkArgument(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // The flag keeps injection to one run across both onAttach overloads.
        if (!this.injected) {
            this.injected = true;
            ((ProfileFragmentInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
        }
    }
}
