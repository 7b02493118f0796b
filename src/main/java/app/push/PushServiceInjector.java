package app.push;

import com.lorvonex.se7etak.push_notification.FCMService;

/**
 * PushServiceBase casts the object from generatedComponent() to this type to inject an FCMService.
 */
public interface PushServiceInjector {
  // Injection methods
  void inject(FCMService service);
}
