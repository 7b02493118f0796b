/*
 * Wires Hilt injection into the subscription details fragment through a component manager tied to
 * this fragment. Attaching leads to initializeComponentContext, which wraps the host context and
 * then injects the concrete SubscriptionDetailsFragment through generatedComponent. The fragment's
 * context, layout inflater and default view model factory all pass through that same wrapper or
 * component.
 */
package com.lorvonex.booking.ui.subscriptions.subscriptions_details;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SubscriptionDetailsFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
  /** The ViewComponentManager$FragmentContextWrapper for this class. */
  public ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked first null check in generatedComponent sees a fully built
   * manager created on another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector call, so a later pass through initializeComponentContext never injects
   * this instance a second time.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: at most one FragmentComponentManager is created even if several
    // threads call this at once, and the lock is skipped once it exists.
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapped with this fragment's component
    // manager rather than the plain host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @Override
  @CallSuper
  public void onAttach(Activity activity) {

    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // Only a fragment that already holds a wrapper is checked; that wrapper must belong to the
    // activity now attaching, otherwise the state check throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        ((SubscriptionDetailsFragment_GeneratedInjector) generatedComponent()).injectSubscriptionDetailsFragment((SubscriptionDetailsFragment) this);
      }
    }
  }

  @Override
  public Context getContext() {
    // This returns the wrapper, not the host context, so it is null whenever the fragment is not
    // attached.
    if (super.getContext() == null) {
      return null;
    }
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to DefaultViewModelFactories and returns the factory it gives
    // back.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
