package home.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cj.b_2;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.g_2;

public abstract class HiltHostActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements b_2 {

    /**
     * Volatile so that the unlocked first check in getActivityComponentManager sees a fully built
     * manager.
     */
    public volatile a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public g_2 extrasHolder;

    @Override
    public final Object d() {
        return getActivityComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zi.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltHostActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new HostContextListener(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Extras are captured only for an application of type b_2; otherwise extrasHolder stays
        // null, and onDestroy checks for that.
        if (getApplication() instanceof b_2) {
            this.extrasHolder = getActivityComponentManager().b();
            if (this.extrasHolder.a()) {
                this.extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        g_2 holder = this.extrasHolder;
        if (holder != null) {
            // Drops the stored extras so the holder does not keep them past this activity.
            holder.a = null;
        }
    }

    public final a_2 getActivityComponentManager() {
        // Double-checked locking: at most one a_2 is created, and after the first call the lock is
        // skipped.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new a_2(this);
                }
            }
        }
        return this.componentManager;
    }
}
