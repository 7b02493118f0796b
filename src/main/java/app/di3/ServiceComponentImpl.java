package app.di3;

import app.subscription.SubscriptionStateManager;
import app.token.TokenStoreProvider;
import com.lorvonex.se7etak.push_notification.FCMService;

import android.app.Service;

public final class ServiceComponentImpl extends BaseServiceComponent {

    public final AppComponent appComponent;


    public ServiceComponentImpl(
            AppComponent app,
            Service serviceImpl) {

        this.appComponent = app;
    }

    /**
     * Each call creates new SubscriptionStateManager and TokenStoreProvider objects, each reading
     * the data store manager provider separately. Only remoteConfigManager comes straight from the
     * app component.
     */
    @Override
    public void inject(FCMService fcmService) {
        fcmService.updateRefreshUserUseCase = new SubscriptionStateManager(appComponent.dataStoreManagerProvider.get(), 0);
        fcmService.handlePaymentCallbackUseCase = new TokenStoreProvider(
                appComponent.dataStoreManagerProvider.get()
        );
        fcmService.remoteConfigManager = appComponent.remoteConfigManagerProvider.get();
    }

}
