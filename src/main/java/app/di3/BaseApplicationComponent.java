/*
 * Lists the interfaces of the app-wide component: the application injector and the Hilt entry
 * points for fragment context handling, retained-component builders and service-component
 * builders.
 */
package app.di3;

public abstract class BaseApplicationComponent implements ApplicationInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
