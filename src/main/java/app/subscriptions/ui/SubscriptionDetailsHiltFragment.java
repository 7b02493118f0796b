/*
 * Base fragment that gives subclasses a Hilt component, a context and a layout inflater wrapped by
 * Hilt's FragmentComponentManager, and one-time injection. Either onAttach overload builds the
 * context wrapper and then injects. getContext hands out that wrapper, and onGetLayoutInflater
 * clones the inflater into a fresh wrapper. The component manager is created lazily under a lock
 * on first use.
 */
package app.subscriptions.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.SubscriptionDetailsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A base {@link BaseFragment} that sets up Hilt injection.
 */
@SuppressWarnings("deprecation")
public abstract class SubscriptionDetailsHiltFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Never reset here once built, so later getContext calls reuse it.
   */
  public ContextWrapper contextWrapper;
  public boolean contextWrapperReady = false;
  /**
   * volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Builds the wrapper only once. contextWrapperReady keeps the result of isFragmentGetContextFixDisabled for the base
   * context at that moment, and getContext relies on it.
   */
  public final void initContext() {
    if (contextWrapper == null) {
      Context original = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(
            original, this);
      contextWrapperReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the superclass inflater anew, so views it inflates see the Hilt wrapper
    // rather than the plain base context.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set before the injector call, so a second onAttach after injection does nothing.
      injected = true;
      ((SubscriptionDetailsFragmentInjector) this.generatedComponent()).injectFragment((SubscriptionDetailsFragment) this);
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // After detach the base context is null. If the fix was disabled when the wrapper was built,
    // the old wrapper is still returned; otherwise null is returned.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    this.initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On the first attach the wrapper is null and the check passes; on a later attach the
    // wrapper's activity must be the one now passed in.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initContext();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Repeats the work of the other overload; the null check in initContext and the injected flag
    // turn a second pass into a no-op.
    this.initContext();
    injectIfNeeded();
  }
}
