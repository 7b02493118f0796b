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

import h0.a.a.c.c.e;
import h0.a.a.c.c.f;
import h0.a.b.b;

import app.module.call.ui.base.VideoCallFragmentInjector;
import l.o.a.a;

public abstract class Hilt_VideoCallFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements b {
   public ContextWrapper componentContext;
   /**
    * Volatile is what makes the double-checked locking in d() work: without it another thread
    * could see a non-null reference before construction finishes.
    */
   public volatile e componentManager;
   public final Object componentLock;
   public boolean injected;

   public Hilt_VideoCallFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object d() {
      // Lazily create the component manager with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // Second check inside the lock, so two threads racing past the first check still
            // create only one instance.
            if (this.componentManager == null) {
               this.componentManager = new e(this);
            }
         }
      }
      return this.componentManager.d();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return LayoutInflater.from(new f(inflater, this));
   }

   /**
    * Runs on every attach, but the null check makes the wrapping and injection happen once per
    * fragment instance.
    */
   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new f(context, this);
         if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject twice.
            this.injected = true;
            ((VideoCallFragmentInjector) this.d()).injectVideoCallFragment((VideoCallFragment) this);
         }
      }
   }

   /**
    * Null until the first onAttach has run initializeComponentContext.
    */
   @Override
   public Context getContext() {
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return a.h(this);
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // The condition holds on first attach, when componentContext is still null; otherwise it is
      // checked against this activity, so a re-attach to a different activity fails here.
      a.b(context == null || e.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
   }
}
