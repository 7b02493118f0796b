/*
 * Holds the NetworkProvider it is built with, so that provider can be passed where a
 * ComponentFactory is expected.
 */
package app.dependency.wrap;

import app.components.ComponentFactory;
import app.insurance.NetworkProvider;

public final class ServiceProviderWrapper implements ComponentFactory {

    public final NetworkProvider delegate;

    public ServiceProviderWrapper(NetworkProvider delegate) {
        this.delegate = delegate;
    }

}
