package ui.subscriptions;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

public abstract class InjectableBaseActivity<V extends ViewBinding, VM extends BaseViewModel>  extends BaseActivity<V, VM> implements cj.b_2 {

    public final Object componentManagerLock = new Object();

    /**
     * volatile so the double-checked creation in getActivityComponentManager hands other threads a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 activityComponentManager;

    public boolean injected = false;

    public dagger.hilt.android.internal.managers.g_2 componentContextHolder;

    /**
     * Registered in the constructor so injection runs while super.onCreate dispatches context
     * availability, before subclass code after that call.
     */
    public InjectableBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application application = getApplication();
        // The holder is set up only when the application implements the same interface as this
        // class; otherwise it stays null.
        if (application instanceof cj.b_2){
            componentContextHolder = getActivityComponentManager().b();
            if (componentContextHolder.a()) {
                componentContextHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped setup, so this check avoids a
        // NullPointerException.
        if (componentContextHolder != null){
            componentContextHolder.a = null;
        }
    }

    /**
     * The unlocked read is rechecked under the lock so that only one manager is ever created.
     */
    public final dagger.hilt.android.internal.managers.a_2 getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object d() {
        return getActivityComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zi.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
