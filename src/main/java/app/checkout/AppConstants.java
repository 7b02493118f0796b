/*
 * Holds checkout settings: a base address and merchant id picked once by flavor in a static block,
 * changeable API paths and page size, fixed path fragments, payment-method codes, bundle keys and
 * request codes. The getters and setters on INSTANCE read and write static fields, so a setter
 * call changes the value that every later caller sees. Static setup runs in textual order: fields
 * above the static block are set first, then the block assigns BASE_URL and MERCHANT_ID, then
 * PAGE_SIZE and the later constants follow. The setters do not rerun the flavor selection.
 */
package app.checkout;

public final class AppConstants {
    public static final String LAT = "LAT";
    public static final String LON = "LON";
    public static final String ADDRESS_REGEX = "$#!$";
    public static final long CONNECTION_TIME_OUT = 60L;
    public static final long SOCKET_TIME_OUT_CONNECTION = 60L;
    /**
     * INSTANCE is built before the static block runs. This is harmless because its getters read
     * the static fields on each call and copy nothing into the instance.
     */
    public static final AppConstants INSTANCE = new AppConstants();
    /**
     * flavorName is a constant equal to flavor_anonymous, so both chains in the static block take
     * their anonymous branch. Changing this literal is what switches the flavor.
     */
    private static final String flavorName = "anonymousFlow";
    /**
     * flavor_registered is the only public flavor name. The other flavor names are reached through
     * the getters below.
     */
    public static final String flavor_registered = "registeredFlow";
    private static final String flavor_avl = "avlFlow";
    private static final String flavor_seamless = "seamlessFlow";
    private static final String flavor_anonymous = "anonymousFlow";
    private static final String flavor_microfinance = "microfinanceFlow";
    private static final String flavor_ordering = "orderingFlow";
    private static final String flavor_myZaltevex = "myZaltevexFlow";
    /**
     * BASE_URL has no initializer. It stays null until the static block assigns it, and
     * setBASE_URL can later replace it.
     */
    public static String BASE_URL;
    /**
     * Can be changed through setZALTEVEX_API_URL. API_URL below starts with the same text but is
     * final and does not follow such changes.
     */
    public static String ZALTEVEX_API_URL = "fawrypay-api/api/";
    private static String CUSTOMER_API = "customer-api/customers/";
    /**
     * Starts unset, is filled by the static block, and can be replaced through setMERCHANT_ID.
     */
    private static String MERCHANT_ID;

    static {
        // Flavors not listed here, including seamless and microfinance, fall through to the final
        // else. They get the same values as myZaltevex.
        String baseUrl;
        // Trace: flavorName is "anonymousFlow", so the registered and avl tests fail, the
        // anonymous test matches, and later branches are skipped.
        if (flavorName.equals(flavor_registered)) {
            baseUrl = "https://registered.consumer.example/";
        } else if (flavorName.equals(flavor_avl)) {
            baseUrl = "https://avl.staging.example/";
        } else if (flavorName.equals(flavor_anonymous)) {
            baseUrl = "https://anonymous.consumer.example/";
        } else if (flavorName.equals(flavor_ordering)) {
            baseUrl = "http://ordering.supply-chain.example/";
        } else if (flavorName.equals(flavor_myZaltevex)) {
            baseUrl = "https://staging.example/";
        } else {
            baseUrl = "https://staging.example/";
        }
        // The local is assigned on every path of the chain, so BASE_URL always gets exactly one
        // value here.
        BASE_URL = baseUrl;

        String merchantId;
        // The same flavor tests are repeated for the merchant id. A new flavor must be added to
        // both chains, or it falls through to the final else in one of them.
        if (flavorName.equals(flavor_registered)) {
            merchantId = "REGISTERED_MERCHANT_ID";
        } else if (flavorName.equals(flavor_avl)) {
            merchantId = "siYxylRjSPyg6dz0QH/y9A==";
        } else if (flavorName.equals(flavor_anonymous)) {
            merchantId = "ANONYMOUS_MERCHANT_ID";
        } else if (flavorName.equals(flavor_ordering)) {
            merchantId = "ORDERING_MERCHANT_ID";
        } else if (flavorName.equals(flavor_myZaltevex)) {
            merchantId = "+/IAAY2notgLsdUB9VeTFg==";
        } else {
            merchantId = "+/IAAY2notgLsdUB9VeTFg==";
        }
        MERCHANT_ID = merchantId;
    }

    /**
     * Default page size, changeable through setPAGE_SIZE. No range check is made, so zero or a
     * negative value is stored as given.
     */
    private static int PAGE_SIZE = 10;
    /**
     * ISO 4217 alphabetic currency code.
     */
    public static final String CURRENCY_CODE = "EGP";


    /**
     * Fixed copy of ZALTEVEX_API_URL's starting value. Code that must honour setZALTEVEX_API_URL has to
     * read getZALTEVEX_API_URL instead.
     */
    public static final String API_URL = "fawrypay-api/api/";
    /**
     * Unlike most paths here, this one begins with its own root segment rather than a resource
     * name.
     */
    public static final String LOGIN_URL = "ECommerceWeb/api/customers/login";
    public static final String CUSTOMER_DATA_BY_TOKEN_URL = "customers/auth-data";
    public static final String COURIER_URL = "couriers/";
    public static final String ADDRESS_URL = "addresses";
    public static final String AREAS = "be-api/areas/";
    public static final String LOOKUP_GOVS = "lookups/govs";
    public static final String REGIONS = "be-api/regions";
    public static final String DISTRICTS = "be-api/districts/";
    public static final String CARDS_LIST_URL = "cards/cardToken";
    public static final String CARD_PAYMENT_URL = "payments/charge";
    public static final String UPDATE_CARD_HOLDER_NAME = "card-holder-name";
    public static final String INIT_PAYMENT = "payments/init";
    public static final String PAYMENT_STATUS = "mobile-wallet/check-payment";
    public static final String RETURN_URL = "https://www.google.com";
    public static final String COUPON_PRODUCTION_URL = "merchant/promo/coupons/validate";
    public static final String CREATE_VOUCHER_URL = "merchant/promo/vouchers/buy";
    public static final String PRODUCTION_URL = "service/";
    public static final String INSTALLMENT_PRODUCTION_URL = "merchant/installment-plans";
    public static final String VALU_PATH = "valU/customers/";
    /**
     * Written out as its own literal, so changing VALU_PATH does not change this path.
     */
    public static final String VALU_VERIFY_CUSTOMER_PATH = "valU/customers/verify";
    public static final String VALU_VALIDATE_OTP_PATH = "valU/otp-validate";
    public static final String VALU_PLANS_PATH = "valU/installment-plans";
    public static final String SOHOLA_REVIEW_TRX = "souhoola/review-transaction";
    public static final String SOHOLA_CANCEL_TRX = "souhoola/cancel-transaction";
    public static final String SOHOLA_SELECT_TENURE = "souhoola/select-tenure";
    public static final String SOHOLA_EDIT_DOWN_PAYMENT = "souhoola/edit-downpayment";
    public static final String SOHOLA_SEND_OTP = "souhoola/send-otp";
    public static final String SOHOLA_PLANS = "souhoola/installment-plans";
    public static final String FORSA_PLANS = "forsa/installment-plans";
    public static final String FORSA_LOAN = "forsa/create-loan";
    public static final String LOYALTY_POINTS_HISTORY_URL = "merchant/promo/customer-points";
    public static final String LOYALTY_VOUCHERS_HISTORY_URL = "merchant/promo/customer-vouchers";
    public static final String FIND_PROGRAM_VOUCHERS_URL = "merchant/promo/program/vouchers";

    public static final String NO_SHIPPMENT = "No_Shippment";

    public static final String NEW_PLUGIN = "NEW_PLUGIN";
    public static final String MANDATORY = "Mandatory";
    public static final String SELECTED_SOHOLA_INSTALLMENT = "selectedSoholaInstallment";
    public static final String SELECTED_FORSA_INSTALLMENT = "selectedForsaInstallment";
    public static final String SELECTED_INSTALLMENT = "selectedInstallment";

    public static final String SAVED_ADDRESSES = "SAVED_ADDRESS";
    //Card Types
    public static final String Visa_Card = "Visa Card";
    public static final String MasterCard = "MasterCard";
    public static final String VisaCard = "VisaCard";
    public static final String BeanosCard = "Beanos Card";
    public static final String DOWN_PAYMENT = "downPayment";
    //Languages Type
    public static final String LANG_ENGLISH = "en";
    public static final String LANG_ARABIC = "ar";
    //Locale
    public static final String app = "app";

    // Payment Methods
    public static final String PM_PayUsingCC = "PayUsingCC";

    public static final String PM_ZALTEVEX_PAY = "PayAtZaltevex";
    public static final String PM_PayByLink = "PayByLink";
    /**
     * The payment-method values mix short upper-case codes with mixed-case words, and two related
     * names can have unrelated values, as PM_BEANOS_BALANCE shows.
     */
    public static final String PM_MOBILE_WALLET = "MWALLET";
    public static final String PM_CARD = "CARD";
    public static final String PM_CashOnDelivery = "CashOnDelivery";
    public static final String PM_BEANOS_BALANCE = "SDA";
    public static final String PM_CASH_ACC = "CashAccount";
    public static final String PM_VALU = "VALU";
    public static final String PM_SOUHOOLA = "SOUHOOLA";
    public static final String PM_Installment = "Installment";
    public static final String PM_Forsa = "Forsa";

    // New Payment Methods
    public static final String PM_BEANOS_CARD = "BeanosCard";
    public static final String PM_FPCARD = "FPCARD";

    public static final String PM_LYA = "LYA";
    public static final String PM_LOYALTY = "Loyalty";

    // Bundles
    public static final String bundleScreenTitle = "screenTitle";
    public static final String bundleSubTotal = "subTotal";
    public static final String bundleServiceFees = "serviceFees";
    public static final String bundleTaxes = "taxes";
    public static final String bundleZaltevexFees = "zaltevexFees";
    public static final String bundlePaymentMethod = "bundlePaymentMethod";
    public static final String bundleCard = "bundleCard";
    // Address
    public static final String ADDRESS_BOOK = "ADDRESS_BOOK";
    public static final String ADDRESS = "ADDRESS";
    public static final String CHOSEN_ADDRESS = "CHOSEN_ADDRESS";
    public static final String PREVIOUS_DESTINATION = "PREVIOUS_DESTINATION";
    public static final String BUSINESS_ENTITY_ID = "beId";

    // MIGS SDK
    public static final int MIGS_REQUEST_CODE = 5642;

    // Service ID
    public static final String MIGS_REQUEST_SERVICE_ID = "MigsRequest";
    public static final String GET_SHIPPING_INFO_SERVICE_ID = "GetGovLookupRq";
    public static final String CALCULATE_SHIPPING_FEES_SERVICE_ID = "GetShippingFeesRq";
    public static final String GET_MERCHANT_INFO_SERVICE_ID = "GetMerchantInfoRq";
    public static final String ANONYMOUS_PAY_SERVICE_ID = "AnonymousPay";
    public static final String BILL_UPLOAD_SERVICE_ID = "BillUploadRq";

        //LOCATION REQUEST
        private static final int LOCATION_INTENT = 2;
    /**
     * The request codes 101 to 105 are consecutive and distinct. 103 and 105 are private and
     * reached through their getters.
     */
    public static final int RECEIPT_REQUEST_CODE = 101;
    public static final int THREE_DAUTH_REQUEST_CODE = 102;
    private static final int ADD_ANONYMOUS_CARD_REQUEST_CODE = 103;
    public static final int QR_REQUEST_CODE = 104;
    private static final int CHOOSE_LOCATION_ACTIVIY_REQUEST_CODE = 105;

    /**
     * A private constructor means INSTANCE is the only instance, so all getter and setter calls go
     * through it.
     */
    private AppConstants() {}

    public final int getADD_ANONYMOUS_CARD_REQUEST_CODE() {
        return ADD_ANONYMOUS_CARD_REQUEST_CODE;
    }

    public final String getBASE_URL() {
        return BASE_URL;
    }

    public final int getCHOOSE_LOCATION_ACTIVIY_REQUEST_CODE() {
        return CHOOSE_LOCATION_ACTIVIY_REQUEST_CODE;
    }

    public final String getCUSTOMER_API() {
        return CUSTOMER_API;
    }

    public final String getZALTEVEX_API_URL() {
        return ZALTEVEX_API_URL;
    }

    public final String getFlavorName() {
        return flavorName;
    }

    public final String getFlavor_anonymous() {
        return flavor_anonymous;
    }

    public final String getFlavor_avl() {
        return flavor_avl;
    }

    public final String getFlavor_microfinance() {
        return flavor_microfinance;
    }

    public final String getFlavor_myZaltevex() {
        return flavor_myZaltevex;
    }

    public final String getFlavor_ordering() {
        return flavor_ordering;
    }

    public final String getFlavor_registered() {
        return flavor_registered;
    }

    public final String getFlavor_seamless() {
        return flavor_seamless;
    }

    public final int getLOCATION_INTENT() {
        return LOCATION_INTENT;
    }

    /**
     * Returns whatever the static block or the latest setMERCHANT_ID call stored.
     */
    public final String getMERCHANT_ID() {
        return MERCHANT_ID;
    }

    public final int getMIGS_REQUEST_CODE() {
        return MIGS_REQUEST_CODE;
    }

    public final int getPAGE_SIZE() {
        return PAGE_SIZE;
    }

    public final int getQR_REQUEST_CODE() {
        return QR_REQUEST_CODE;
    }

    public final int getRECEIPT_REQUEST_CODE() {
        return RECEIPT_REQUEST_CODE;
    }

    public final int getTHREE_DAUTH_REQUEST_CODE() {
        return THREE_DAUTH_REQUEST_CODE;
    }

    /**
     * Stores the argument as given, null included. Callers that read BASE_URL or getBASE_URL
     * afterwards see the new value instead of the flavor's choice.
     */
    public final void setBASE_URL(String baseUrl) {
        BASE_URL = baseUrl;
    }

    public final void setCUSTOMER_API(String customerApi) {
        CUSTOMER_API = customerApi;
    }

    /**
     * Only getZALTEVEX_API_URL and the public field follow this change. API_URL keeps the starting
     * text.
     */
    public final void setZALTEVEX_API_URL(String zaltevexApiUrl) {
        ZALTEVEX_API_URL = zaltevexApiUrl;
    }

    public final void setMERCHANT_ID(String merchantId) {
        MERCHANT_ID = merchantId;
    }

    /**
     * Affects every later getPAGE_SIZE call for all callers, because the field is static.
     */
    public final void setPAGE_SIZE(int pageSize) {
        PAGE_SIZE = pageSize;
    }
}
