/*
 * Base activity for the dynamic link screen that lazily creates a Hilt component, supplies Hilt's
 * view model factory and keeps a saved-state holder from onCreate to onDestroy. A listener added
 * in the constructor injects the activity the first time its context is available. Type parameters
 * are declared view model first but passed to BaseActivity in binding, view model order.
 */
package dynamiclink.hilt;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * A base {@link com.lorvonex.core.base.BaseActivity} that sets up Hilt injection.
 */
public abstract class DynamicLinkHiltActivity<VM extends BaseViewModel, V extends ViewBinding>
    extends BaseActivity<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Double-checked creation under componentLock; the volatile field lets other threads see a fully
   * built manager.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Starts false and is flipped by DynamicLinkContextListener just before injection.
   */
  public boolean injected = false;

  public DynamicLinkHiltActivity() {
    addOnContextAvailableListener(new DynamicLinkContextListener(this));
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only for a GeneratedComponentManager application. Otherwise savedStateHandleHolder stays null,
    // which onDestroy checks for.
    if(getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
        savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
        // An invalid holder is given this activity's default view model creation extras; a valid
        // one is left as is.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the fetch, so clear runs only on a holder that was actually
    // obtained.
    if(savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
    }
  }

}
