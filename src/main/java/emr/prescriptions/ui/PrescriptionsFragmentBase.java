/*
 * Base fragment for the prescriptions screen that hooks it into Hilt. It lazily builds a
 * FragmentComponentManager and wraps the fragment's context and layout inflater in a component
 * context wrapper. It injects the fragment once when it attaches. After attachment getContext
 * returns the wrapper, and the default view model factory goes through Hilt's fragment factory.
 */
package emr.prescriptions.ui;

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
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.view.PrescriptionsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PrescriptionsFragmentBase<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager<Object> {

  // Component manager of this fragment, created lazily in generatedComponent().
  public volatile FragmentComponentManager componentManager;

  // Used to ensure thread safety when instantiating the component manager.
  public final Object componentLock = new Object();

  // ContextWrapper instance initialized lazily and retained to avoid initializing on every call to {@link getContext}.
  public ContextWrapper contextWrapper;

  // True when the getContext() fix is disabled; getContext() then returns the wrapper even without an attached context.
  public boolean wasContextAttached;

  // Ensures that injection happens at most once.
  public boolean injected = false;

  /**
   * Builds the wrapper only on the first call; it reads super.getContext(), so it is called from
   * the attach callbacks.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.wasContextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking so the component manager is created only once
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The component comes from a manager built over this fragment, so every caller shares one
    // component.
    return componentManager.generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context that carries the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The flag is set before injecting, so a later attach call skips injection. The casts require
   * the component to implement PrescriptionsFragmentInjector and the concrete fragment to be a
   * PrescriptionsFragment.
   */
  public void injectOnce(){
    if (!injected) {
      injected = true;
      ((PrescriptionsFragmentInjector) generatedComponent())
              .inject((PrescriptionsFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Before attachment this returns null unless wasContextAttached is true; in that case it
    // builds and returns the wrapper anyway.
    if (super.getContext() == null && !wasContextAttached) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
            .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when the fragment is attached again to an activity other than the one its existing
    // wrapper was built for.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Context-based attach path; it sets up the wrapper and injection the same way, and injectOnce
    // keeps the two paths from injecting twice.
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

}
