/*
 * A one-method contract that takes a TorvaDexContainerFragment for injection.
 */
package app.torvadex.ui;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexContainerFragment;

public interface TorvaDexContainerInjector {
   void inject(TorvaDexContainerFragment fragment);
}
