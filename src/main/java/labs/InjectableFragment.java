/*
 * Base fragment that gives its LabsFragment subclass Hilt injection: it wraps the fragment's
 * context in a component-aware ContextWrapper, lazily builds a FragmentComponentManager, and on
 * attach injects itself through the LabsFragmentInjector that the component provides. Each
 * onAttach runs initContext before injectLabsFragment, so the wrapper exists before injection.
 * getContext and onGetLayoutInflater then hand that wrapper out, and the view model factory goes
 * through Hilt's fragment factory. The wrapper and the injected flag are built once and kept
 * across later attaches.
 */
package labs;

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
import com.lorvonex.se7etak.service.ui.labs.LabsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created once in initContext from the attached base context and never replaced, so every
     * later getContext returns this same wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from Hilt's fragment getContext flag; when true, getContext keeps returning the wrapper
     * even after super.getContext() has gone null.
     */
    public boolean hasBaseContext;
    public boolean injectionDone = false;
    public final Object lock = new Object();

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a wrapper makes views inflated for this fragment see the
        // component-aware context rather than the bare one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectLabsFragment() {
        // The flag is set before injecting, so a second onAttach never injects again, and a failed
        // injection is not retried. generatedComponent() must yield a LabsFragmentInjector and this must be a
        // LabsFragment, or the casts throw.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((LabsFragmentInjector) generatedComponent()).injectLabsFragment((LabsFragment) this);
        }
    }

    public Context getContext() {
        // While detached the base context is null; unless the flag allows it, null is returned
        // instead of the old wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A re-attach must be to the same activity the existing wrapper was built from; otherwise
        // checkState throws with this message.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectLabsFragment();
    }

    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectLabsFragment();
    }
}
