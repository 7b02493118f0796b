/*
 * Base fragment that adds Hilt injection to a file-picker fragment. It wraps the host context,
 * builds a single component manager lazily, and injects fields once, on the first attach.
 * getContext, the layout inflater and the default view-model factory all go through the wrapped
 * context or the generated component, so each onAttach runs initContext and then injectIfNeeded.
 * The inject step casts the component and this instance to concrete types, so it works only when
 * the instance is a MedicineRequestFragment.
 */
package medicinerequest;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;


import com.lorvonex.core.base.BaseFilePickerFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFilePickerFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFilePickerFragment<V, VM> implements GeneratedComponentManager<Object> {
	// Holds the ContextWrapper reference if we have one.
	public ContextWrapper contextWrapper;

	/**
	 * True when the get-context fix flag reports disabled; getContext then returns the wrapper
	 * even while super.getContext() is null.
	 */
	public boolean componentContext;

	// The component manager.
	public volatile FragmentComponentManager componentManager;

	// Used to ensure thread-safe lazy creation of the component manager.
	public final Object componentManagerLock = new Object();
	/**
	 * Both onAttach overloads call injectIfNeeded, and the framework's Context overload also calls
	 * the Activity one when a host activity exists; this flag keeps injection to once.
	 */
	public boolean injected = false;

	// Initializes contextWrapper if it hasn't been initialized yet.
	public final void initContext() {
		// Only the first call builds the wrapper and reads the flag; later calls keep both.
		if (this.contextWrapper == null) {
			this.contextWrapper =
					FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.componentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	// Lazily creates the component manager and returns its generated component.
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field plus a second check under the lock means only
		// one manager is created, and other threads see it fully built.
		if (this.componentManager == null) {
			synchronized (this.componentManagerLock) {
				// Check again in case multiple threads tried to get here.
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater with a Hilt context wrapper, so views inflated by this fragment see
		// a context that carries the fragment's component.
		return localInflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(localInflater, this));
	}

	/**
	 * Injects the fragment once through the generated component.
	 */
	public void injectIfNeeded() {
		// The flag is set before injecting, so an exception thrown by injection is not retried on
		// the next attach.
		if (!this.injected) {
			this.injected = true;
			
			((MedicineRequestFragmentInjector) generatedComponent()).injectFragment((MedicineRequestFragment) this);
			
		}
	}

	@Override
	public Context getContext() {
		// Matches the framework contract: when detached, super returns null, and so does this
		// method unless the fix flag is disabled.
		if (super.getContext() == null && !this.componentContext) {
			return null;
		}
		initContext();
		return this.contextWrapper;
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Lets Hilt supply injected view models and fall back to the framework's factory for the
		// rest.
		return DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}

	
	@CallSuper
	@Override
	@MainThread
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrappedContext = HiltFilePickerFragment.this.contextWrapper;
		// Refuses reattachment to a different activity, because the cached wrapper would still
		// point at the old one; this is why retained fragments are not allowed.
		dagger.hilt.internal.Preconditions.checkState(wrappedContext == null
						|| FragmentComponentManager.findActivity(wrappedContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not"
						+ " be retained.");
		// Wrapper first, then injection, since injection goes through generatedComponent, which
		// depends on this fragment's context setup.
		initContext();
		injectIfNeeded();
	}
	
	@CallSuper
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		injectIfNeeded();
	}
}
