/*
 * Adapts a CallbackDialogFragment to GeneratedComponentManager: generatedComponent hands back the
 * constructor's fragment, unchanged, on every call.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponentManager;
import dialogs.CallbackDialogFragment;

public final class ComponentHolder implements GeneratedComponentManager {
  public final CallbackDialogFragment component;

  public ComponentHolder(CallbackDialogFragment component) {
    this.component = component;
  }

  @Override
  public Object generatedComponent() {
    return component;
  }
}
