/*
 * Hooks a fragment into Hilt dependency injection. On the first attach, the host context is
 * wrapped in a component context and the fragment is injected once, through a component manager
 * that is built lazily. The layout inflater and the default view model factory are also routed
 * through Hilt. Calls must run in this order: onAttach, then initializeComponentContext, then
 * generatedComponent.
 */
package com.lorvonex.call.ui.video_call;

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

import app.module.call.ui.base.VideoCallFragmentInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_VideoCallFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager {
   /**
    * Stays null until the first attach and is then kept for the life of the instance; getContext
    * hands out this wrapper instead of the raw host context.
    */
   public ContextWrapper componentContext;
   /**
    * Volatile is what makes the double-checked locking in generatedComponent() work: without it another thread
    * could see a non-null reference before construction finishes.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Used as the monitor for the lazy creation of componentManager, so that two threads cannot
    * each build a manager.
    */
   public final Object componentLock;
   /**
    * Guards the injection so that it runs at most once per instance, even if the fragment attaches
    * again.
    */
   public boolean injected;

   public Hilt_VideoCallFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // Lazily create the component manager with double-checked locking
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
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated by this fragment get a Hilt-aware context, so those views can be injected
      // too.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         // Calls super.getContext deliberately, because the overridden getContext would return the
         // still-null componentContext at this point.
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         if (!this.injected) {
            this.injected = true;
            ((VideoCallFragmentInjector) this.generatedComponent()).injectVideoCallFragment((VideoCallFragment) this);
         }
      }
   }

   @Override
   public Context getContext() {
      // Returns null while detached, which matches the base Fragment, rather than exposing a stale
      // wrapper.
      if (super.getContext() == null) {
         return null;
      }
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that Hilt-annotated view models can be created; the base
      // factory is passed in alongside.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // A component context already exists only after an earlier attach, and its activity must be
      // the new one; a retained fragment reattached to a new activity fails here.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
   }
}
