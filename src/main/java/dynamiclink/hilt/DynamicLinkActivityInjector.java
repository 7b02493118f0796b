package dynamiclink.hilt;

import com.lorvonex.se7etak.dynamic_link.DynamicLinkActivity;

/**
 * Injects the {@link DynamicLinkActivity}.
 */
public interface DynamicLinkActivityInjector {

  /**
   * Injects the members of {@link DynamicLinkActivity}.
   *
   * @param activity The instance whose members should be injected.
   */
  void injectActivity(DynamicLinkActivity activity);
}
