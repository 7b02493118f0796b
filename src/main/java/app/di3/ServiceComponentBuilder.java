/*
 * Collects a Service, then builds a ServiceComponentImpl from it and the app component given at
 * construction. service must be called with a non-null value before build.
 */
package app.di3;

import android.app.Service;


public final class ServiceComponentBuilder
        implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

    public final AppComponent appComponent;
    public Service service;

    public ServiceComponentBuilder(AppComponent appComponent, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = dagger.internal.Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ServiceComponent build() {
        // Throws if service was never set, so build cannot create a component without one.
        dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponentImpl(appComponent, service);
    }

}
