/*
 * Base Fragment that wires Hilt injection into the video-call fragment. Both onAttach overloads
 * make sure a context wrapper exists and then inject once. getContext and onGetLayoutInflater hand
 * out Hilt's fragment context wrapper instead of the raw host context. generatedComponent lazily
 * creates the single FragmentComponentManager whose component performs the injection, and the
 * default view-model factory is routed through Hilt.
 */
package video.call;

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
import com.lorvonex.se7etak.call.ui.video_call.VideoCallFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class VideoCallBaseFragment<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {

  public ContextWrapper fragmentContextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning the
   * wrapper even after super.getContext() becomes null.
   */
  public boolean contextReady;

  /**
   * Volatile, paired with the lock in generatedComponent(), so only one FragmentComponentManager is created per fragment.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null only when there is no base context and the flag did not ask to keep the
    // wrapper.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context that wraps the inflater's and is tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    final ContextWrapper wrapper = fragmentContextWrapper;
    // A repeat attach must come from the same activity, because ensureContextWrapper keeps the
    // first wrapper it built.
    dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    // Both overloads can run for one attach; the injected flag turns the second inject call into a
    // no-op.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked under componentManagerLock so concurrent callers share one FragmentComponentManager.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    // Built on first need and then reused, so later getContext calls return the same wrapper.
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Injects this Fragment if it is not already (or was not already) injected. */
  public void inject() {
    if (!injected) {
      injected = true;
      ((VideoCallFragmentInjector) ((Object)(generatedComponent()))).inject((VideoCallFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
