/*
 * Connects DoctorListFragment to Hilt. On attach, prepareContextWrapper wraps the host context,
 * then injectOnce gets the fragment component from generatedComponent and calls DoctorListInjector
 * to fill the fragment's fields; generatedComponent creates its FragmentComponentManager at most
 * once. The same wrapper backs getContext and the cloned layout inflater. View models come from
 * Hilt's fragment factory layered over the default one.
 */
package booking.doctorlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import databinding.FragmentDoctorListBinding;

/**
 * Hilt base of DoctorListFragment: wraps the fragment context and injects once on attach through
 * DoctorListInjector, as the other booking screens' bases do.
 */
public abstract class HiltDoctorListFragmentBase extends BaseFragment<FragmentDoctorListBinding, DoctorListViewModel>
        implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * volatile together with componentLock lets the double-checked creation in generatedComponent
     * publish a single manager to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays true after the first injection, so a second attach does not inject again.
     */
    public boolean injected = false;
    /**
     * Holds Hilt's flag for whether the getContext fix is disabled. When it is true, getContext
     * keeps returning the wrapper even after the fragment loses its base context.
     */
    public boolean injectedContext;

    public final void prepareContextWrapper() {
        // Built only once, so a later attach reuses the existing wrapper; onAttach(Activity) first
        // checks that the wrapper belongs to the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a Hilt wrapper lets views inflated for this fragment reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((DoctorListInjector) generatedComponent()).injectDoctorListFragment((DoctorListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the fix enabled, this returns null as a plain fragment would;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        prepareContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment kept across activities would still have a wrapper pointing at the old
        // activity, so this check fails when the activity differs.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        prepareContextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        prepareContextWrapper();
        injectOnce();
    }
}
