/*
 * Base fragment that gives a health fragment a Hilt-aware context and injects it once. On attach,
 * it builds a ContextWrapper around the raw context and injects through a lazily built
 * FragmentComponentManager, guarded by a flag. getContext and onGetLayoutInflater hand out wrapped
 * contexts so views and callers see the component's context. The wrapper and flags live for the
 * whole fragment instance.
 */
package health.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * V is the view binding type and VM the ViewModel type passed to BaseFragment.
 */
public abstract class HealthBaseFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM>
    implements GeneratedComponentManager {
  /**
   * Built lazily by ensureContextWrapper. Once set, it is never rebuilt, and onAttach checks it
   * against each later host activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * When false, getContext returns null once the fragment has no raw context, instead of returning
   * the stored wrapper.
   */
  public boolean contextInitialized;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Set before inject runs, so a second onAttach callback skips injection.
   */
  public boolean injected = false;

  /**
   * Built once, on first need; contextInitialized keeps the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the raw context
   * at that moment.
   */
  public final void ensureContextWrapper() {
    // The null check makes this a one-time build. Later calls keep the first wrapper and flag even
    // if the raw context changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock, so one FragmentComponentManager is created even if
    // two threads call at once.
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
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so views it inflates see the component's
    // context rather than the plain host context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public void injectIfNeeded() {
    // The flag is set first, so injection happens at most once however many attach callbacks
    // arrive.
    if (!injected) {
      injected = true;
      ((HealthFragmentInjector) generatedComponent()).inject((HealthFragment) this);
    }
  }

  @Override
  @Nullable
  public Context getContext() {
    // When detached (raw context null) with the flag false, this returns null. When the flag is
    // true, it returns the wrapper built earlier.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if the fragment was attached before and is now being attached
    // to a different activity.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be" +
            " retained.");
    // Both onAttach overloads call these two methods. If both run for one attach, the existing
    // wrapper and the injected flag keep the work to one pass.
    ensureContextWrapper();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }
}
