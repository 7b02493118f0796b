package auth.navigation;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import factories.HiltViewModelFactories;

public abstract class HiltAuthHostActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements cj.b_2 {
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public dagger.hilt.android.internal.managers.g_2 componentContext;

  public HiltAuthHostActivity() {
    super();
    // Registered in the constructor so the listener is in place before the first context callback.
    addOnContextAvailableListener(new AuthHostActivityContextListener(this));
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // componentContext is set only when the application implements cj.b_2. Otherwise it stays
    // null.
    if(getApplication() instanceof cj.b_2) {
      componentContext = activityComponentManager().b();
      if (componentContext.a()) {
        componentContext.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (componentContext != null) {
      // Clears what onCreate stored. The null check covers applications where onCreate skipped it.
      componentContext.a = null;
    }
  }

  public final dagger.hilt.android.internal.managers.a_2 activityComponentManager() {
    if (componentManager == null) {
      // Double-checked locking on a volatile field gives one manager per activity, even with
      // concurrent callers.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object d() {
    return activityComponentManager().d();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
  }
}
