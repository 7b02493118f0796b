/*
 * Gives PreviousAppointmentsFragment its Hilt wiring: a component manager created on demand, a
 * context wrapper built on first attach, and a view model factory routed through Hilt. Both
 * onAttach overloads lead to initializeComponentContext, which builds the wrapper and then injects
 * the concrete fragment.
 */
package com.lorvonex.booking.ui.subscriptions.subscriptions_details.previous_appointments;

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

public abstract class Hilt_PreviousAppointmentsFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
  /** The ViewComponentManager$FragmentContextWrapper for this class. */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before injecting, so repeated attaches never inject the same instance twice.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The first read avoids locking once the manager exists; the second, under componentLock,
    // stops two threads from each creating one.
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
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @Override
  @CallSuper
  public void onAttach(Activity activity) {

    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // Fails when a fragment with an existing wrapper is attached to a different activity, because
    // that wrapper still refers to the earlier one.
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
      // Uses super.getContext because the overridden getContext would return this still-null
      // wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        ((PreviousAppointmentsFragment_GeneratedInjector) generatedComponent()).injectPreviousAppointmentsFragment((PreviousAppointmentsFragment) this);
      }
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached even though componentContext stays set, matching what the host
    // context reports.
    if (super.getContext() == null) {
      return null;
    }
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
