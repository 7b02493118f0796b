/*
 * Single callback that receives the ProviderTpaDetailsFragment whose provider details are
 * requested.
 */
package app.torvadex.ui;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.ProviderTpaDetailsFragment;

public interface ProviderTpaDetailsListener {
    void onProviderDetailsRequested(ProviderTpaDetailsFragment fragment);
}
