/*
 * Hilt base fragment for TestsFragment that wraps its context and injects the fragment on attach.
 * Both onAttach overloads call initContextWrapper and then injectOnAttach, so the wrapper exists
 * before injection and injection runs once. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the default ViewModel factory is routed through DefaultViewModelFactories.
 */
package app.tests;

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
import com.lorvonex.se7etak.service.ui.tests.TestsFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment<V extends ViewBinding,VM extends BaseViewModel> extends BaseFragment<V,VM> implements GeneratedComponentManager {
  /**
   * The ContextWrapper for this Fragment.
   */
  public ContextWrapper contextWrapper;

  /**
   * When set, {@link #getContext()} returns the wrapper even while the base context is null.
   */
  public boolean hiltContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  // Initializes the ContextWrapper if necessary.
  public final void initContextWrapper() {
    // Builds the wrapper only on the first call and keeps it afterwards; hiltContext is taken from
    // the flag read from the same base context.
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
      hiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Managed mechanism for getting the Dagger generated component.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field and componentLock so concurrent callers share a
    // single FragmentComponentManager.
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapped context so views inflated for this fragment see the same
    // wrapped context as getContext.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public void injectOnAttach() {
    // The injected flag makes repeated attaches inject only once; the cast requires the concrete
    // class to be TestsFragment.
    if (!injected) {
      injected = true;
      ((TestsFragmentInjector) generatedComponent()).inject((TestsFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless hiltContext is set; otherwise returns the lazily created
    // wrapper, never the raw base context.
    if (super.getContext() == null && !hiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Rejects attaching to an activity other than the one the existing wrapper was built for; a
    // first attach passes because the wrapper is still null.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    injectOnAttach();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnAttach();
  }
}
