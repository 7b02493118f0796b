/*
 * Builds the bill request for a payment launch and gathers the payment replies as LiveData.
 * createBillRequest reads the SDK singleton's launch model again for each field group, turns every
 * charge item into a bill line, and fills merchant, currency, total and customer fields.
 * buildRequest adds a message code on top. The anonymous-pay callbacks route replies and failures
 * through PaymentStatusObserver into statusLiveData and networkErrorLiveData. Static fields are
 * shared by every instance: paymentMethod is copied into each bill, and lastPaymentStatus is set
 * on a successful status.
 */
package app.payment2;

import androidx.lifecycle.MutableLiveData;

import com.zaltevex.fawrypay.ZaltevexSdk;
import com.zaltevex.fawrypay.utils.ZaltevexUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.checkout.Resource;
import app.delegate.BaseViewModel2;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import payment.model.AnonymousPayResponse;
import payment.model.BillLineItem;
import payment.model.BillPaymentRequest;
import payment.model.BillRequest;
import payment.model.BillRequest2;
import payment.model.ChargeItem;
import payment.model.CustomerProfile;
import payment.model.ZaltevexLaunchModel;
import payment.model.LaunchCustomerModel;
import payment.model.LaunchMerchantModel;
import payment.model.PaymentConfig;
import payment.model.PaymentMethod;
import payment.model.PaymentResultResponse;

public final class ZaltevexPaymentViewModel extends BaseViewModel2 {
    public final MutableLiveData<Resource<Object>> resultLiveData;
    /**
     * Written by the type 0 DispatchingHandler with both payment results and failures, and by
     * PaymentStatusObserver's error mode.
     */
    public final MutableLiveData<Resource<PaymentResultResponse>> networkErrorLiveData;
    /**
     * Set only when a status reply carries 200; being static, it outlives this view model.
     */
    public static AnonymousPayResponse lastPaymentStatus;
    /**
     * Read into every bill by createBillRequest, so it must be set before a request is built or
     * the bill carries null.
     */
    public static PaymentMethod paymentMethod;
    public static PaymentConfig launchConfig;
    /**
     * Receives one success or error per status reply from PaymentStatusObserver mode 0.
     */
    public final MutableLiveData<Resource<AnonymousPayResponse>> statusLiveData;

    public CompositeDisposable disposables = new CompositeDisposable();

    public ZaltevexPaymentViewModel() {
        resultLiveData = new MutableLiveData<>();
        networkErrorLiveData = new MutableLiveData<>();
        statusLiveData = new MutableLiveData<>();
    }

    /**
     * The SDK's launch model must be set before calling. Missing merchant or customer data
     * degrades to null fields, except the constructor's sender code, which String.valueOf turns
     * into the text "null".
     */
    public final BillRequest createBillRequest(String merchantRefNumber) {
        LaunchMerchantModel launchMerchantModel;
        String merchantCode = null;
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        if (zaltevexLaunchModel != null) {
            launchMerchantModel = zaltevexLaunchModel.getLaunchMerchantModel();
        } else {
            launchMerchantModel = null;
        }
        if (launchMerchantModel != null) {
            merchantCode = launchMerchantModel.getMerchantCode();
        }
        BillRequest2 billRequest = new BillRequest2(String.valueOf(merchantCode), merchantRefNumber);
        ArrayList<BillLineItem> billLineItems = new ArrayList<>();
        ZaltevexLaunchModel zaltevexLaunchModel2 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        ArrayList<ChargeItem> chargeItems = null;
        if (zaltevexLaunchModel2 != null) {
            chargeItems = zaltevexLaunchModel2.getChargeItems();
        }
        // An absent launch model or charge list throws here, before any line is built; an empty
        // list yields a bill with no lines.
        Intrinsics.checkNotNull(chargeItems);
        for (ChargeItem chargeItem : chargeItems) {
            String zaltevexItemId = chargeItem.getZaltevexItemId();
            String zaltevexItemDescription = chargeItem.getZaltevexItemDescription();
            String zaltevexItemQuantity = chargeItem.getZaltevexItemQuantity();
            String convertArabic = null;
            String zaltevexItemPrice = chargeItem.getZaltevexItemPrice();

            // Only non-null prices go through convertArabic; a null price stays null in the line.
            if (zaltevexItemPrice != null) {
                convertArabic = ZaltevexUtils.INSTANCE.convertArabic(zaltevexItemPrice);
            }
            String price = convertArabic;
            String zaltevexItemVariantCode = chargeItem.getZaltevexItemVariantCode();
            String zaltevexItemImageUrl = chargeItem.getZaltevexItemImageUrl();
            String zaltevexItemSpecialRequest = chargeItem.getZaltevexItemSpecialRequest();


            ArrayList<ChargeItem> zaltevexItemAddonItems = chargeItem.getZaltevexItemAddons();

            ArrayList<ChargeItem> addons = zaltevexItemAddonItems;

            // Only id, description, quantity, price, variant code, image URL, special request and
            // add-ons are filled; the other slots stay null.
            BillLineItem billItemRequest = new BillLineItem(zaltevexItemId,
                    zaltevexItemDescription,
                    zaltevexItemQuantity,
                    price,
                    null,
                    null,
                    null,
                    null,
                    zaltevexItemVariantCode,
                    null,
                    null,
                    zaltevexItemImageUrl,
                    zaltevexItemSpecialRequest,
                    addons,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    1033968, null);
            billLineItems.add(billItemRequest);
        }
        BillPaymentRequest billPaymentRequest = new BillPaymentRequest(billLineItems);
        billPaymentRequest.setPaymentMethod(paymentMethod);

        LaunchMerchantModel launchMerchantReferenceModel;
        String launchMerchantReference = null;
        ZaltevexLaunchModel zaltevexLaunchReferenceModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        if (zaltevexLaunchReferenceModel != null) {
            launchMerchantReferenceModel = zaltevexLaunchReferenceModel.getLaunchMerchantModel();
        } else {
            launchMerchantReferenceModel = null;
        }
        if (launchMerchantReferenceModel != null) {
            launchMerchantReference = launchMerchantReferenceModel.getMerchantRefNum();
        }

        // The bill's own merchant reference is taken from the launch model, separately from the
        // merchantRefNumber argument used for the outer request.
        billPaymentRequest.setMerchantRefNum(launchMerchantReference);
        billPaymentRequest.setCurrencyCode("EGP");
        // Locale.US keeps a dot as the decimal separator, and %.2f rounds to two places. For
        // example, 150.5 becomes "150.50" and 99.999 becomes "100.00".
        String totalAmount = String.format(Locale.US, "%.2f",
                Arrays.copyOf(new Object[]{
                        Double.valueOf(ZaltevexUtils.INSTANCE.getTotalOfChargeItems())
                }, 1));
        Intrinsics.checkNotNullExpressionValue(totalAmount, "java.lang.String.format(format, *args)");
        billPaymentRequest.setTotalAmount(totalAmount);

        LaunchMerchantModel launchMerchantModelNew1;
        String launchMerchantModelCode = null;
        ZaltevexLaunchModel zaltevexLaunchModelNew1 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        if (zaltevexLaunchModelNew1 != null) {
            launchMerchantModelNew1 = zaltevexLaunchModelNew1.getLaunchMerchantModel();
        } else {
            launchMerchantModelNew1 = null;
        }
        if (launchMerchantModelNew1 != null) {
            launchMerchantModelCode = launchMerchantModelNew1.getMerchantCode();
        }

        // The receiver code is fixed, while the sender code repeats the merchant code, read again
        // from the launch model.
        String receiverCode = "ZALTEVEX";
        billRequest.setSenderCode(launchMerchantModelCode);
        billRequest.setReceiverCode(receiverCode);
        billRequest.setBill(billPaymentRequest);

        String customerEmail = null;
        String customerMobile = null;

        LaunchCustomerModel launchCustomerModelNew2;
        ZaltevexLaunchModel zaltevexLaunchModelNew2 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        if (zaltevexLaunchModelNew2 != null) {
            launchCustomerModelNew2 = zaltevexLaunchModelNew2.getLaunchCustomerModel();
        } else {
            launchCustomerModelNew2 = null;
        }
        if (launchCustomerModelNew2 != null) {
            customerEmail = launchCustomerModelNew2.getCustomerEmail();
        }

        // The launch model is read again for the mobile number; email and mobile are each null
        // when the launch or its customer model is absent.
        ZaltevexLaunchModel zaltevexLaunchModelNew3 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        if (zaltevexLaunchModelNew3 != null) {
            launchCustomerModelNew2 = zaltevexLaunchModelNew3.getLaunchCustomerModel();
        } else {
            launchCustomerModelNew2 = null;
        }
        if (launchCustomerModelNew2 != null) {
            customerMobile = launchCustomerModelNew2.getCustomerMobile();
        }

        billRequest.setCustomerData(
                new CustomerProfile(customerEmail, customerMobile));
        return billRequest;
    }

    /** The launch's bill as a service request of this kind (its message code, e.g. "AnonymousPay"). */
    public final BillRequest buildRequest(String messageCode) {
        // The launch's merchant reference, or null without a launch, becomes the outer request's
        // reference. createBillRequest then reads the launch again for everything else.
        ZaltevexLaunchModel launch = ZaltevexSdk.getZaltevexLaunchModel();
        LaunchMerchantModel merchant = launch != null ? launch.getLaunchMerchantModel() : null;
        BillRequest request = createBillRequest(merchant != null ? merchant.getMerchantRefNum() : null);
        request.setMessageCode(messageCode);
        return request;
    }

    /** The anonymous payment's reply and failure, handed to the SDK's status observer. */
    public final void onAnonymousPaySuccess(AnonymousPayResponse response) {
        // A fresh mode-0 observer per reply posts to statusLiveData and, on status 200, records
        // lastPaymentStatus.
        new PaymentStatusObserver<AnonymousPayResponse>(this, 0).accept(response);
    }

    public final void onAnonymousPayError(Throwable error) {
        // Mode 1 posts to networkErrorLiveData: error 113 for the NetworkException type that
        // observer checks, 112 otherwise.
        new PaymentStatusObserver<Throwable>(this, 1).accept(error);
    }
}
