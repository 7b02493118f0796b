package app.splash;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.g_2;

public abstract class InjectableBaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM>
        implements cj.b_2 {
    public volatile a_2 activityComponentManager;
    public boolean injected = false;
    public g_2 componentManager;
    public final Object componentLock = new Object();

    public InjectableBaseActivity() {
        super();
        // Registered in the constructor so injection runs as soon as the context is available,
        // before onCreate's body uses injected fields.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creation extras are stored only when the application also implements cj.b_2 and a()
        // returns true. onDestroy clears them again.
        if (getApplication() instanceof cj.b_2) {
            this.componentManager = getActivityComponentManager().b();
            if (this.componentManager.a())
                this.componentManager.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentManager != null)
            componentManager.a = null;
    }

    // Lazily created with double-checked locking
    public final a_2 getActivityComponentManager() {
        // volatile makes the unlocked first check see a fully built instance. The second check,
        // under the lock, stops two threads from both creating one.
        if (activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new a_2(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object d() {
        Object obj = getActivityComponentManager().d();
        return obj;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zi.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
