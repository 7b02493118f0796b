package app.torvadex.ui;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexListFragment;

/**
 * Despite the interface name, its only method takes TorvaDexListFragment.
 */
public interface ViewStateConsumer {
   void inject(TorvaDexListFragment fragment);
}
