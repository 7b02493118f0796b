/*
 * Base file-picker fragment that connects subclasses to Hilt. On attach it wraps the host context
 * in a Hilt context wrapper, lazily creates one FragmentComponentManager, and injects the fragment
 * once through EditMedicalTestInjector. After that, getContext and onGetLayoutInflater hand out
 * that wrapper, and view models come from Hilt's default fragment factory.
 */
package app.ui.medicaltest;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.lorvonex.core.base.BaseFilePickerFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view.EditMedicalTestFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFilePickerFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFilePickerFragment<V, VM> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when it is true, getContext returns the
     * wrapper even without a base context.
     */
    public boolean hiltAttached;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection so that a repeated onAttach does not inject again.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so the unlocked read sees a fully
        // built manager, and at most one manager is created.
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper gives inflated views the Hilt context instead of
        // the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        if (!this.injected) {
            // The cast limits this base to EditMedicalTestFragment; any other subclass fails here
            // with a ClassCastException.
            this.injected = true;
            ((EditMedicalTestInjector) generatedComponent()).injectFragment((EditMedicalTestFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() != null || this.hiltAttached) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching to an activity other than the one the wrapper was built from throws
        // IllegalStateException, because the wrapper is built only once and never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        // Both onAttach overloads may run during one attach; ensureContextWrapper and injectOnce
        // make the second run do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
