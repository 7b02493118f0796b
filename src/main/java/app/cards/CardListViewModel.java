/*
 * Builds signed card-service URLs from the SDK's launch model and hands them to a card repository,
 * and exposes that repository's LiveData objects for the list and delete results. getAllCards
 * signs the merchant code, customer profile id and secret code. deleteCard signs the same values
 * with the card token placed before the secret. Each method hashes the concatenated text with
 * SHA-256 and appends the hash as the signature query parameter. The LiveData fields are taken
 * from the repository once, in the constructor, so the view model keeps no result state of its
 * own.
 */
package app.cards;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.checkout.AppConstants;
import app.checkout.Resource;
import app.checkout.Sha256Hasher;
import app.di.RepositoryModule;

import com.zaltevex.fawrypay.ZaltevexSdk;

import payment.model.BillResponse;
import payment.model.CardDetail;
import payment.model.CardListResponse;
import payment.model.ZaltevexLaunchModel;
import payment.model.LaunchCustomerModel;
import payment.model.LaunchMerchantModel;

public final class CardListViewModel extends ViewModel {
    /**
     * Fetched from the repository module's lazy holder as the object is created; field
     * initializers run before the constructor body, so it is already set when the constructor
     * reads its LiveData objects.
     */
    private final CardsViewModel cardListRepository = RepositoryModule.INSTANCE.getCardListLazy().getValue();
    private final MutableLiveData<Resource<CardListResponse>> cardsListResponse;
    private final MutableLiveData<Resource<BillResponse>> deleteCardLive;
    private final MutableLiveData<Resource<CardListResponse>> liveCardsListResponse;

    /**
     * Takes the repository's live list, single list and delete results as its own fields; any
     * value later set on those objects is what observers of the getters below receive, since the
     * getters return the same references.
     */
    public CardListViewModel() {
        this.liveCardsListResponse = this.cardListRepository.getLiveCardsListResponse();
        this.cardsListResponse = this.cardListRepository.getSingleCardsListResponse();
        this.deleteCardLive = this.cardListRepository.getDeleteCardResponse();
    }

    public final CardsViewModel getCardListRepository() {
        return this.cardListRepository;
    }

    public final MutableLiveData<Resource<CardListResponse>> getLiveCardsListResponse() {
        return this.liveCardsListResponse;
    }

    public final MutableLiveData<Resource<CardListResponse>> getCardsListResponse() {
        return this.cardsListResponse;
    }

    public final MutableLiveData<Resource<BillResponse>> getDeleteCardLive() {
        return this.deleteCardLive;
    }

    /**
     * Requests the saved cards by building a signed URL and handing it to the repository; nothing
     * is returned here, and results arrive only through the repository's LiveData.
     */
    public final void getAllCards() {
        String merchantCode;
        String secretCode;
        String urlCustomerProfileId;
        LaunchCustomerModel launchCustomerModel;
        String customerProfileId;
        LaunchMerchantModel launchMerchantModel;
        LaunchMerchantModel launchMerchantModel2;
        LaunchMerchantModel launchMerchantModel3;
        LaunchCustomerModel launchCustomerModel2;
        StringBuilder sb = new StringBuilder();
        // The launch model is read from the SDK singleton afresh for each value, and each lookup
        // tolerates a null model or null sub-model by carrying null forward instead of throwing.
        ZaltevexSdk zaltevexSdk = ZaltevexSdk.INSTANCE;
        ZaltevexLaunchModel zaltevexLaunchModel2 = zaltevexSdk.getZaltevexLaunchModel();
        String urlMerchantCode = null;
        if (zaltevexLaunchModel2 == null) {
            launchMerchantModel = null;
        } else {
            launchMerchantModel = zaltevexLaunchModel2.getLaunchMerchantModel();
        }
        if (launchMerchantModel == null) {
            merchantCode = null;
        } else {
            merchantCode = launchMerchantModel.getMerchantCode();
        }
        // Appending a null Object adds the four letters "null", so a missing launch model still
        // yields a signature input rather than an exception.
        sb.append((Object) merchantCode);
        ZaltevexLaunchModel zaltevexLaunchModel3 = zaltevexSdk.getZaltevexLaunchModel();
        if (zaltevexLaunchModel3 == null) {
            launchCustomerModel = null;
        } else {
            launchCustomerModel = zaltevexLaunchModel3.getLaunchCustomerModel();
        }
        if (launchCustomerModel == null) {
            customerProfileId = null;
        } else {
            customerProfileId = launchCustomerModel.getCustomerProfileId();
        }
        sb.append((Object) customerProfileId);
        ZaltevexLaunchModel zaltevexLaunchModel4 = zaltevexSdk.getZaltevexLaunchModel();
        if (zaltevexLaunchModel4 == null) {
            launchMerchantModel2 = null;
        } else {
            launchMerchantModel2 = zaltevexLaunchModel4.getLaunchMerchantModel();
        }
        if (launchMerchantModel2 == null) {
            secretCode = null;
        } else {
            secretCode = launchMerchantModel2.getSecretCode();
        }
        // The order merchant code, profile id, secret code fixes the hash: "M1", "P7" and "S9"
        // give the input "M1P7S9", and any reordering produces a different signature.
        sb.append((Object) secretCode);
        String signatureInput = sb.toString();
        Sha256Hasher sha256Hasher = Sha256Hasher.INSTANCE;
        // The hasher's output is appended to the URL unchanged, so whatever text form it returns
        // is what the request carries.
        String signature = sha256Hasher.encryptToSHA256(signatureInput);
        ZaltevexLaunchModel zaltevexLaunchModel5 = zaltevexSdk.getZaltevexLaunchModel();
        if (zaltevexLaunchModel5 == null) {
            launchCustomerModel2 = null;
        } else {
            launchCustomerModel2 = zaltevexLaunchModel5.getLaunchCustomerModel();
        }
        if (launchCustomerModel2 == null) {
            urlCustomerProfileId = null;
        } else {
            urlCustomerProfileId = launchCustomerModel2.getCustomerProfileId();
        }
        // String.valueOf turns a missing profile id into the text "null", the same text the
        // signature input used for it.
        String customerProfileIdParam = String.valueOf(urlCustomerProfileId);
        ZaltevexLaunchModel zaltevexLaunchModel6 = zaltevexSdk.getZaltevexLaunchModel();
        // Same null-safe lookup written as one condition; urlMerchantCode keeps its initial null
        // when either the model or its merchant part is missing.
        if (!(zaltevexLaunchModel6 == null || (launchMerchantModel3 = zaltevexLaunchModel6.getLaunchMerchantModel()) == null)) {
            urlMerchantCode = launchMerchantModel3.getMerchantCode();
        }
        String merchantCodeParam = String.valueOf(urlMerchantCode);
        StringBuilder url = new StringBuilder();
        // The base URL is used directly as the prefix, so it must end with a slash for the
        // "cards/" path to join correctly.
        url.append(AppConstants.INSTANCE.getZALTEVEX_API_URL());
        url.append("cards/cardToken?merchantCode=");
        url.append(merchantCodeParam);
        url.append("&customerProfileId=");
        url.append(customerProfileIdParam);
        url.append("&signature=");
        url.append(signature);
        // The repository receives the complete URL with the signature already included.
        this.cardListRepository.getCardsListUrl(url.toString());
    }

    /**
     * Requests removal of one card with the same signing as getAllCards, except that the card's
     * token goes between the profile id and the secret code and is also sent as the cardToken
     * query parameter.
     */
    public final void deleteCard(CardDetail cardDetail) {
        String merchantCode;
        String customerProfileId;
        String secretCode;
        String urlMerchantCode;
        LaunchMerchantModel launchMerchantModel;
        LaunchCustomerModel launchCustomerModel;
        LaunchMerchantModel launchMerchantModel2;
        LaunchMerchantModel launchMerchantModel3;
        LaunchCustomerModel launchCustomerModel2;
        StringBuilder sb = new StringBuilder();
        ZaltevexSdk zaltevexSdk = ZaltevexSdk.INSTANCE;
        ZaltevexLaunchModel zaltevexLaunchModel = zaltevexSdk.getZaltevexLaunchModel();
        String urlCustomerProfileId = null;
        if (zaltevexLaunchModel == null) {
            launchMerchantModel = null;
        } else {
            launchMerchantModel = zaltevexLaunchModel.getLaunchMerchantModel();
        }
        if (launchMerchantModel == null) {
            merchantCode = null;
        } else {
            merchantCode = launchMerchantModel.getMerchantCode();
        }
        sb.append((Object) merchantCode);
        ZaltevexLaunchModel zaltevexLaunchModel2 = zaltevexSdk.getZaltevexLaunchModel();
        if (zaltevexLaunchModel2 == null) {
            launchCustomerModel = null;
        } else {
            launchCustomerModel = zaltevexLaunchModel2.getLaunchCustomerModel();
        }
        if (launchCustomerModel == null) {
            customerProfileId = null;
        } else {
            customerProfileId = launchCustomerModel.getCustomerProfileId();
        }
        sb.append((Object) customerProfileId);
        // The token sits third in the signature input: merchant "M1", profile "P7", token "T5" and
        // secret "S9" give the hashed text "M1P7T5S9". A null token becomes "null" here and in the
        // URL.
        sb.append(String.valueOf(cardDetail.getToken()));
        ZaltevexLaunchModel zaltevexLaunchModel3 = zaltevexSdk.getZaltevexLaunchModel();
        if (zaltevexLaunchModel3 == null) {
            launchMerchantModel2 = null;
        } else {
            launchMerchantModel2 = zaltevexLaunchModel3.getLaunchMerchantModel();
        }
        if (launchMerchantModel2 == null) {
            secretCode = null;
        } else {
            secretCode = launchMerchantModel2.getSecretCode();
        }
        sb.append((Object) secretCode);
        String signatureInput = sb.toString();
        String signature = Sha256Hasher.INSTANCE.encryptToSHA256(signatureInput);
        cardDetail.getToken();
        ZaltevexLaunchModel zaltevexLaunchModel4 = zaltevexSdk.getZaltevexLaunchModel();
        if (zaltevexLaunchModel4 == null) {
            launchMerchantModel3 = null;
        } else {
            launchMerchantModel3 = zaltevexLaunchModel4.getLaunchMerchantModel();
        }
        if (launchMerchantModel3 == null) {
            urlMerchantCode = null;
        } else {
            urlMerchantCode = launchMerchantModel3.getMerchantCode();
        }
        String merchantCodeParam = String.valueOf(urlMerchantCode);
        ZaltevexLaunchModel zaltevexLaunchModel5 = zaltevexSdk.getZaltevexLaunchModel();
        if (!(zaltevexLaunchModel5 == null || (launchCustomerModel2 = zaltevexLaunchModel5.getLaunchCustomerModel()) == null)) {
            urlCustomerProfileId = launchCustomerModel2.getCustomerProfileId();
        }
        String customerProfileIdParam = String.valueOf(urlCustomerProfileId);
        StringBuilder url = new StringBuilder();
        url.append(AppConstants.INSTANCE.getZALTEVEX_API_URL());
        url.append("cards/cardToken?merchantCode=");
        url.append(merchantCodeParam);
        url.append("&customerProfileId=");
        url.append(customerProfileIdParam);
        url.append("&signature=");
        url.append(signature);
        // Path and first three parameters match getAllCards; cardToken is the only extra
        // parameter, and the URL goes to the repository's deleteCard instead of getCardsListUrl.
        url.append("&cardToken=");
        url.append(String.valueOf(cardDetail.getToken()));
        this.cardListRepository.deleteCard(url.toString());
    }
}
