/*
 * Declares the view-model component contract, including the entry point Hilt uses to obtain
 * view-model factories.
 */
package app.di3;

public abstract class BaseViewComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
