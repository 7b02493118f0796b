/*
 * Base class that connects the auth host activity to Hilt's activity component. The constructor
 * registers a context listener that performs injection. The component manager is created lazily
 * under a lock and shared by that listener, generatedComponent and onCreate, and onCreate and
 * onDestroy set up and clear the saved-state holder the manager provides. The listener writes the
 * injected flag, so injection happens once per instance.
 */
package auth.navigation;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltAuthHostActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

  public HiltAuthHostActivity() {
    super();
    // Registered in the constructor, so the listener is in place before any context is made
    // available to the activity.
    addOnContextAvailableListener(new AuthHostActivityContextListener(this));
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // savedStateHolder is set only when the application implements GeneratedComponentManager.
    // Otherwise it stays null.
    if(getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHolder = activityComponentManager().getSavedStateHandleHolder();
      // When the holder reports itself invalid, it gets this activity's default view-model
      // creation extras.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers applications that do not implement GeneratedComponentManager, where
    // onCreate never set the holder.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
    // Double-checked locking on the volatile field ensures one manager per activity, even when
    // several threads ask at once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes through the same lazily created manager that the context listener uses for
    // injection.
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the inherited factory to Hilt's activity factory helper, which returns the factory
    // used for this activity's view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
