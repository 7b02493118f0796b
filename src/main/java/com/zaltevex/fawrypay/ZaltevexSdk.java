/*
 * Holds the SDK's shared launch state in static fields behind the INSTANCE singleton and starts
 * each kind of launch. The launch methods run one sequence: store callback, mode, language and
 * launch model, apply the base URL and api path to AppConstants, normalize the merchant secret,
 * and validate the base URL. Each then hands a mode-specific PreLaunchContinuation to the caller's
 * onPreLaunch. That continuation later reads the same static fields, and clearSdk resets part of
 * them after a failure or onStop. Because all state is static, a second launch started before the
 * first continuation runs overwrites what that continuation will read.
 */
package com.zaltevex.fawrypay;

import android.app.Activity;

import com.zaltevex.fawrypay.utils.ZaltevexUtils;

import app.checkout.AppConstants;

import payment.model.LaunchMerchantModel;
import payment.model.ZaltevexLaunchModel;
import payment.model.MWalletInfo;
import payment.model.PaymentMethod;

import payment.PaymentCallback;
import payment.PreLaunchContinuation;

import startup.SdkInitializer;

/**
 * INSTANCE is the only instance, because the constructor is private, yet every field it exposes is
 * static.
 */
public final class ZaltevexSdk {
    /**
     * Continuation actions reach the shared state through this reference.
     */
    public static final ZaltevexSdk INSTANCE = new ZaltevexSdk();

    /**
     * All five fields are static, so accessors called through INSTANCE and direct static writes
     * change the same values.
     */
    public static Languages language;
    public static LaunchMode launchMode;
    /**
     * Starts as ALL, which getType maps to -1. Launch methods never change it.
     */
    public static PaymentMethods paymentMethods = PaymentMethods.ALL;
    /**
     * Holds the caller's model object itself, so the secret normalization below changes the
     * caller's merchant model too.
     */
    public static ZaltevexLaunchModel zaltevexLaunchModel;
    /**
     * Cleared to null by clearSdk; the continuation actions test it for null before every report.
     */
    public static PaymentCallback callback;

    private ZaltevexSdk() {}

    public final Languages getLanguage() {
        return language;
    }

    public final void setLanguage(Languages language) {
        // Writing through this assigns the static field; the parameter shadows its name.
        this.language = language;
    }

    /**
     * Static accessor; the continuation actions call it through INSTANCE, which reaches the same
     * static member.
     */
    public static LaunchMode getLaunchMode() {
        return launchMode;
    }

    public final void setLaunchMode(LaunchMode launchMode) {
        // Writes the static mode that every continuation checks by ordinal in onContinue.
        this.launchMode = launchMode;
    }

    public final PaymentMethods getPaymentMethods() {
        return paymentMethods;
    }

    public final void setPaymentMethods(PaymentMethods paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    /**
     * Returns the caller's model object as stored by the last launch or setter call; clearSdk does
     * not null it.
     */
    public static ZaltevexLaunchModel getZaltevexLaunchModel() {
        return zaltevexLaunchModel;
    }

    public final void setZaltevexLaunchModel(ZaltevexLaunchModel zaltevexLaunchModel) {
        this.zaltevexLaunchModel = zaltevexLaunchModel;
    }

    /**
     * Null after clearSdk, which is why each continuation tests it before calling onFailure or
     * onInit.
     */
    public static PaymentCallback getCallback() {
        return callback;
    }

    public final void setCallback(PaymentCallback callback) {
        this.callback = callback;
    }

    /**
     * Generic launcher whose continuation, LaunchModeDispatchAction, validates by mode. It calls
     * neither SdkInitializer.init nor a trailing-slash check on url; only isFullPath guards the
     * URL.
     */
    private final void launchSdk(
            Activity activity,
            LaunchMode launchMode,
            Languages languages,
            String url,
            ZaltevexLaunchModel launchModel,
            PaymentCallback _callback) {
        // State is stored before any validation, so even a launch rejected below leaves the new
        // callback, mode, language and model in place.
        callback = _callback;
        // The parameter shadows the field, and the qualifier is what makes this assignment reach
        // the static mode.
        this.launchMode = launchMode;
        language = languages;
        zaltevexLaunchModel = launchModel;
        // A null or empty url keeps the BASE_URL already in AppConstants, and that earlier value
        // is what isFullPath checks below.
        if (url != null && url.length() > 0) {
            AppConstants.INSTANCE.setBASE_URL(url);
        }
        if (zaltevexLaunchModel != null) {
            String apiPath = zaltevexLaunchModel.getApiPath();
            // Only an api path ending in '/' replaces ZALTEVEX_API_URL. For example, "v1/" is applied
            // and "v1" is ignored without any failure report.
            if (apiPath != null && apiPath.endsWith("/")) {
                AppConstants.INSTANCE.setZALTEVEX_API_URL(apiPath);
            }
        }

        // A missing or blank secret code is stored as "-"
        String secretCode = "-";
        // The normalized secret is written back into the caller's merchant model, which the
        // continuation actions later read through getZaltevexLaunchModel.
        LaunchMerchantModel merchantModel = zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null;
        String merchantSecretCode = merchantModel != null ? merchantModel.getSecretCode() : null;
        // Worked example: a secret of "   " trims to empty and becomes "-", while " abc " is
        // non-blank and is kept with its spaces untrimmed.
        if (merchantSecretCode != null && !merchantSecretCode.trim().isEmpty()) {
            secretCode = merchantSecretCode;
        }
        if (merchantModel != null) {
            merchantModel.setSecretCode(secretCode);
        }

        // The check reads AppConstants' current BASE_URL rather than url, so an empty url is
        // judged by whatever was set earlier. On failure the stored state is left as written
        // above.
        if (!ZaltevexUtils.INSTANCE.isFullPath(AppConstants.INSTANCE.getBASE_URL())) {
            if (callback != null) {
                callback.onFailure("invalid Url");
            }
            return;
        }
        // _callback is called here without a null test, so reaching this line needs a non-null
        // callback even though the failure paths above tolerate null.
        _callback.onPreLaunch(new LaunchModeDispatchAction(activity));
    }

    /**
     * Starts a status lookup for orderRefNum. _zaltevexLaunchModel must be non-null, because
     * getSkipLogin is read before any check. With skipLogin the mode stays ANONYMOUS and url must
     * end with '/'. Without it the mode becomes LOGIN_FOR_ANONYMOUS and no trailing-slash check is
     * made.
     */
    public final void checkPaymentStatus(Activity activity, Languages _languages, String url, ZaltevexLaunchModel _zaltevexLaunchModel, PaymentCallback _callback, String orderRefNum) {
        PreLaunchContinuation continuationAction;
        // activity must be non-null for getApplication; initialization runs before any shared
        // state is written.
        SdkInitializer.instance.init(activity.getApplication());
        callback = _callback;
        // ANONYMOUS is set first and replaced by LOGIN_FOR_ANONYMOUS in the else branch when
        // skipLogin is false.
        launchMode = LaunchMode.ANONYMOUS;
        language = _languages;
        zaltevexLaunchModel = _zaltevexLaunchModel;

        if (_zaltevexLaunchModel.getSkipLogin()) {
            if (url != null && url.length() > 0) {
                AppConstants.INSTANCE.setBASE_URL(url);
            }

            // BASE_URL is written before this check, so a url lacking the trailing slash still
            // stays in AppConstants after the failure report.
            if (url == null || !url.endsWith("/")) {
                if (callback != null) {
                    callback.onFailure("URL should end with /");
                }
                return;
            }

            // Same api-path rule as in launchSdk: only a value ending in '/' replaces
            // ZALTEVEX_API_URL.
            if (zaltevexLaunchModel != null) {
                String apiPath = zaltevexLaunchModel.getApiPath();
                if (apiPath != null && apiPath.endsWith("/")) {
                    AppConstants.INSTANCE.setZALTEVEX_API_URL(apiPath);
                }
            }

            // Same secret normalization as launchSdk, writing "-" or the caller's secret back into
            // the merchant model.
            String secretCode = "-";
            LaunchMerchantModel merchantModel = zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null;
            String merchantSecretCode = merchantModel != null ? merchantModel.getSecretCode() : null;
            if (merchantSecretCode != null && !merchantSecretCode.trim().isEmpty()) {
                secretCode = merchantSecretCode;
            }
            if (merchantModel != null) {
                merchantModel.setSecretCode(secretCode);
            }

            // After the slash check passes, isFullPath still judges the stored BASE_URL.
            if (!ZaltevexUtils.INSTANCE.isFullPath(AppConstants.INSTANCE.getBASE_URL())) {
                if (callback != null) {
                    callback.onFailure("invalid Url");
                }
                return;
            }

            // Its onContinue acts only while the mode is still ANONYMOUS, so a mode change before
            // the host continues makes it a no-op.
            continuationAction = new AnonymousPaymentStatusAction(orderRefNum, _callback);
        } else {
            // The login branch skips the trailing-slash check on url and relies on isFullPath
            // alone.
            launchMode = LaunchMode.LOGIN_FOR_ANONYMOUS;
            if (url != null && url.length() > 0) {
                AppConstants.INSTANCE.setBASE_URL(url);
            }

            if (zaltevexLaunchModel != null) {
                String apiPath = zaltevexLaunchModel.getApiPath();
                if (apiPath != null && apiPath.endsWith("/")) {
                    AppConstants.INSTANCE.setZALTEVEX_API_URL(apiPath);
                }
            }

            String secretCode = "-";
            LaunchMerchantModel merchantModel = zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null;
            String merchantSecretCode = merchantModel != null ? merchantModel.getSecretCode() : null;
            if (merchantSecretCode != null && !merchantSecretCode.trim().isEmpty()) {
                secretCode = merchantSecretCode;
            }
            if (merchantModel != null) {
                merchantModel.setSecretCode(secretCode);
            }

            if (!ZaltevexUtils.INSTANCE.isFullPath(AppConstants.INSTANCE.getBASE_URL())) {
                if (callback != null) {
                    callback.onFailure("invalid Url");
                }
                return;
            }

            // Its onContinue acts only while the mode is LOGIN_FOR_ANONYMOUS (ordinal 12).
            continuationAction = new LoginPaymentStatusAction(orderRefNum, _callback);
        }

        // Reached only when every check in the chosen branch passed; _callback must be non-null
        // here.
        _callback.onPreLaunch(continuationAction);
    }

    /**
     * Starts an anonymous checkout with the same branching as checkPaymentStatus. skipLogin true
     * keeps mode ANONYMOUS, requires url to end with '/' and builds AnonymousLaunchAction.
     * Otherwise the mode becomes LOGIN_FOR_ANONYMOUS, there is no slash check, and
     * LoginForAnonymousLaunchAction is built. _zaltevexLaunchModel must be non-null, because
     * getSkipLogin is read before any check.
     */
    public final void launchAnonymousSDK(Activity activity, Languages _languages, String url, ZaltevexLaunchModel _zaltevexLaunchModel, PaymentCallback _callback) {
        PreLaunchContinuation continuationAction;
        SdkInitializer.instance.init(activity.getApplication());
        callback = _callback;
        // Overwritten below for the login branch; the skipLogin branch keeps ANONYMOUS, which
        // AnonymousLaunchAction requires.
        launchMode = LaunchMode.ANONYMOUS;
        language = _languages;
        zaltevexLaunchModel = _zaltevexLaunchModel;

        if (_zaltevexLaunchModel.getSkipLogin()) {
            if (url != null && url.length() > 0) {
                AppConstants.INSTANCE.setBASE_URL(url);
            }

            // Example: a url missing its final '/' is reported as "URL should end with /" and ends
            // the launch without onPreLaunch.
            if (url == null || !url.endsWith("/")) {
                if (callback != null) {
                    callback.onFailure("URL should end with /");
                }
                return;
            }

            if (zaltevexLaunchModel != null) {
                String apiPath = zaltevexLaunchModel.getApiPath();
                if (apiPath != null && apiPath.endsWith("/")) {
                    AppConstants.INSTANCE.setZALTEVEX_API_URL(apiPath);
                }
            }

            String secretCode = "-";
            LaunchMerchantModel merchantModel = zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null;
            String merchantSecretCode = merchantModel != null ? merchantModel.getSecretCode() : null;
            if (merchantSecretCode != null && !merchantSecretCode.trim().isEmpty()) {
                secretCode = merchantSecretCode;
            }
            if (merchantModel != null) {
                merchantModel.setSecretCode(secretCode);
            }

            if (!ZaltevexUtils.INSTANCE.isFullPath(AppConstants.INSTANCE.getBASE_URL())) {
                if (callback != null) {
                    callback.onFailure("invalid Url");
                }
                return;
            }

            // Requires mode ANONYMOUS when onContinue runs, so this branch must keep that mode.
            continuationAction = new AnonymousLaunchAction(activity);
        } else {
            // Mode 12 matches the ordinal LoginForAnonymousLaunchAction checks.
            launchMode = LaunchMode.LOGIN_FOR_ANONYMOUS;
            if (url != null && url.length() > 0) {
                AppConstants.INSTANCE.setBASE_URL(url);
            }

            if (zaltevexLaunchModel != null) {
                String apiPath = zaltevexLaunchModel.getApiPath();
                if (apiPath != null && apiPath.endsWith("/")) {
                    AppConstants.INSTANCE.setZALTEVEX_API_URL(apiPath);
                }
            }

            String secretCode = "-";
            LaunchMerchantModel merchantModel = zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null;
            String merchantSecretCode = merchantModel != null ? merchantModel.getSecretCode() : null;
            if (merchantSecretCode != null && !merchantSecretCode.trim().isEmpty()) {
                secretCode = merchantSecretCode;
            }
            if (merchantModel != null) {
                merchantModel.setSecretCode(secretCode);
            }

            if (!ZaltevexUtils.INSTANCE.isFullPath(AppConstants.INSTANCE.getBASE_URL())) {
                if (callback != null) {
                    callback.onFailure("invalid Url");
                }
                return;
            }

            // onContinue on this action opens BaseActivity only if charge items are present.
            continuationAction = new LoginForAnonymousLaunchAction(activity);
        }

        // _callback must be non-null; it is not tested before this call.
        _callback.onPreLaunch(continuationAction);
    }

    /**
     * Launches AVL with no SdkInitializer.init and no trailing-slash check. It otherwise stores
     * state, applies the url and api path, normalizes the secret and runs isFullPath like the
     * other launchers.
     */
    private final void launchAVL(Activity activity, Languages _languages, String url, ZaltevexLaunchModel _zaltevexLaunchModel, PaymentCallback _callback) {
        callback = _callback;
        // AVL is ordinal 13, the value AvlLaunchAction requires.
        launchMode = LaunchMode.AVL;
        language = _languages;
        zaltevexLaunchModel = _zaltevexLaunchModel;

        if (url != null && url.length() > 0) {
            AppConstants.INSTANCE.setBASE_URL(url);
        }

        if (zaltevexLaunchModel != null) {
            String apiPath = zaltevexLaunchModel.getApiPath();
            if (apiPath != null && apiPath.endsWith("/")) {
                AppConstants.INSTANCE.setZALTEVEX_API_URL(apiPath);
            }
        }

        String secretCode = "-";
        LaunchMerchantModel merchantModel = zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null;
        String merchantSecretCode = merchantModel != null ? merchantModel.getSecretCode() : null;
        if (merchantSecretCode != null && !merchantSecretCode.trim().isEmpty()) {
            secretCode = merchantSecretCode;
        }
        if (merchantModel != null) {
            merchantModel.setSecretCode(secretCode);
        }

        // A failure here leaves the AVL mode and model stored, since nothing is cleared on this
        // path.
        if (!ZaltevexUtils.INSTANCE.isFullPath(AppConstants.INSTANCE.getBASE_URL())) {
            if (callback != null) {
                callback.onFailure("invalid Url");
            }
            return;
        }

        // _callback must be non-null here.
        _callback.onPreLaunch(new AvlLaunchAction(activity));
    }

    /**
     * Launches card management: it requires url to end with '/', applies the api path, normalizes
     * the secret, checks isFullPath and passes ManageCardsLaunchAction to onPreLaunch. Both
     * activity and _callback must be non-null for it to reach onPreLaunch.
     */
    public final void launchCardManager(Activity activity, Languages _languages, String url, ZaltevexLaunchModel _zaltevexLaunchModel, PaymentCallback _callback) {
        SdkInitializer.instance.init(activity.getApplication());
        callback = _callback;
        // MANAGE_CARDS is ordinal 4, the value ManageCardsLaunchAction checks.
        launchMode = LaunchMode.MANAGE_CARDS;
        language = _languages;
        zaltevexLaunchModel = _zaltevexLaunchModel;

        // BASE_URL is updated even when the slash check below then rejects url.
        if (url != null && url.length() > 0) {
            AppConstants.INSTANCE.setBASE_URL(url);
        }

        // Validate base URL ends with '/'
        if (url == null || !url.endsWith("/")) {
            if (callback != null) {
                callback.onFailure("URL should end with /");
            }
            return;
        }

        // Set Zaltevex API URL if provided
        if (zaltevexLaunchModel != null) {
            String apiPath = zaltevexLaunchModel.getApiPath();
            if (apiPath != null && apiPath.endsWith("/")) {
                AppConstants.INSTANCE.setZALTEVEX_API_URL(apiPath);
            }
        }

        // Same normalization as launchSdk: a null or blank secret becomes "-".
        String secretCode = "-";
        LaunchMerchantModel merchantModel = zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null;
        String merchantSecretCode = merchantModel != null ? merchantModel.getSecretCode() : null;
        if (merchantSecretCode != null && !merchantSecretCode.trim().isEmpty()) {
            secretCode = merchantSecretCode;
        }
        if (merchantModel != null) {
            merchantModel.setSecretCode(secretCode);
        }

        // Runs only after the slash check has passed.
        if (!ZaltevexUtils.INSTANCE.isFullPath(AppConstants.INSTANCE.getBASE_URL())) {
            if (callback != null) {
                callback.onFailure("invalid Url");
            }
            return;
        }

        // The action requires merchant and customer but not a secret code.
        _callback.onPreLaunch(new ManageCardsLaunchAction(activity));
    }

    /**
     * Same as launchCardManager with the mode fixed to CARD_TOKENIZATION. The model's api path is
     * not applied, so ZALTEVEX_API_URL is not updated here.
     */
    public final void launchCardTokenization(Activity activity, Languages _languages, String url, ZaltevexLaunchModel _zaltevexLaunchModel, PaymentCallback _callback) {
        SdkInitializer.instance.init(activity.getApplication());
        callback = _callback;
        launchMode = LaunchMode.CARD_TOKENIZATION;
        language = _languages;
        zaltevexLaunchModel = _zaltevexLaunchModel;

        // BASE_URL is updated before the slash check, so a rejected url still changes
        // AppConstants.
        if (url != null && url.length() > 0) {
            AppConstants.INSTANCE.setBASE_URL(url);
        }

        // Validate base URL ends with '/'
        if (url == null || !url.endsWith("/")) {
            if (callback != null) {
                callback.onFailure("URL should end with /");
            }
            return;
        }

        // The secret is normalized here even though CardTokenizationLaunchAction never checks it.
        String secretCode = "-";
        LaunchMerchantModel merchantModel = zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null;
        String merchantSecretCode = merchantModel != null ? merchantModel.getSecretCode() : null;
        if (merchantSecretCode != null && !merchantSecretCode.trim().isEmpty()) {
            secretCode = merchantSecretCode;
        }
        if (merchantModel != null) {
            merchantModel.setSecretCode(secretCode);
        }

        if (!ZaltevexUtils.INSTANCE.isFullPath(AppConstants.INSTANCE.getBASE_URL())) {
            if (callback != null) {
                callback.onFailure("invalid Url");
            }
            return;
        }

        // _callback must be non-null; CardTokenizationLaunchAction acts only while the mode is
        // ordinal 14.
        _callback.onPreLaunch(new CardTokenizationLaunchAction(activity));
    }

    /**
     * Starts a mobile-wallet payment. Unlike launchAnonymousSDK and checkPaymentStatus, both the
     * skipLogin and login branches require url to end with '/'. _zaltevexLaunchModel must be
     * non-null for getSkipLogin. mWalletInfo is passed through unchecked; the anonymous action
     * dereferences it, while the login action tests it for null.
     */
    public final void launchMWalletPayment(Activity activity, Languages _languages, String url, ZaltevexLaunchModel _zaltevexLaunchModel, PaymentCallback _callback, MWalletInfo mWalletInfo) {
        PreLaunchContinuation continuationAction;
        SdkInitializer.instance.init(activity.getApplication());
        callback = _callback;
        launchMode = LaunchMode.ANONYMOUS;
        language = _languages;
        zaltevexLaunchModel = _zaltevexLaunchModel;

        // Selects AnonymousWalletPaymentAction when true and LoginWalletPaymentAction otherwise.
        if (_zaltevexLaunchModel.getSkipLogin()) {
            if (url != null && url.length() > 0) {
                AppConstants.INSTANCE.setBASE_URL(url);
            }

            if (url == null || !url.endsWith("/")) {
                if (callback != null) {
                    callback.onFailure("URL should end with /");
                }
                return;
            }

            if (zaltevexLaunchModel != null) {
                String apiPath = zaltevexLaunchModel.getApiPath();
                if (apiPath != null && apiPath.endsWith("/")) {
                    AppConstants.INSTANCE.setZALTEVEX_API_URL(apiPath);
                }
            }

            String secretCode = "-";
            LaunchMerchantModel merchantModel = zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null;
            String merchantSecretCode = merchantModel != null ? merchantModel.getSecretCode() : null;
            if (merchantSecretCode != null && !merchantSecretCode.trim().isEmpty()) {
                secretCode = merchantSecretCode;
            }
            if (merchantModel != null) {
                merchantModel.setSecretCode(secretCode);
            }

            if (!ZaltevexUtils.INSTANCE.isFullPath(AppConstants.INSTANCE.getBASE_URL())) {
                if (callback != null) {
                    callback.onFailure("invalid Url");
                }
                return;
            }

            // Acts only while the mode remains ANONYMOUS.
            continuationAction = new AnonymousWalletPaymentAction(mWalletInfo, _callback);
        } else {
            // Mode 12 matches the ordinal LoginWalletPaymentAction checks.
            launchMode = LaunchMode.LOGIN_FOR_ANONYMOUS;
            if (url != null && url.length() > 0) {
                AppConstants.INSTANCE.setBASE_URL(url);
            }

            // In this method the login branch also rejects a url without a trailing '/'.
            if (url == null || !url.endsWith("/")) {
                if (callback != null) {
                    callback.onFailure("URL should end with /");
                }
                return;
            }

            if (zaltevexLaunchModel != null) {
                String apiPath = zaltevexLaunchModel.getApiPath();
                if (apiPath != null && apiPath.endsWith("/")) {
                    AppConstants.INSTANCE.setZALTEVEX_API_URL(apiPath);
                }
            }

            String secretCode = "-";
            LaunchMerchantModel merchantModel = zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null;
            String merchantSecretCode = merchantModel != null ? merchantModel.getSecretCode() : null;
            if (merchantSecretCode != null && !merchantSecretCode.trim().isEmpty()) {
                secretCode = merchantSecretCode;
            }
            if (merchantModel != null) {
                merchantModel.setSecretCode(secretCode);
            }

            if (!ZaltevexUtils.INSTANCE.isFullPath(AppConstants.INSTANCE.getBASE_URL())) {
                if (callback != null) {
                    callback.onFailure("invalid Url");
                }
                return;
            }

            // This action reports "Add mobile wallet info" if mWalletInfo is null.
            continuationAction = new LoginWalletPaymentAction(mWalletInfo, _callback);
        }

        // _callback must be non-null to reach onPreLaunch.
        _callback.onPreLaunch(continuationAction);
    }

    /**
     * Resets only the callback, mode and language. zaltevexLaunchModel and paymentMethods keep their
     * values until the next launch or setter call. A null mode makes every mode-checking action
     * skip its onContinue work.
     */
    public static void clearSdk() {
        // Callback and language go through their setters while mode is written directly; all three
        // are static fields, so the effect is the same.
        ZaltevexSdk.INSTANCE.setCallback(null);
        // With the mode null, the single-mode actions ignore onContinue, and
        // LaunchModeDispatchAction falls through to its unchecked start.
        launchMode = null;
        ZaltevexSdk.INSTANCE.setLanguage(null);
    }

    public final int getType(PaymentMethods paymentMethod) {
        // The type follows the configured payment methods; the argument is not read
        if (paymentMethods != null) {
            // Example: with paymentMethods CREDIT_CARD this returns the credit-card type code.
            // ALL, WALLET, MOBILE_WALLET, OPAY and CASH reach -1.
            switch (paymentMethods) {
                case CREDIT_CARD: return PaymentMethod.Companion.getPMT_CREDIT_CARD_TYPE();
                case ZALTEVEX_PAY: return PaymentMethod.Companion.getPMT_AT_ZALTEVEX_TYPE();
                default: break;
            }
        }
        // Also returned when paymentMethods is null.
        return -1;
    }

    public enum AddressHierarchy { MATRIX, GEOLOCATION }
    public enum Languages { ENGLISH, ARABIC }
    /**
     * The continuation actions match modes by ordinal: PAYMENT 0, MANAGE_ADDRESS 2, MANAGE_CARDS
     * 4, ADDRESS_SHIPPING 7, ANONYMOUS 11, LOGIN_FOR_ANONYMOUS 12, AVL 13, CARD_TOKENIZATION 14.
     * Inserting or reordering constants changes which mode each action accepts.
     */
    public enum LaunchMode {
        PAYMENT, LOGIN, MANAGE_ADDRESS, SELECT_ADDRESS, MANAGE_CARDS, CART_DETAIL,
        CHOOSE_DELIVERY_LOCATION, ADDRESS_SHIPPING, LOYALTY_POINTS, CREATE_VOUCHER,
        CHOSEN_ADDRESS, ANONYMOUS, LOGIN_FOR_ANONYMOUS, AVL, CARD_TOKENIZATION
    }
    /**
     * getType matches these constants by name, not by ordinal, so their order does not affect it.
     */
    public enum PaymentMethods { ALL, CREDIT_CARD, ZALTEVEX_PAY, WALLET, MOBILE_WALLET, OPAY, CASH }

}
