package app.subscription2;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

public abstract class HiltBaseActivity<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseActivity<V, VM>
        implements cj.b_2 {
    public dagger.hilt.android.internal.managers.g_2 activityComponentManager;
    public volatile dagger.hilt.android.internal.managers.a_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // Injection is tied to the context becoming available, and the injected flag limits it to
        // one run.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activityComponentManager stays null unless the application implements cj.b_2, hence the
        // null check in onDestroy.
        if (getApplication() instanceof cj.b_2) {
            activityComponentManager = componentManager().b();

            if (activityComponentManager.a()) {
                activityComponentManager.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (activityComponentManager != null) {
            // Clears the value stored in onCreate so it is not held past destroy.
            activityComponentManager.a = null;
        }
    }

    public final dagger.hilt.android.internal.managers.a_2 componentManager() {
        // Double-checked locking on componentLock. The volatile field makes the created manager
        // visible to other threads.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final Object d() {
        return componentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zi.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

}
