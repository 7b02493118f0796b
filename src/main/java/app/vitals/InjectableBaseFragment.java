/*
 * Both onAttach overloads build a Hilt context wrapper around the host context and then call
 * inject(). inject() casts the lazily created component to FragmentInjector and injects this
 * instance as a VitalsFragment, so only that subclass fits. getContext and the layout inflater
 * hand out the wrapped context, and view models come from Hilt's fragment factory.
 */
package app.vitals;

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
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for {@link VitalsFragment}: wraps the fragment context and injects the fragment on attach.
 */
public abstract class InjectableBaseFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {


    /**
     * Null until ensureContextWrapper first runs, then reused for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;
    /**
     * Taken from Hilt's FragmentGetContextFix flag when the wrapper is created; when true,
     * getContext keeps returning the wrapper after the fragment's own context is gone.
     */
    public boolean hasParentContext;
    /**
     * The volatile field and componentLock together support the double-checked creation in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes inject() run once, even though onAttach may be called more than once.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips locking once the manager exists; the second check inside the
        // lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater over a Hilt wrapper means views inflated for this fragment see the
        // wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested or failed injection is not attempted
            // again.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((VitalsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null; the method then returns null, unless the flag
        // is set, in which case it keeps handing out the wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory, so Hilt view models get their
        // dependencies and other view models fall back to the default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must belong to this same activity; reattaching to a
        // different activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Unlike the Activity overload, this one does not compare activities; it only creates a
        // missing wrapper and injects.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
