/*
 * Packs many small, unrelated callbacks into one class. Each constructor stores one target object
 * and fixes a type code, and each public method casts target to the class its behaviour needs. An
 * instance must therefore only be used through the methods matching its constructor; any other
 * method generally fails on a cast. The behaviours cover Rx consumers for payment results, trim
 * paths applied over a list, coroutine-based fetches, enum label lists, preference flag reads, a
 * one-shot listener broadcast, a string map lookup, a telemetry remote call and map UI setting
 * toggles.
 */
package app.payment2;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.lifecycle.MutableLiveData;

import com.lorvonex.core.StartCallResponse;
import com.lorvonex.core.bloodtypes.domain.BloodTypes;
import com.lorvonex.core.maritalstatus.domain.MaritalStatus;
import com.lorvonex.core.network.network.NetworkManager;
import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.data.repository.DigitalMedicalCardRepoImpl$getDigitalMedicalCard$2;
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.data.TPADigitalMedicalCardRepoImpl$getDigitalMedicalCard$2;
import com.lorvonex.se7etak.lca_request.data.remote.LcaRequestsRemoteDataSourceImpl$startCall$2;
import com.lorvonex.se7etak.profile.data.repo.UserRepoImpl$onLogOut$2;
import com.lorvonex.se7etak.repo.ConfigRepo;
import com.lorvonex.se7etak.service.model.response.GetLcaSubscriptionsRenewalResponse;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import app.account.AccountRepo;
import app.api2.ApiService;
import app.api2.NetworkAppointmentService;
import app.bloodtype.BloodTypeProvider;
import app.cards.CardRepo;
import app.checkout.Resource;
import app.component.ComponentContainer;
import app.context.AppContextProvider;
import app.datasource.DataSourceHolder;
import app.dependency.DelegateHolder;
import app.dependency.wrap.ServiceProviderWrapper;
import app.di4.DataSourceModule;
import app.history.HistoryRepo;
import app.injection.ComponentHolder;
import app.lookup.MaritalStatusProvider;
import app.lookup.UserArgs;
import app.preference.PreferenceUtils;
import app.prefs.PreferenceHolder;
import app.profile.ProfileRepo;
import app.renewal.NetworkManagerHolder;
import data.provider.NetworkManagerProvider;
import app.requests.RequestRepo;
import app.response.NetworkRsp;
import app.services.ServiceRepo;
import app.session.UserSession;
import app.settings.SettingsRepo;

import kotlin.coroutines.Continuation;

import kotlin.collections.CollectionsKt;

import connectivity.NetworkException;

import com.airbnb.lottie.animation.content.TrimPathContent;

import kotlinx.coroutines.BuildersKt;

import com.google.android.gms.common.internal.GmsClient;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.internal.IUiSettingsDelegate;

import com.airbnb.lottie.utils.Utils;

import payment.model.PaymentResultResponse;

import registry.Listener;
import registry.ListenerRegistry;
import registry.RegistryEvent;

import remote.ClientCall;

import io.reactivex.functions.Consumer;

import shape.ShapeModel;

import com.google.android.gms.common.internal.service.zao;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.common.internal.service.zai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DispatchingHandler<T> implements Consumer, ClientCall {
    /**
     * Its runtime class depends on the constructor used, so every read casts it first.
     */
    public final Object target;
    // Selects which of the behaviours below this instance carries out.
    public final int type;

    /**
     * Takes no dependency and builds an empty container instead. Type 27 gets a HashMap, read by
     * lookupOrDefault; any other code gets an ArrayList, filled by addItem and walked by
     * applyPathTransforms.
     */
    public DispatchingHandler(int theType) {
        type = theType;

        if (theType != 27) {
            this.target = new ArrayList<>();
        } else {
            this.target = new HashMap<>(0);
        }
    }

    public DispatchingHandler(MaritalStatusProvider target) {
        type = 6;
        this.target = target;
    }

    public DispatchingHandler(ListenerRegistry target) {
        type = 24;
        this.target = target;
    }

    public DispatchingHandler(DelegateHolder target) {
        type = 8;
        this.target = target;
    }

    public DispatchingHandler(ServiceRepo target) {
        type = 20;
        this.target = target;
    }

    public DispatchingHandler(ConfigRepo target) {
        type = 7;
        this.target = target;
    }

    public DispatchingHandler(TelemetryData target) {
        type = 23;
        this.target = target;
    }

    public DispatchingHandler(com.google.android.gms.measurement.internal.n_2 target) {
        type = 26;
        this.target = target;
    }

    public DispatchingHandler(AppContextProvider target) {
        type = 5;
        this.target = target;
    }

    public DispatchingHandler(AppContextProvider target, UserArgs args) {
        type = 12;
        this.target = target;
    }

    public DispatchingHandler(PreferenceHolder target) {
        type = 11;
        this.target = target;
    }

    public DispatchingHandler(CardRepo target) {
        type = 10;
        this.target = target;
    }

    public DispatchingHandler(DataSourceHolder target) {
        type = 9;
        this.target = target;
    }

    public DispatchingHandler(NetworkManagerProvider target) {
        type = 21;
        this.target = target;
    }

    public DispatchingHandler(ShapeModel target) {
        type = 3;
        this.target = target;
    }

    public DispatchingHandler(RequestRepo target) {
        type = 13;
        this.target = target;
    }

    /**
     * Type 28's string is used here only by toString.
     */
    public DispatchingHandler(String target) {
        type = 28;
        this.target = target;
    }

    public DispatchingHandler(IUiSettingsDelegate target) {
        type = 25;
        this.target = target;
    }

    public DispatchingHandler(SettingsRepo target) {
        type = 19;
        this.target = target;
    }

    public DispatchingHandler(BloodTypeProvider target) {
        type = 4;
        this.target = target;
    }

    public DispatchingHandler(ComponentContainer target) {
        type = 16;
        this.target = target;
    }

    public DispatchingHandler(ApiService target) {
        type = 14;
        this.target = target;
    }

    public DispatchingHandler(ProfileRepo target) {
        type = 17;
        this.target = target;
    }

    public DispatchingHandler(ZaltevexPaymentViewModel target) {
        type = 0;
        this.target = target;
    }

    /**
     * Type 22 nests another handler; fetch's default branch reaches through it to the
     * NetworkManagerProvider held in the inner handler's target.
     */
    public DispatchingHandler(DispatchingHandler target) {
        type = 22;
        this.target = target;
    }

    public DispatchingHandler(GovernorateViewModel target) {
        type = 1;
        this.target = target;
    }

    public DispatchingHandler(AccountRepo target) {
        type = 18;
        this.target = target;
    }

    public DispatchingHandler(HistoryRepo target) {
        type = 15;
        this.target = target;
    }

    /**
     * Type 0 handles a payment result for ZaltevexPaymentViewModel. Every other type, in practice
     * type 1, treats the body as a Throwable for GovernorateViewModel.
     */
    @Override
    public void accept(Object body) {
        switch (this.type) {
            case 0:
                PaymentResultResponse data = (PaymentResultResponse) body;
                try {
                    Integer code = data.getStatusCode();
                    final MutableLiveData<Resource<PaymentResultResponse>> resourceMutableLiveData;
                    // A null status also lands here, but checkNotNull then throws and the catch
                    // posts error 112 instead. For example, status 404 posts error(404,
                    // description, data).
                    if (code == null || code.intValue() != 200) {
                        // Both branches post to networkErrorLiveData, so one observer receives
                        // success and failure alike.
                        resourceMutableLiveData = (((ZaltevexPaymentViewModel) target).networkErrorLiveData);
                        Resource.ResourceFactory resourceFactory = Resource.Companion;
                        Integer statusCode = data.getStatusCode();
                        Intrinsics.checkNotNull(statusCode);
                        resourceMutableLiveData.postValue(resourceFactory.error(statusCode.intValue(), String.valueOf(data.getStatusDescription()), data));
                    } else {
                        resourceMutableLiveData = (((ZaltevexPaymentViewModel) target).networkErrorLiveData);
                        Resource.ResourceFactory resourceFactory2 = Resource.Companion;
                        Integer statusCode2 = data.getStatusCode();
                        Intrinsics.checkNotNull(statusCode2);
                        // This branch is reached only when the code equals 200, so success always
                        // carries 200.
                        resourceMutableLiveData.postValue(resourceFactory2.success(statusCode2.intValue(), data));
                    }
                } catch (Exception e) {
                    ((ZaltevexPaymentViewModel) target).networkErrorLiveData.postValue(Resource.Companion.error(112, String.valueOf(e.getMessage()), null));
                }
                break;

            default:
                Throwable throwable = (Throwable) body;
                // A NetworkException gets code 113 and a fixed message; any other throwable gets
                // 112 with its message, or the text "null".
                if (throwable instanceof NetworkException) {
                    ((GovernorateViewModel) target).paymentLiveData.postValue(Resource.Companion.error(113, "Check internet", null));
                } else {
                    ((GovernorateViewModel) target).paymentLiveData.postValue(Resource.Companion.error(112, String.valueOf(throwable.getMessage()), null));
                }
                break;
        }
    }

    /**
     * Walks the list from last to first, so the most recently added trim is applied first. Null
     * and hidden items are skipped. Keyframe values are scaled into fractions: start and end are
     * divided by 100 and offset by 360. For example, start 25, end 75 and offset 90 become 0.25,
     * 0.75 and 0.25.
     */
    public void applyPathTransforms(Path path) {
        for (int i = ((List) target).size() - 1; i >= 0; i--) {
            TrimPathContent item = (TrimPathContent) ((List) target).get(i);
            ThreadLocal<PathMeasure> pathMeasure = Utils.threadLocalPathMeasure;
            if (item != null && !item.isHidden()) {
                Utils.applyTrimPathIfNeeded(path,
                        ((FloatKeyframeAnimation) item.getStart()).getFloatValue() / 100f,
                        ((FloatKeyframeAnimation) item.getEnd()).getFloatValue() / 100f,
                        ((FloatKeyframeAnimation) item.getOffset()).getFloatValue() / 360f);
            }
        }
    }

    /**
     * Needs the ArrayList target from the int constructor.
     */
    public void addItem(TrimPathContent item) {
        ((List) target).add(item);
    }

    /**
     * Valid only for handlers built from an AppContextProvider (type 5 or 12).
     */
    public UserModel getCurrentUser() {
        return ((UserSession) ((AppContextProvider) target).session).getUserModel();
    }

    /**
     * Target must be an ApiService that is also a NetworkAppointmentService, or the cast throws.
     * The request block runs on the IO dispatcher through withContext.
     */
    public Object startCall(HashMap<String, Integer> hashMap, Continuation<? super NetworkRsp<StartCallResponse>> completion) {
        NetworkAppointmentService service = (NetworkAppointmentService) (ApiService) target;
        Objects.requireNonNull(service);
        return BuildersKt.withContext(Dispatchers.getIO(), new LcaRequestsRemoteDataSourceImpl$startCall$2(service, hashMap, null), completion);
    }

    /**
     * Types 8, 9 and 16 each hand their repository to a coroutine block run on the IO dispatcher.
     * Every other type casts target to DispatchingHandler, so it needs the type 22 constructor,
     * and sends a GET for the subscriptions path through the inner holder's network manager. As
     * with any suspend call made from Java, the returned Object is either the result or the
     * suspension marker.
     */
    public Object fetch(Continuation completion) {
        switch (type) {
            case 8:
                {
                    ServiceProviderWrapper repo = (ServiceProviderWrapper) (DelegateHolder) target;
                    Objects.requireNonNull(repo);
                    return BuildersKt.withContext(Dispatchers.getIO(), new DigitalMedicalCardRepoImpl$getDigitalMedicalCard$2(repo, null), completion);
                }
            case 9:
                {
                    DataSourceModule repo = (DataSourceModule) (DataSourceHolder) target;
                    Objects.requireNonNull(repo);
                    return BuildersKt.withContext(Dispatchers.getIO(), new TPADigitalMedicalCardRepoImpl$getDigitalMedicalCard$2(repo, null), completion);
                }
            case 16:
                {
                    ComponentHolder repo = (ComponentHolder) (ComponentContainer) target;
                    Objects.requireNonNull(repo);
                    return BuildersKt.withContext(Dispatchers.getIO(), new UserRepoImpl$onLogOut$2(repo, null), completion);
                }
            default:
                return NetworkManager.getRequest(((NetworkManagerHolder) (NetworkManagerProvider) ((DispatchingHandler) target).target).networkManager,
                        "/api/Lca/GetLcaSubscriptions", null, GetLcaSubscriptionsRenewalResponse.class, completion, 2);
        }
    }

    /**
     * Type 4 returns the label of every BloodTypes constant. Any other type returns MaritalStatus
     * labels and expects a type 6 provider. Labels keep the enum's declaration order, and the
     * provider is only null-checked.
     */
    public List getEnumNames() {
        int currentType = type;
        int i = 0;
        switch (currentType) {
            case 4:
                {
                    Objects.requireNonNull((BloodTypeProvider) target);
                    BloodTypes[] bloodTypes = BloodTypes.values();
                    ArrayList list = new ArrayList<>(bloodTypes.length);
                    int length = bloodTypes.length;
                    for (; i < length; i++) {
                        list.add(bloodTypes[i].label);
                    }
                    return CollectionsKt.toList(list);
                }

            default:
                {
                    Objects.requireNonNull((MaritalStatusProvider) target);
                    MaritalStatus[] statuses = MaritalStatus.values();
                    ArrayList list = new ArrayList<>(statuses.length);
                    int length = statuses.length;
                    for (; i < length; i++) {
                        list.add(statuses[i].label);
                    }
                    return CollectionsKt.toList(list);
                }
        }
    }

    /**
     * Type 7 reads a flag from the config repo's version preferences through PreferenceUtils.
     * Every other type reads "is_pending_request" from the holder's user preferences, which fits
     * type 11. Both default to false when the key is absent.
     */
    public boolean isFlagEnabled() {
        switch (type) {
            case 7:
                return PreferenceUtils.getBoolean(((ConfigRepo) target).getVersionPref().preferences, "ShowPaymobAndroid", false, 2);

            default:
                return ((PreferenceHolder) target).getUserPref().preferences.getBoolean("is_pending_request", false);
        }
    }

    /**
     * Broadcasts one event and then empties the registry. The event is stored first, so each
     * listener can also read it from the registry. The list is cleared only after the loop, so
     * each listener is notified exactly once, and pending is reset. Listeners must not add or
     * remove entries inside onChanged, or the for-each iterator throws
     * ConcurrentModificationException.
     */
    public void publishState(RegistryEvent event) {
        ListenerRegistry registry = (ListenerRegistry) target;
        registry.event = event;

        for (Listener listener : (LinkedList<Listener>) registry.listeners) {
            listener.onChanged(((ListenerRegistry) target).event);
        }

        ((ListenerRegistry) target).listeners.clear();
        ((ListenerRegistry) target).pending = null;
    }

    /**
     * Type 28 renders the wrapped string in angle brackets, so "abc" gives "<abc>"; every other
     * type keeps Object's default.
     */
    @Override
    public String toString() {
        switch (type) {
            case 28:
                return new StringBuilder().append('<').append((String) target).append('>').toString();
            default:
                return super.toString();
        }
    }

    /**
     * Unmapped keys pass through unchanged, so "x" with no entry returns "x". A key mapped to null
     * returns null, not the key. Needs the type 27 HashMap.
     */
    public String lookupOrDefault(String key) {
        return ((Map) target).containsKey(key) ? (String) ((Map) target).get(key) : key;
    }

    /**
     * Writes the stored TelemetryData into a parcel taken from the client's service and passes it
     * with code 1 to the service. The task is completed with null only after that call returns.
     */
    @Override
    public void accept(Object param1, Object param2) {
        GmsClient client = (zap) param1;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) param2;
        com.google.android.gms.common.api.Api api = zao.zae;
        zaa service = (zai) client.getService();
        TelemetryData telemetryData = (TelemetryData) target;
        Parcel parcel = service.zaa();
        zac.zac(parcel, telemetryData);
        service.zad(1, parcel);
        taskCompletionSource.setResult(null);
    }

    /**
     * Each of the three setters forwards to the map UI settings delegate and rethrows
     * RemoteException as the unchecked RuntimeRemoteException.
     */
    public void setOptionEnabled(boolean param) {
        try {
            ((IUiSettingsDelegate) target).setOptionEnabled(param);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public void setOptionVisible(boolean param) {
        try {
            ((IUiSettingsDelegate) target).setOptionVisible(param);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public void setOptionActive(boolean param) {
        try {
            ((IUiSettingsDelegate) target).setOptionActive(param);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
