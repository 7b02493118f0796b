/*
 * Despite its name, it declares the retained-scope contract: the activity-component builder and
 * retained-lifecycle entry points. ActivityRetainedComponent extends it.
 */
package app.di3;

public abstract class BaseFragmentComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
