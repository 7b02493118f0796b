/*
 * Gives a fragment Hilt dependency injection. On attach it wraps the host context in a component
 * context and injects the fragment once. getContext, onGetLayoutInflater and the default
 * view-model factory then hand out that component-backed context or factory. generatedComponent
 * creates its FragmentComponentManager lazily under a lock, and injectIfNeeded reaches the
 * injector through it.
 */
package app.fileviewer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.emr.common_presentation.view_file.view.FilesViewerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragment<V extends ViewBinding, VM extends BaseViewModel>
		extends BaseFragment<V, VM> implements GeneratedComponentManager
{
	public ContextWrapper componentContext;
	public boolean disableGetContext;
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@CallSuper
	@MainThread
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// A retained fragment reattached to a different activity would keep a wrapper around the
		// old one, so that case throws IllegalStateException.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentContext();
		injectIfNeeded();
	}

	@CallSuper
	@Override
	public void onAttach(Context context)
	{
		// The androidx base onAttach(Context) also calls onAttach(Activity) when there is a host
		// activity, so injection can be reached twice. The injected flag limits it to once.
		super.onAttach(context);
		initComponentContext();
		injectIfNeeded();
	}

	public final void initComponentContext()
	{
		if (componentContext == null) {
			// Uses super.getContext because the overridden getContext calls this method. The
			// wrapper is created only once.
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent()
	{
		// Double-checked locking on the volatile field builds a single manager even if several
		// threads ask at once.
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
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	public void injectIfNeeded()
	{
		if (!injected) {
			// Requires this instance to be a FilesViewerFragment, or the cast on the next line
			// throws.
			injected = true;
			((FilesViewerInjector) this.generatedComponent()).inject((FilesViewerFragment) this);
		}
	}

	@Override
	public Context getContext()
	{
		// Returns null while detached, unless the get-context fix flag is disabled.
		if (super.getContext() == null && !disableGetContext) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
