/*
 * Base for the push messaging service that lazily builds a Hilt ServiceComponentManager and
 * injects the FCMService subclass in onCreate, before the superclass's onCreate runs.
 */
package app.push;

import androidx.annotation.CallSuper;

import com.lorvonex.se7etak.push_notification.FCMService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class PushServiceBase extends FirebaseMessagingService implements GeneratedComponentManager {

  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Managed mechanism for getting the Dagger generated component.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field and componentLock lets only one manager be
    // created under concurrent calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The injected flag stops a repeated onCreate from injecting twice; the cast requires this
    // object to be an FCMService.
    if (!injected) {
      injected = true;
      ((PushServiceInjector) generatedComponent()).inject((FCMService) this);
    }
    super.onCreate();
  }
}
