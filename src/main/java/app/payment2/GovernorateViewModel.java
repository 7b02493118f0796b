/*
 * Holds the LiveData streams a governorate screen observes, each carrying a Resource for status,
 * shipping calculation or the governorate list, plus a CompositeDisposable for Rx work;
 * ErrorConsumer posts failures into governoratesLiveData.
 */
package app.payment2;

import androidx.lifecycle.MutableLiveData;

import com.zaltevex.fawrypay.models.Governorate;

import app.checkout.Resource;
import app.delegate.BaseViewModel2;
import payment.model.ShippingCalculationResponse;

import java.util.ArrayList;
import java.util.List;

public final class GovernorateViewModel extends BaseViewModel2 {

    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final MutableLiveData<Resource<Object>> statusLiveData = new MutableLiveData();
    public final MutableLiveData<Resource<ShippingCalculationResponse>> paymentLiveData = new MutableLiveData();
    /**
     * Updated with postValue, so it can be fed from background threads.
     */
    public final MutableLiveData<Resource<List<Governorate>>> governoratesLiveData = new MutableLiveData();

    public interface GovernorateListener {
        void onGovernoratesLoaded(ArrayList<Governorate> governorates);
    }
}
