/*
 * BaseHiltMapFragment casts its generated component to this to inject a MapFragment.
 */
package app.maps.ui;

import com.lorvonex.se7etak.service.ui.maps.MapFragment;

public interface MapFragmentInjector {
    void injectMapFragment(MapFragment mapFragment);
}
