/*
 * A one-method contract that takes a TorvaDexMapFragment for injection.
 */
package app.torvadex.ui;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexMapFragment;

public interface TorvaDexMapFragmentInjector {
   void inject(TorvaDexMapFragment fragment);
}
