/*
 * Subclasses get their dependency component lazily from a shared manager and see a context wrapper
 * tied to that component in place of the raw host context. Attach builds the wrapper before
 * injecting, so the component can find its activity, and the injection runs at most once.
 * getContext and the layout inflater both go through wrappers of this kind, and the default
 * view-model factory is wrapped so that view models come from the component.
 */
package app.navigation.clicks;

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
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.InsuranceDetailsFragment;
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPADigitalMedicalCardFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of the TPA card screens (TPADigitalMedicalCardFragment, InsuranceDetailsFragment): it
 * wraps the context for the fragment's component, injects the screen once on attach through its
 * injector, and hands out Hilt's view-model factory.
 */
public abstract class TpaCardHiltFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Null until the first attach or getContext call, and never replaced after that.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector call, so the second onAttach overload that runs for the same attach
     * skips injection.
     */
    public boolean injected = false;
    /**
     * True when the library flag turns the getContext fix off, in which case getContext still
     * returns the wrapper while the host context is null.
     */
    public boolean injectedContext;

    /** Builds the wrapper once, on the first attach or getContext call. */
    public final void prepareContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check stops two
        // threads from each building one.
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment resolve the fragment's component through the wrapped
        // inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Both onAttach overloads call this; the flag keeps injection to one run. */
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // Any subclass other than the card screen is cast to InsuranceDetailsFragment and
            // handed to that injector.
            if (this instanceof TPADigitalMedicalCardFragment) {
                ((TpaMedicalCardFragmentInjector) generatedComponent()).inject((TPADigitalMedicalCardFragment) this);
            } else {
                ((InsuranceDetailsHandler) generatedComponent()).handle((InsuranceDetailsFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // While detached this returns null, the same as a plain fragment, unless the fix flag is
        // off.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        prepareContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory passes view models it does not provide to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, because the wrapper built on the first
        // attach stays tied to that activity.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        prepareContextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        prepareContextWrapper();
        injectOnce();
    }
}
