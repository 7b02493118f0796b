/*
 * Builds the application-wide objects lazily. The constructor wraps one SwitchingProvider per
 * object id in Dagger's DoubleCheck, so nothing is created until a provider's get() first runs.
 * SwitchingProvider.get() then picks what to build by its id and pulls that object's own
 * dependencies through the component's other providers. As a result NetworkManager, ConfigRepo and
 * PrefRepo all receive the same UserSession, ConfigStore, database and RemoteConfigManager
 * instances. inject() is the first reader when the application starts, and the two builder methods
 * pass this component down so child components resolve against the same providers.
 */
package app.di3;

import android.content.Context;

import app.common.LocalizationManager;
import app.database.dao.CityDao2;
import app.session.ConfigStore;
import app.session.SettingsHolder;
import app.session.UserSession;

import com.lorvonex.core.database.db.ConfigurationsDatabase;
import com.lorvonex.core.network.network.NetworkManager;
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager;
import com.lorvonex.core.repo.PrefRepo;
import com.lorvonex.se7etak.ApplicationClass;
import com.lorvonex.se7etak.repo.ConfigRepo;
import com.lorvonex.se7etak.util.DataStoreManager;

import androidx.room.Room;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import provider.AppContextProvider;

/**
 * The singleton component: one instance per application, holding the application-scoped objects
 * (network, database, preferences, repositories) that the activity, fragment, service and
 * view-model components of this package read through their providers.
 */
public final class AppComponent extends BaseApplicationComponent {
    /**
     * Holds the Application context; context() reads it each time a branch needs a Context
     * (localization, database, data store).
     */
    public final ApplicationContextModule appModule;

    /**
     * Handed to child components so they hold this exact instance.
     */
    public final AppComponent singletonComponent = this;

    /**
     * Each provider field holds a DoubleCheck wrapper, so get() on any of them returns one
     * instance per AppComponent. SwitchingProvider here and ViewModelComponentImpl read these
     * fields directly.
     */
    public Provider<RemoteConfigManager> remoteConfigManagerProvider;
    public Provider<LocalizationManager> localizationManagerProvider;
    public Provider<ConfigurationsDatabase> databaseProvider;
    public Provider<UserSession> userSessionProvider;
    public Provider<ConfigStore> configStoreProvider;
    public Provider<NetworkManager> networkManagerProvider;
    public Provider<ConfigRepo> configRepoProvider;
    public Provider<PrefRepo> prefRepoProvider;
    public Provider<DataStoreManager> dataStoreManagerProvider;
    /**
     * Not a separate provider: the constructor points it at configStoreProvider, so both fields
     * yield the same ConfigStore.
     */
    public Provider<ConfigStore> preferencesProvider;

    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // Each provider makes its object once, on first use, and hands out that instance after.
        this.remoteConfigManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        // Assignment order does not matter. No get() runs here, and SwitchingProvider reads the
        // sibling fields only when a value is first requested, after the constructor has set them
        // all.
        this.localizationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.userSessionProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.configStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.networkManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.configRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.prefRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        this.dataStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        this.preferencesProvider = this.configStoreProvider;
    }

    public Context context() {
        // Hilt's factory returns the Context given to ApplicationContextModule, which
        // HiltApplicationBase sets to the Application itself, so every Context handed out here
        // outlives any activity.
        return ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
    }

    /**
     * Called once from HiltApplicationBase.onCreate. Resolving remoteConfigManagerProvider here
     * creates the RemoteConfigManager that NetworkManager later receives too.
     */
    @Override
    public void inject(ApplicationClass application) {
        application.remoteConfigManager = remoteConfigManagerProvider.get();
        application.stringLocale = localizationManagerProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new app.di3.ActivityRetainedComponentBuilder(singletonComponent, null);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new app.di3.ServiceComponentBuilder(singletonComponent, null);
    }

    /**
     * An empty set means no module contributes this Hilt flag, so Hilt keeps its default behavior
     * for fragment contexts.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * One provider class for all nine application objects. The id, fixed at construction, selects
     * the branch in get(), and the DoubleCheck around each instance caches the first object its
     * branch returns.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent singletonComponent;
        public final int id;

        public SwitchingProvider(AppComponent singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            AppComponent c = singletonComponent;
            switch (id) {
                case 0:
                    return (T) new RemoteConfigManager();
                case 1: {
                    LocalizationManager manager = new LocalizationManager();
                    manager.appContextProvider = new AppContextProvider(c.context());
                    return (T) manager;
                }
                // fallbackToDestructiveMigration makes Room drop and recreate the tables when the
                // schema version has no migration, so cached data is lost rather than the open
                // failing.
                case 2:
                    // "app.db" is the name the settings' clear-data action clears; the splash saves
                    // the configuration from the main thread, which Room allows only when asked.
                    return (T) Room.databaseBuilder(c.context(), ConfigurationsDatabase.class, "app.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                case 3:
                    return (T) new UserSession();
                case 4:
                    return (T) new ConfigStore();
                case 5: {
                    NetworkManager manager = new NetworkManager();
                    // Reading these providers creates UserSession and RemoteConfigManager if
                    // nothing has yet, so NetworkManager can be the first object requested.
                    manager.userPref = c.userSessionProvider.get();
                    manager.remoteConfigManager = c.remoteConfigManagerProvider.get();
                    return (T) manager;
                }
                case 6: {
                    ConfigRepo repo = new ConfigRepo();
                    // Every DAO below comes from this one cached database instance. The network
                    // manager, ConfigStore and UserSession are the same singletons other objects
                    // receive.
                    ConfigurationsDatabase db = c.databaseProvider.get();
                    repo.networkManager = c.networkManagerProvider.get();
                    repo.citiesDao = db.cityDao();
                    repo.cacheDao = db.cityDao();
                    repo.areaDao = db.areaDao();
                    repo.countriesDao = db.countryDao();
                    repo.scanDao = db.scanDao();
                    repo.labDao = db.labDao();
                    repo.bundleDao = db.bundleDao();
                    repo.covidDao = db.covidDao();
                    repo.doctorTitleDao = db.doctorTitleDao();
                    repo.doctorTypeDao = db.doctorTypeDao();
                    repo.relationDao = db.relationDao();
                    repo.versionPref = c.configStoreProvider.get();
                    repo.userPref = c.userSessionProvider.get();
                    // This SettingsHolder is created here, not provided; because ConfigRepo is
                    // cached, this branch makes only one.
                    repo.complaintsPreferences = new SettingsHolder();
                    return (T) repo;
                }
                case 7: {
                    // The cast requires the database's city DAO to be a CityDao2; otherwise get()
                    // throws ClassCastException before any PrefRepo exists.
                    PrefRepo repo = new PrefRepo(c.userSessionProvider.get(), c.configStoreProvider.get(),
                            (CityDao2) c.databaseProvider.get().cityDao());
                    repo.networkManager = c.networkManagerProvider.get();
                    return (T) repo;
                }
                case 8:
                    return (T) new DataStoreManager(c.context());
                default:
                    // The constructor only creates ids 0 to 8, so reaching this means a
                    // SwitchingProvider was built with another id.
                    throw new AssertionError(id);
            }
        }
    }
}
