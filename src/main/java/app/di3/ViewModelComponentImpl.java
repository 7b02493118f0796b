package app.di3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.core.domain.FirebaseAnonymousLoginUseCase;
import com.lorvonex.se7etak.prominent_disclosure.data.ProminentDisclosureFetch;
import com.lorvonex.se7etak.splash.SplashViewModel;

import app.prefs2.SecurePreferences;
import app.state3.AppStateHolder;
import disclosure.SetProminentDisclosureUseCase;
import settings.SettingsRepositoryImpl;
import user.GetUserUseCase;

import dagger.hilt.android.ViewModelLifecycle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component: the map behind Hilt's view-model factory, from each view model's
 * class name (the keys ActivityComponentImpl lists) to the provider that builds it with its
 * dependencies. Each get() builds a new view model; the ViewModelStore keeps it.
 */
public final class ViewModelComponentImpl extends BaseViewComponent {
  public final AppComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public final SavedStateHandle savedStateHandle;

  public final ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentImpl(AppComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle,
      ViewModelLifecycle viewModelLifecycle) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.savedStateHandle = savedStateHandle;
    this.viewModelLifecycle = viewModelLifecycle;
  }

  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    Map<String, Provider<ViewModel>> map = new HashMap<>();
    map.put("com.lorvonex.se7etak.splash.SplashViewModel", new SwitchingProvider<>(this, 0));
    return Collections.unmodifiableMap(map);
  }

  @Override
  public Map<String, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  /**
   * Every BaseViewModel the graph makes gets the shared PrefRepo, as its screens expect.
   */
  public <T extends BaseViewModel> T withPrefRepo(T viewModel) {
    viewModel.prefRepo = singletonComponent.prefRepoProvider.get();
    return viewModel;
  }

  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ViewModelComponentImpl component;
    public final int id;

    public SwitchingProvider(ViewModelComponentImpl component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      AppComponent app = component.singletonComponent;
      switch (id) {
        case 0: {
          SecurePreferences settings = new AppStateHolder().state;
          return (T) component.withPrefRepo(new SplashViewModel(
              app.configRepoProvider.get(),
              new FirebaseAnonymousLoginUseCase(app.prefRepoProvider.get()),
              new SetProminentDisclosureUseCase(new GetUserUseCase(new SettingsRepositoryImpl(settings))),
              new ProminentDisclosureFetch(new AppStateHolder()),
              new GetUserUseCase(new SettingsRepositoryImpl(settings))));
        }
        default:
          throw new AssertionError(id);
      }
    }
  }
}
