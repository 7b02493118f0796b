/*
 * Base class that connects DoctorFilterFragment to Hilt injection. On attach it wraps the host
 * context in a FragmentComponentManager context wrapper. It then injects the fragment once through
 * the DoctorFilterInjector cast from the lazily built component. getContext hands out that wrapper
 * instead of the raw context, and onGetLayoutInflater clones the inflater onto a wrapper too. Both
 * onAttach overloads call prepareContextWrapper before injectOnce.
 */
package app.doctorfilter;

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
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DoctorFilterHiltFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built on the first attach or the first getContext call, and nothing here resets it
     * afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile lets the unlocked first check in generatedComponent() see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a second onAttach skips injection; if inject throws, the flag
     * still stays true.
     */
    public boolean injected = false;
    /**
     * Result of Hilt's isFragmentGetContextFixDisabled check. When true, getContext keeps
     * returning the wrapper even after super.getContext() turns null.
     */
    public boolean injectedContext;

    public final void prepareContextWrapper() {
        // Only the first call builds the wrapper, so later calls reuse the context captured at
        // that point.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking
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

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a wrapper tied to this fragment instead
        // of the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void injectOnce() {
        if (!this.injected) {
            // The cast to DoctorFilterFragment throws ClassCastException for any other subclass,
            // so only that fragment may extend this class.
            this.injected = true;
            ((DoctorFilterInjector) generatedComponent()).inject((DoctorFilterFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, super.getContext() is null and injectedContext is still false, so this
        // returns null.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        prepareContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels built with the default factory go through Hilt's fragment factory, which
        // wraps the framework's default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException with this message when a wrapper already exists and its
        // activity differs from the new one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        prepareContextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // This overload runs no retention check; it only prepares the wrapper and injects.
        super.onAttach(context);
        prepareContextWrapper();
        injectOnce();
    }
}
