package app.injection;

import components.ComponentProvider;
import dialogs.CallbackDialogFragment;

public final class ComponentHolder implements ComponentProvider {
  public final CallbackDialogFragment component;

  /**
   * Keeps the given dialog fragment unchanged as this provider's component.
   */
  public ComponentHolder(CallbackDialogFragment component) {
    this.component = component;
  }
}
