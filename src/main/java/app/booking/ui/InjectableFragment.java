/*
 * Hilt base fragment that wraps its context and layout inflater with the component manager's
 * context wrapper and injects itself on attach. onAttach builds the wrapper from the host context.
 * inject() then casts the lazily created component to FragmentInjector and injects this fragment
 * as a BookingStepTwoFragment, so any other subclass fails that cast at attach. getContext returns
 * the wrapper rather than the raw context, and the view model factory is routed through Hilt's
 * fragment factory.
 */
package app.booking.ui;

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
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_two.BookingStepTwoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment
        <V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {


    /**
     * Created lazily in generatedComponent() with double-checked locking; volatile makes the published instance
     * visible to other threads.
     */
    public volatile FragmentComponentManager componentManager = null;

    /**
     * Dedicated monitor for creating componentManager, so no other code locking the fragment can
     * contend with it.
     */
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean injected = false;
    /**
     * Read from Hilt's flag when the wrapper is built. When true, getContext builds a wrapper even
     * while the base context is null.
     */
    public boolean hasBaseContext;


    public final void initComponentContext() {

        // The wrapper is built once and reused on later attaches, which is what the
        // onAttach(Activity) check compares against.
        if (contextWrapper == null) {

           Context c =  super.getContext();

            contextWrapper = FragmentComponentManager.createContextWrapper(c, this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    // Injects the fragment only on the first call
    public void inject ()
    {   if (!injected) {
        // Set before injecting, so a re-entrant or second attach cannot inject twice.
        injected = true;

        ((FragmentInjector) generatedComponent()).injectFragment((BookingStepTwoFragment) this);
    }




    }


    // - - - - - - - - - - - - - - - - - - - - -
    //   Override  methods
    // - - - - - - - - - - - - - - - - - - - - -


    @Override
    public Context getContext() {
        // Before attach, with the flag false, this returns null like a detached fragment instead
        // of wrapping a null context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so views inflated for this fragment see
        // the component's context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so view models created through this
        // fragment can receive injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails here because the cached wrapper still
        // points at the first one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }


    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();

        inject();
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists. The inner one stops two threads
        // that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }



}
