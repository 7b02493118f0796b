/*
 * Declares the service-level component, which must also implement the push service injector.
 */
package app.di3;

import app.push.PushServiceInjector;

public abstract class BaseServiceComponent implements dagger.hilt.android.components.ServiceComponent, PushServiceInjector, dagger.hilt.internal.GeneratedComponent {
}
