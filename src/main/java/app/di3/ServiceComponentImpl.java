package app.di3;

import payment.HandlePaymentCallbackUseCase;
import user.UpdateRefreshUserUseCase;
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
     * Each call creates new UpdateRefreshUserUseCase and HandlePaymentCallbackUseCase objects, each reading
     * the data store manager provider separately. Only remoteConfigManager comes straight from the
     * app component.
     */
    @Override
    public void inject(FCMService fcmService) {
        fcmService.updateRefreshUserUseCase = new UpdateRefreshUserUseCase(appComponent.dataStoreManagerProvider.get());
        fcmService.handlePaymentCallbackUseCase = new HandlePaymentCallbackUseCase(
                appComponent.dataStoreManagerProvider.get()
        );
        fcmService.remoteConfigManager = appComponent.remoteConfigManagerProvider.get();
    }

}
