/*
 * Declares the single method the generated component uses to inject ServiceFragment's fields.
 */
package app.flow;

import com.lorvonex.se7etak.service_lca.presentation.ServiceFragment;

/**
 * Injector for {@link com.lorvonex.se7etak.service_lca.presentation.ServiceFragment}.
 */
public interface LcaServiceInjector {
  void injectServiceFragment(ServiceFragment unsafeCastedFragment);
}
