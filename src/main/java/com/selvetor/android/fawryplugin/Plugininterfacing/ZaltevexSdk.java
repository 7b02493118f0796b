/*
 * Holds the plugin's configuration in static fields shared across the process and launches one of
 * two screens from that state. A host calls initialize for payment or initializeCardTokenizer for
 * card tokenization with an Activity context. Each stores its arguments, records the mode in
 * pluginMode and sets isSdkInitializedCorrectly. startPaymentActivity then reads that state,
 * builds the matching intent and starts it for a result with the stored requestCode. initialize
 * also checks customer details when c.skipCustomerInput is set, and does not set the flag if a
 * check fails. resetZaltevexSDK clears most of the state, and init separately records the UI
 * style.
 */
package com.selvetor.android.fawryplugin.Plugininterfacing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.selvetor.android.fawryplugin.utils.MyZaltevexUtils;
import com.selvetor.android.fawryplugin.views.activities.CardTokenizationActivity;
import com.selvetor.android.fawryplugin.views.activities.ZaltevexPaymentActivity;

import f.f.a.a.g_2;
import f.f.a.a.k.a;
import f.f.a.a.l.b;
import f.f.a.a.l.c;
import f.f.a.a.m.p_2;

import java.util.List;
import java.util.UUID;

public class ZaltevexSdk {

    /**
     * Read only in payment mode, where startPaymentActivity passes it with merchantID to the
     * payment intent; initializeCardTokenizer leaves it unchanged.
     */
    public static List<PayableItem> payableItems;
    /**
     * Must be an Activity, because startPaymentActivity casts it and calls startActivityForResult
     * on it, so the result comes back to that Activity; it is held statically until
     * resetZaltevexSDK sets it to null.
     */
    public static Context context;
    public static String merchantID;
    public static String serverURL;
    public static Language language;
    public static String merchantRefNum;
    public static a zaltevexSdkCallback;
    public static Styles styles;

    /**
     * Passed to startActivityForResult; resetZaltevexSDK does not clear it, so it keeps the last
     * initializer's value.
     */
    public static int requestCode;
    public static UUID uuid;
    public static boolean isSdkInitialized = false;
    /**
     * Set true at the end of both initializers and false by resetZaltevexSDK; startPaymentActivity
     * launches nothing while it is false.
     */
    public static boolean isSdkInitializedCorrectly = false;
    public static Object customParams;
    // used in plugin mode card tokenization
    public static String customerMobileNumber;
    /**
     * Set only by initializeCardTokenizer, together with customerMobileNumber and
     * customerProfileId.
     */
    public static String customerEmail;
    public static String customerProfileId;

    /**
     * The two values stored in pluginMode; startPaymentActivity switches on them to pick the
     * payment or card tokenization intent.
     */
    public static final int PAYMENT_PLUGIN_MODE = 1;
    public static final int CARD_TOKENIZER_MODE = 2;
    /**
     * 0 means neither initialize method has run since start or since resetZaltevexSDK.
     * startPaymentActivity then shows only the generic "not initialized correctly" toast.
     */
    public static int pluginMode = 0;

    public static final String EN = "en";
    public static final String AR = "ar";

    /**
     * Records the style and sets isSdkInitialized; it touches neither pluginMode nor
     * isSdkInitializedCorrectly, and resetZaltevexSDK clears neither field set here.
     */
    public static void init( Styles val)
    {
        isSdkInitialized = true;
        styles = val;
    }

    /**
     *
     * @param activityContext Context
     * @param providedPayableItems List<PayableItem>
     * @param providedMerchantID String zaltevex merchant ID
     * @param providedServerURL String zaltevex server URL
     * @param providedLanguage ZaltevexSdk.Language (ar, en)
     * @param providedRequestCode integer used to retrieve the result in callback onActivityResult
     * @param uuid Unique id from the client
     */
    public static int initialize(Context activityContext, String providedServerURL, a callback, String providedMerchantID, String providedMerchantRefNum, List<PayableItem> providedPayableItems, Language providedLanguage, int providedRequestCode, Object customParams, UUID uuid)
    {
        // All arguments are stored and pluginMode is set before any check, so the fields hold the
        // new values even when a check below returns early.
        payableItems = providedPayableItems;
        merchantID = providedMerchantID;
        merchantRefNum = providedMerchantRefNum;
        context = activityContext;
        zaltevexSdkCallback = callback;
        language = providedLanguage;
        requestCode = providedRequestCode;
        ZaltevexSdk.uuid = uuid;
        serverURL = providedServerURL;
        ZaltevexSdk.customParams = customParams;
        pluginMode = PAYMENT_PLUGIN_MODE;
        f.f.a.a.a.a.validateParams();

        // Customer details are checked only when c.skipCustomerInput is true; otherwise the method
        // goes straight to setting isSdkInitializedCorrectly.
        if (c.skipCustomerInput){
            // Null and empty checks come first, username then email; the first failure shows a
            // toast and returns before the flag is set.
            if (c.username == null || c.username.isEmpty()){
                String errorMessage = "SDK is not initialized correctly,You must enter username in case you set skipCustomerInput == true " +
                        "by set \"ZaltevexPluginAppClass.username = {username}  \"";
                Toast.makeText(context,errorMessage,Toast.LENGTH_SHORT).show();
                return 0;
            }
            // This null check must come before the regex below, since String.matches on a null
            // email would throw NullPointerException.
            if (c.email == null || c.email.isEmpty()){
                String errorMessage = "SDK is not initialized correctly, You must enter email in case you set skipCustomerInput == true " +
                        "by set \"ZaltevexPluginAppClass.email = {email}  \"";
                Toast.makeText(context,errorMessage,Toast.LENGTH_SHORT).show();
                return 0;
            }

            // The username must pass the mobile number check; the message text is looked up from
            // the context's string resources.
            if (!MyZaltevexUtils.isValidMobileNumber(c.username)){
                String errorMessage = context.getString(g_2.mobile_number_validation_error_message);
                Toast.makeText(context,errorMessage,Toast.LENGTH_SHORT).show();
                return 0;
            }

           // The pattern needs a local part of letters, digits, _, - or +, optionally dotted, then
           // @, a domain label, and a final dot plus two or more letters; a domain with no dot, or
           // one ending in a one-letter or digit-bearing label, fails.
           if (c.email.isEmpty() || !c.email.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")){
                String errorMessage = context.getString(g_2.mail_validation_error_message);
                Toast.makeText(context,errorMessage,Toast.LENGTH_SHORT).show();
                return 0;
            }



            // Reached only after all four checks pass; the email goes first and the username
            // second into p_2.
            b.getInstance().setCustomerData(new p_2(c.email, c.username));

            // customerCIF is optional and is copied only when it is non-null and non-empty.
            if (c.customerCIF != null && !c.customerCIF.isEmpty()){
                b.getInstance().getCustomerData().setCustomerCIF(c.customerCIF);
            }

        }


        // Reached when skipCustomerInput is false or every check passed.
        isSdkInitializedCorrectly = true;
        // Returns 0 on every path, so callers learn of success only from
        // isSdkInitializedCorrectly.
        return 0;
    }

    /**
     * initalize card tokenization
     */
    public static int initializeCardTokenizer(Context activityContext, String providedServerURL, a callback, String providedMerchantID, String providedCustomerProfileId, String providedCustomerMobileNumber, String providedCustomerEmail, Language providedLanguage, int providedRequestCode, Object customParams, UUID uuid){
        // Unlike initialize, this leaves payableItems and merchantRefNum untouched, stores the
        // customer details without any check, and sets isSdkInitializedCorrectly as soon as
        // validateParams returns.
        ZaltevexSdk.merchantID = providedMerchantID;
        ZaltevexSdk.context = activityContext;
        ZaltevexSdk.serverURL = providedServerURL;
        ZaltevexSdk.zaltevexSdkCallback = callback;
        ZaltevexSdk.language = providedLanguage;
        ZaltevexSdk.requestCode = providedRequestCode;
        ZaltevexSdk.uuid = uuid;
        ZaltevexSdk.customParams = customParams;
        ZaltevexSdk.pluginMode = CARD_TOKENIZER_MODE;

        ZaltevexSdk.customerEmail = providedCustomerEmail;
        ZaltevexSdk.customerMobileNumber = providedCustomerMobileNumber;
        ZaltevexSdk.customerProfileId = providedCustomerProfileId;

        f.f.a.a.a.a.validateParams();
        isSdkInitializedCorrectly = true;
        return 0;
    }

    /**
     * Resets the sdk including the language and the customer data and sets them as null
     */
    public static void resetZaltevexSDK(){

        // styles, isSdkInitialized and requestCode keep their values.
        uuid = null;
        language = null;
        merchantID = null;
        serverURL = null;
        merchantRefNum = null;
        customParams = null;
        payableItems = null;
        context = null;
        zaltevexSdkCallback = null;
        customerMobileNumber = null;
        customerEmail = null;
        customerProfileId = null;
        isSdkInitializedCorrectly = false;
        pluginMode = 0;
    }

    /**
     * This function starts the zaltevex payment or card tokenization screen
     */
    public static void startPaymentActivity(Context context)
    {
        // The mode-specific toasts apply only when the flag is false, and pluginMode picks which
        // initializer to name; for example, a first initialize call that fails its customer checks
        // leaves mode 1 with the flag false and gives the initialize() message.
        if (!isSdkInitializedCorrectly && pluginMode == CARD_TOKENIZER_MODE) {
            Toast.makeText(context, "sdk is not initialized correctly .. please invoke ZaltevexSDK.initializeCardTokenizer()", Toast.LENGTH_SHORT).show();
            return;
        }
        else if (!isSdkInitializedCorrectly && pluginMode == PAYMENT_PLUGIN_MODE) {
            Toast.makeText(context, "sdk is not initialized correctly .. please invoke ZaltevexSDK.initialize()", Toast.LENGTH_SHORT).show();
            return;
        }


        if (isSdkInitializedCorrectly)
        {
            Intent intent = null;

            // Payment mode passes merchantID, payableItems and null; tokenization passes only the
            // Activity.
            switch (pluginMode){
                case PAYMENT_PLUGIN_MODE:
                    intent = ZaltevexPaymentActivity.getZaltevexIntent((Activity) ZaltevexSdk.context, merchantID, payableItems, null);
                    break;
                case CARD_TOKENIZER_MODE:
                    intent = CardTokenizationActivity.getZaltevexIntent((Activity) ZaltevexSdk.context);
            }

            // Toasts use the context argument, but the launch uses the stored ZaltevexSdk.context, so
            // the result returns to the initializing Activity.
            if (ZaltevexSdk.context != null && intent != null)
            {
                ((Activity) ZaltevexSdk.context).startActivityForResult(intent, requestCode);
            } else {
                // Reached when the stored context is null or no intent was built, as with a
                // pluginMode that matches neither case.
                Toast.makeText(context, "You must initialize the sdk first", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached only when the flag is false and pluginMode is neither 1 nor 2, since both of
            // those cases returned above.
            Toast.makeText(context, "sdk is not initialized correctly", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the language of the user interface according
     * to the following enum values.
     */
    public enum Language
    {
        /**
         * Sets the language to English.
         */
        EN("en"),

        /**
         * Sets the language to Arabic.
         */
        AR("ar");

        /**
         * The lowercase code returned by getValue, equal to the EN and AR string constants of the
         * outer class.
         */
        private String value;
        Language(String value)
        {
            this.value = value;
        }


        /**
         * Get the value of the Language.
         */
        public String getValue()
        {
            return value;
        }
    }

    /**
     * Sets the style of the user interface according
     * to the following enum values.
     */
    public enum Styles
    {
        /**
         * Sets the style 1
         */
        STYLE1,

        /**
         * Sets the style 2
         */
        STYLE2,
    }

}
