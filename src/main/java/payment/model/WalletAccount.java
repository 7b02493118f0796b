/*
 * Describes one wallet or stored payment account: identifiers, type and status codes, balance and
 * currency, masked and encrypted card fields, redemption values, and selection and enable flags.
 * Each field maps to the JSON key of the same name and has a getter and setter that assign or
 * return it with no checks, conversion or link to any other field.
 */
package payment.model;

public final class WalletAccount {
   /**
    * accountId is a String and id an Integer read from different keys; the class keeps them apart
    * and never derives one from the other.
    */
   @com.google.gson.annotations.SerializedName("accountId")
   private String accountId;
   @com.google.gson.annotations.SerializedName("accountTypeCode")
   private String accountTypeCode;
   /**
    * balance and monetaryValue are separate keys and nothing here relates them; both are boxed
    * Doubles that are null when missing.
    */
   @com.google.gson.annotations.SerializedName("balance")
   private Double balance;
   @com.google.gson.annotations.SerializedName("currencyCode")
   private String currencyCode;
   @com.google.gson.annotations.SerializedName("id")
   private Integer id;
   @com.google.gson.annotations.SerializedName("accountNumber")
   private String accountNumber;
   @com.google.gson.annotations.SerializedName("accountAlias")
   private String accountAlias;
   @com.google.gson.annotations.SerializedName("accountStatusCode")
   private String accountStatusCode;
   /**
    * Both "enabled" and "enable" are read into separate fields, so getEnabled and getEnable can
    * disagree, or one can be null while the other is set; code that reads one should not assume
    * the other matches.
    */
   @com.google.gson.annotations.SerializedName("enabled")
   private Boolean enabled;
   @com.google.gson.annotations.SerializedName("enable")
   private Boolean enable;
   @com.google.gson.annotations.SerializedName("name")
   private String name;
   /**
    * The encrypted number, the last four digits and the plain number are independent fields;
    * setting one never updates the others, so they can drift apart unless each is set.
    */
   @com.google.gson.annotations.SerializedName("accountNumberEncrypted")
   private String accountNumberEncrypted;
   @com.google.gson.annotations.SerializedName("lastFourDigits")
   private String lastFourDigits;
   @com.google.gson.annotations.SerializedName("expiryDateYearAndMonth")
   private String expiryDateYearAndMonth;
   /**
    * The same holds for the expiry pair: the encrypted form is not produced from
    * expiryDateYearAndMonth, and the format of neither string is checked here.
    */
   @com.google.gson.annotations.SerializedName("expiryDateYearAndMonthEncrypted")
   private String expiryDateYearAndMonthEncrypted;
   @com.google.gson.annotations.SerializedName("issueBankId")
   private String issueBankId;
   @com.google.gson.annotations.SerializedName("monetaryValue")
   private Double monetaryValue;
   /**
    * The initializer runs in the implicit no-arg constructor, which Gson uses, so a payload
    * without this key leaves 0.0 here rather than null.
    */
   @com.google.gson.annotations.SerializedName("minRedemptionPoints")
   private Double minRedemptionPoints = 0.0;
   /**
    * A boxed Boolean like the enable flags, so it is null until a payload or setSelected supplies
    * a value.
    */
   @com.google.gson.annotations.SerializedName("selected")
   private Boolean selected;

   public final String getAccountAlias() {
      return this.accountAlias;
   }

   public final String getAccountId() {
      return this.accountId;
   }

   public final String getAccountNumber() {
      return this.accountNumber;
   }

   public final String getAccountNumberEncrypted() {
      return this.accountNumberEncrypted;
   }

   public final String getAccountStatusCode() {
      return this.accountStatusCode;
   }

   public final String getAccountTypeCode() {
      return this.accountTypeCode;
   }

   public final Double getBalance() {
      return this.balance;
   }

   public final String getCurrencyCode() {
      return this.currencyCode;
   }

   public final Boolean getEnable() {
      return this.enable;
   }

   public final Boolean getEnabled() {
      return this.enabled;
   }

   public final String getExpiryDateYearAndMonth() {
      return this.expiryDateYearAndMonth;
   }

   public final String getExpiryDateYearAndMonthEncrypted() {
      return this.expiryDateYearAndMonthEncrypted;
   }

   public final Integer getId() {
      return this.id;
   }

   public final String getIssueBankId() {
      return this.issueBankId;
   }

   public final String getLastFourDigits() {
      return this.lastFourDigits;
   }

   public final Double getMinRedemptionPoints() {
      return this.minRedemptionPoints;
   }

   public final Double getMonetaryValue() {
      return this.monetaryValue;
   }

   public final String getName() {
      return this.name;
   }

   public final Boolean getSelected() {
      return this.selected;
   }

   public final void setAccountAlias(String accountAlias) {
      this.accountAlias = accountAlias;
   }

   public final void setAccountId(String accountId) {
      this.accountId = accountId;
   }

   public final void setAccountNumber(String accountNumber) {
      this.accountNumber = accountNumber;
   }

   public final void setAccountNumberEncrypted(String accountNumberEncrypted) {
      this.accountNumberEncrypted = accountNumberEncrypted;
   }

   public final void setAccountStatusCode(String accountStatusCode) {
      this.accountStatusCode = accountStatusCode;
   }

   public final void setAccountTypeCode(String accountTypeCode) {
      this.accountTypeCode = accountTypeCode;
   }

   public final void setBalance(Double balance) {
      this.balance = balance;
   }

   public final void setCurrencyCode(String currencyCode) {
      this.currencyCode = currencyCode;
   }

   public final void setEnable(Boolean enable) {
      this.enable = enable;
   }

   public final void setEnabled(Boolean enabled) {
      this.enabled = enabled;
   }

   public final void setExpiryDateYearAndMonth(String expiryDateYearAndMonth) {
      this.expiryDateYearAndMonth = expiryDateYearAndMonth;
   }

   public final void setExpiryDateYearAndMonthEncrypted(String expiryDateYearAndMonthEncrypted) {
      this.expiryDateYearAndMonthEncrypted = expiryDateYearAndMonthEncrypted;
   }

   public final void setId(Integer id) {
      this.id = id;
   }

   public final void setIssueBankId(String issueBankId) {
      this.issueBankId = issueBankId;
   }

   public final void setLastFourDigits(String lastFourDigits) {
      this.lastFourDigits = lastFourDigits;
   }

   /**
    * Passing null replaces the 0.0 default with null, so readers that unbox this value must then
    * check for null.
    */
   public final void setMinRedemptionPoints(Double minRedemptionPoints) {
      this.minRedemptionPoints = minRedemptionPoints;
   }

   public final void setMonetaryValue(Double monetaryValue) {
      this.monetaryValue = monetaryValue;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setSelected(Boolean selected) {
      this.selected = selected;
   }
}
