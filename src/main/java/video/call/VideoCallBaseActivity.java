/*
 * Base Activity that wires Hilt injection into the video-call screen. The constructor registers a
 * context listener that injects the activity once a context exists. activityComponentManager()
 * lazily builds the single component manager that injection, generatedComponent() and onCreate all
 * share. onCreate takes the saved-state holder from that manager when the application hosts Hilt
 * components, and onDestroy clears it, so view models built through the Hilt-aware factory receive
 * their creation extras.
 */
package video.call;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class VideoCallBaseActivity<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseActivity<V, VM>
        implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Written only under componentManagerLock; volatile so the unlocked first read in
   * activityComponentManager() sees a fully built manager.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * VideoCallContextListener sets this before it injects, so injection runs at most once per
   * instance.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public VideoCallBaseActivity() {
    addOnContextAvailableListener(new VideoCallContextListener(this));
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle saved) {
    super.onCreate(saved);
    // Without a Hilt-generated application there is no component to ask, so the holder stays null
    // and onDestroy skips clearing it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a GeneratedComponentManager or onCreate never ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /** Returns the component manager for this Activity, creating it once. */
  public final ActivityComponentManager activityComponentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two threads cannot each create an ActivityComponentManager.
        if (cachedComponentManager == null) {
          cachedComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return cachedComponentManager;
  }

  /** Returns the generated component object. */
  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
