package app.maps.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

public abstract class BaseHiltActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements cj.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object lock = new Object();

    public dagger.hilt.android.internal.managers.g_2 creationExtrasHolder;

    public BaseHiltActivity() {
        // The listener is registered in the constructor so it is in place before the activity
        // context becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the Application also implements cj.b_2. Otherwise
        // creationExtrasHolder stays null and onDestroy skips it.
        if (getApplication() instanceof cj.b_2) {
            // Hand the default creation extras on to the holder.
            creationExtrasHolder = getComponentManager().b();
            if (creationExtrasHolder.a()) {
                creationExtrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }
    
    public boolean contextReady = false;

    @Override public void onDestroy() {
        super.onDestroy();
        // Clears the stored extras so the holder does not keep them past this activity.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.a = null;
        }
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Same double-checked creation as in the fragment: the manager is created at most once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zi.a_2.a(this,
                super.getDefaultViewModelProviderFactory());
    }
}
