/*
 * Gson-mapped customer profile holding identity and contact details, language preferences, order
 * totals, wallet accounts, and a token and refresh token. The constructor sets only email and
 * mobile number, and those are the only two fields with setters. Every other field is filled from
 * JSON and read through getters.
 */
package payment.model;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public final class CustomerProfile {

    @SerializedName("appLanguage")
    private String appLanguage;

    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("cif")
    private String cif;

    /**
     * The boxed types here (Boolean, Long, Double, Integer) stay null when the JSON omits them, so
     * check for null before unboxing.
     */
    @SerializedName("creditCardEnabled")
    private Boolean creditCardEnabled;

    @SerializedName("customerCategory")
    private String customerCategory;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("customerStatus")
    private String customerStatus;

    @SerializedName("customerTypeCode")
    private String customerTypeCode;

    @SerializedName("email")
    private String email;

    @SerializedName("zaltevexCustomerNumber")
    private String zaltevexCustomerNumber;

    @SerializedName("gender")
    private String gender;

    @SerializedName("id")
    private Long id;

    @SerializedName("invitationCode")
    private String invitationCode;

    @SerializedName("merchantAccountNumber")
    private String merchantAccountNumber;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("nationalityCode")
    private String nationalityCode;

    @SerializedName("notificationLanguage")
    private String notificationLanguage;

    @SerializedName("notificationsPreferredLang")
    private String notificationsPreferredLang;

    /**
     * The element type is Object, so Gson fills this list with its generic JSON maps, lists,
     * strings, numbers and booleans rather than a model class.
     */
    @SerializedName("otherShippingAddressesList")
    private ArrayList<Object> otherShippingAddressesList;

    @SerializedName("refreshToken")
    private String refreshToken;

    @SerializedName("token")
    private String token;

    @SerializedName("totalOrdersAmt")
    private Double totalOrdersAmt;

    @SerializedName("totalOrdersCount")
    private Integer totalOrdersCount;

    /**
     * Elements are deserialized as WalletAccount because the generic type is declared on the
     * field.
     */
    @SerializedName("walletAccounts")
    private ArrayList<WalletAccount> walletAccounts;

    /**
     * Leaves every other field null, so an instance built here carries only contact data.
     */
    public CustomerProfile(String email, String mobileNumber) {
        this.email = email;
        this.mobileNumber = mobileNumber;
    }

    public final String getAppLanguage() {
        return this.appLanguage;
    }

    public final String getBirthDate() {
        return this.birthDate;
    }

    public final String getCif() {
        return this.cif;
    }

    public final Boolean getCreditCardEnabled() {
        return this.creditCardEnabled;
    }

    public final String getCustomerCategory() {
        return this.customerCategory;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getCustomerStatus() {
        return this.customerStatus;
    }

    public final String getCustomerTypeCode() {
        return this.customerTypeCode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getZaltevexCustomerNumber() {
        return this.zaltevexCustomerNumber;
    }

    public final String getGender() {
        return this.gender;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getInvitationCode() {
        return this.invitationCode;
    }

    public final String getMerchantAccountNumber() {
        return this.merchantAccountNumber;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final String getNationalityCode() {
        return this.nationalityCode;
    }

    public final String getNotificationLanguage() {
        return this.notificationLanguage;
    }

    public final String getNotificationsPreferredLang() {
        return this.notificationsPreferredLang;
    }

    public final ArrayList<Object> getOtherShippingAddressesList() {
        return this.otherShippingAddressesList;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getToken() {
        return this.token;
    }

    public final Double getTotalOrdersAmt() {
        return this.totalOrdersAmt;
    }

    public final Integer getTotalOrdersCount() {
        return this.totalOrdersCount;
    }

    public final ArrayList<WalletAccount> getWalletAccounts() {
        return this.walletAccounts;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
