package com.lorvonex.booking.ui.booking_host.speciality;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injects SpecialityFragment on first attach. Only that class may extend it, because inject()
 * casts this to it.
 */
public abstract class Hilt_SpecialityFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V,VM>
    implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContextWrapper;

  /**
   * Volatile so the unlocked null check never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Once true, the injector never runs again for this instance.
   */
  public boolean injected = false;

  /**
   * The component manager is created once and used to get the generated component.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two racing threads create one manager, not two.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Returns an inflater whose context wraps this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the parent's context and injects this fragment once.
  public final void inject() {
    // Both onAttach overloads reach here. Once the wrapper is set, later calls do nothing.
    if (componentContextWrapper == null) {
      // Must be super.getContext(), because this class's getContext() returns this field, which is
      // still null here.
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        ((SpecialityFragment_GeneratedInjector) generatedComponent()).injectSpecialityFragment(
                (SpecialityFragment) this);
      }
    }
  }

  /**
   * Returns the context wrapper created on attach, or null before that.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    return componentContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a.h(
        this);
  }

  /**
   * Called when the Fragment is attached to its parent Activity; injects the fragment.
   */
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment was attached before to a different activity.
    ContextWrapper wrapper = componentContextWrapper;
    // The wrapper is read before inject() fills it, so the first attach always passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments " +
            "should not be retained.");
    inject();
  }

  /**
   * Called when the Fragment is attached to its context; injects the fragment.
   */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }
}
