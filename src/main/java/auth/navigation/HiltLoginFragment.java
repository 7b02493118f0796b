/*
 * Base class that connects the login fragment to Hilt's fragment component. Attaching wraps the
 * host context a single time and then injects the fragment through LoginFragmentInjector, with the
 * injected flag ensuring this happens only once per instance. A lazily built component manager,
 * guarded by a lock, serves both generatedComponent and inject, and getContext and
 * onGetLayoutInflater return wrappers bound to this fragment. Subclasses have to be LoginFragment,
 * because inject casts this to that type.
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
import com.lorvonex.se7etak.auth.presentation.view.LoginFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltLoginFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {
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
    // If a wrapper already exists from a previous attach, it must come from this same activity or
    // checkArgument throws. Neither the wrapper nor the injected flag is ever cleared, so a
    // retained fragment would carry its old host's state.
    boolean isAttached = wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkArgument(isAttached, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Repeats the Activity overload's steps; the null check and the injected flag turn a second
    // run in the same attach into a no-op.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater gives views inflated for this fragment a context wrapped around the
    // fragment rather than the bare host context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Wraps the host context once, the first time it is needed.
   */
  public final void ensureContextWrapper() {
    // After the first call, the wrapper and the flag stay fixed, including after detach.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the fix flag is on (disableGetContext false), a detached fragment yields null as a
    // plain fragment would. When it is disabled, an earlier wrapper is still handed back after
    // detach.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public void inject() {
    if (!injected) {
      // Setting the flag before calling the injector keeps a re-entrant attach from injecting a
      // second time.
      injected = true;
      LoginFragmentInjector injector = (LoginFragmentInjector)generatedComponent();
      LoginFragment loginFragment = (LoginFragment)this;
      injector.injectLoginFragment(loginFragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: once the volatile field is set, the lock is skipped, and the inner
    // check keeps two threads from both building a manager.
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
    // Hands the inherited factory to Hilt's fragment factory helper and returns what it produces
    // for this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
