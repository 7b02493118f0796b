/*
 * Base class that connects the add-mobile fragment to Hilt's fragment component. On attach it
 * wraps the host context once and then injects the fragment through AddMobileFragmentInjector, and
 * the injected flag limits injection to one time per instance. The component manager is created
 * lazily under a lock and shared by generatedComponent and inject, while getContext and
 * onGetLayoutInflater hand out context wrappers tied to this fragment. Subclasses must be
 * AddMobileFragment, since inject casts this to that type.
 */
package auth.navigation;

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

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.auth.presentation.view.AddMobileFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltAddMobileFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    

    ContextWrapper wrapper = contextWrapper;
    // A wrapper kept from an earlier attach must belong to the same activity, otherwise
    // checkArgument throws. The wrapper and the injected flag are never reset, so a reattached
    // fragment would keep state from its old host.
    boolean isAttached = wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkArgument(isAttached, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Takes the same two steps as the Activity overload; the null check and the injected flag make
    // a repeat within one attach do nothing.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that views inflated for this fragment get a context wrapped around
    // this fragment instead of the plain host context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Wraps the host context once, the first time it is needed.
   */
  public final void ensureContextWrapper() {
    // Once set, neither the wrapper nor the flag is computed again, even after the fragment
    // detaches.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix flag on (disableGetContext false), a detached fragment returns null like a
    // plain fragment. With it disabled, a wrapper created earlier keeps being returned after
    // detach.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant attach during injection does not
      // inject twice.
      injected = true;
      AddMobileFragmentInjector injector = (AddMobileFragmentInjector)generatedComponent();
      AddMobileFragment addMobileFragment = (AddMobileFragment)this;
      injector.injectAddMobileFragment(addMobileFragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets callers skip the lock once the manager
    // exists, and the second check inside the lock stops two threads from each creating one.
    if(componentManager == null) {
      synchronized(componentLock) {
        if(componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the inherited factory to Hilt's fragment factory helper, which returns the factory
    // used for this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
