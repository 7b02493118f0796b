package app.di3;

import android.app.Service;

import yi.d_2;

/**
 * Holds the app component; the service field starts out null.
 */
public final class ServiceComponentBuilder
        implements d_2 {

    public final AppComponent appComponent;
    public Service service;

    public ServiceComponentBuilder(AppComponent appComponent, FragmentHomeBinding fragmentHomeBinding) {
        this.appComponent = appComponent;
    }

}
