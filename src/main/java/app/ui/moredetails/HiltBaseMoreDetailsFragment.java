/*
 * Hilt base for the more-details fragment. It lazily builds the fragment's dependency component,
 * wraps the fragment context and layout inflater so they resolve through that component, and
 * injects the fragment when it attaches. Both onAttach overloads set up the wrapper before calling
 * inject, so the wrapper exists before the first injection.
 */
package app.ui.moredetails;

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
import com.lorvonex.se7etak.service.ui.moreDetials.MoreDetailsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseMoreDetailsFragment<V extends ViewBinding, VM extends BaseViewModel>
    extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean componentInjected;

  /**
   * The field is volatile so that double-checked locking in generatedComponent publishes a fully
   * built manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // check is repeated inside so that only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Creates the Hilt context wrapper around the fragment's context on first use.
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The result of FragmentGetContextFix.isFragmentGetContextFixDisabled is stored here, and
      // getContext reads it.
      componentInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null is returned only when the fragment has no base context and the flag above is false.
    // Otherwise the wrapper is created if needed and returned.
    if (super.getContext() == null && !componentInjected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // This wraps the default factory so that view models obtained through it can be supplied by
    // Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching is allowed only to the same activity as the existing wrapper. Otherwise
    // checkState fails with the message below.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses the Hilt wrapper, so views inflated through it see the
    // component-backed context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Both onAttach overloads call this; the injected flag makes injection run only once. The casts
   * require the object from generatedComponent() to implement MoreDetailsInjector and this to be a
   * MoreDetailsFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MoreDetailsInjector) generatedComponent()).injectFragment((MoreDetailsFragment) this);
    }
  }
}
