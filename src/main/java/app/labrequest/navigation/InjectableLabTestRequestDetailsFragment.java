/*
 * Base class that gives a LabTestRequestDetailsFragment its Hilt dependencies. On attach it wraps
 * the fragment's context through FragmentComponentManager and lazily builds that manager's
 * component. It then injects the fragment once through LabTestRequestDetailsFragmentInjector.
 * getContext and onGetLayoutInflater hand out the wrapped context instead of the plain one, and
 * the default view-model factory is routed through Hilt's fragment factory. The shared state is
 * componentContext, which is created once, and the injected flag. Injection is started only from
 * the two onAttach overloads.
 */
package app.labrequest.navigation;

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
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestDetailsFragment;


/**
 * injectFragment casts this to LabTestRequestDetailsFragment, so any other concrete subclass fails
 * there with ClassCastException.
 */
public abstract class InjectableLabTestRequestDetailsFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager  {
    public ContextWrapper componentContext;
    public boolean baseContextAvailable;
    /**
     * The field is volatile so that the unlocked read in generatedComponent sees a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectFragment, so this flag limits injection to one pass per
     * instance.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            // The code reads super.getContext() here because this class's getContext override
            // calls back into ensureContextWrapper. While componentContext is still null, that
            // call would recurse.
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // The result of the Hilt flag check is stored, and getContext later uses it to decide
            // whether to return null once the base context is gone.
            this.baseContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once a manager exists. The inner
        // test stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        // The manager builds the component on first request and returns it afterwards.
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component wrapper, so views inflated by this fragment
        // get the wrapped context rather than the plain host context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The flag is set before inject runs, so a call made during injection or by the other onAttach
     * overload does nothing.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((LabTestRequestDetailsFragmentInjector) generatedComponent()).inject((LabTestRequestDetailsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // super.getContext() is null before attach and after detach. Then null is returned unless
        // baseContextAvailable was stored as true, in which case the existing wrapper is returned.
        if (super.getContext() == null && !baseContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed to Hilt's fragment factory, which is used for
        // view models requested without an explicit factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        // super runs first so that the base fragment's own attach work happens before wrapping and
        // injection.
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on first attach, while componentContext is still null; later it compares FragmentComponentManager.findActivity of
        // the existing wrapper with the new activity. This must run before ensureContextWrapper,
        // which makes the wrapper non-null.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // A wrapper is created, on first attach only, and the fragment is injected, but only after
        // the check above has passed on the old wrapper.
        ensureContextWrapper();
        injectFragment();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // This overload has no same-activity check. It goes straight to wrapping and injecting,
        // and the one-time wrapper and the injected flag make repeat calls do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }
}
