/*
 * ActivityContextListener casts the activity component to this to inject a MapsActivity.
 */
package app.maps.ui;

import com.lorvonex.se7etak.service.ui.maps.MapsActivity;

public interface MapsActivityInjector {
    void injectMapsActivity(MapsActivity mapsActivity);
}
