package payment.model;

/**
 * Every field is boxed and may be null, except minRedemptionPoints, which starts at 0.0. A later
 * setMinRedemptionPoints(null) can still make it null.
 */
public final class WalletAccount {
   @com.google.gson.annotations.SerializedName("accountId")
   private String accountId;
   @com.google.gson.annotations.SerializedName("accountTypeCode")
   private String accountTypeCode;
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
    * enabled and enable are separate flags with separate getters and setters. Setting one never
    * changes the other, so callers must agree on which one they read.
    */
   @com.google.gson.annotations.SerializedName("enabled")
   private Boolean enabled;
   @com.google.gson.annotations.SerializedName("enable")
   private Boolean enable;
   @com.google.gson.annotations.SerializedName("name")
   private String name;
   /**
    * The plain and encrypted forms of the account number are stored independently. No setter keeps
    * them consistent, so updating one leaves the other stale.
    */
   @com.google.gson.annotations.SerializedName("accountNumberEncrypted")
   private String accountNumberEncrypted;
   @com.google.gson.annotations.SerializedName("lastFourDigits")
   private String lastFourDigits;
   @com.google.gson.annotations.SerializedName("expiryDateYearAndMonth")
   private String expiryDateYearAndMonth;
   /**
    * The same holds for the plain and encrypted expiry. Each is assigned only through its own
    * setter.
    */
   @com.google.gson.annotations.SerializedName("expiryDateYearAndMonthEncrypted")
   private String expiryDateYearAndMonthEncrypted;
   @com.google.gson.annotations.SerializedName("issueBankId")
   private String issueBankId;
   /**
    * balance and monetaryValue are distinct Doubles. Neither is derived from the other, and either
    * may be null.
    */
   @com.google.gson.annotations.SerializedName("monetaryValue")
   private Double monetaryValue;
   @com.google.gson.annotations.SerializedName("minRedemptionPoints")
   private Double minRedemptionPoints = 0.0;
   /**
    * selected is a Boolean, so null is distinct from false. Unboxing a null selected throws
    * NullPointerException.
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

   public final void setAccountAlias(String str) {
      this.accountAlias = str;
   }

   public final void setAccountId(String str) {
      this.accountId = str;
   }

   public final void setAccountNumber(String str) {
      this.accountNumber = str;
   }

   public final void setAccountNumberEncrypted(String str) {
      this.accountNumberEncrypted = str;
   }

   public final void setAccountStatusCode(String str) {
      this.accountStatusCode = str;
   }

   public final void setAccountTypeCode(String str) {
      this.accountTypeCode = str;
   }

   public final void setBalance(Double d) {
      this.balance = d;
   }

   public final void setCurrencyCode(String str) {
      this.currencyCode = str;
   }

   public final void setEnable(Boolean bool) {
      this.enable = bool;
   }

   public final void setEnabled(Boolean bool) {
      this.enabled = bool;
   }

   public final void setExpiryDateYearAndMonth(String str) {
      this.expiryDateYearAndMonth = str;
   }

   public final void setExpiryDateYearAndMonthEncrypted(String str) {
      this.expiryDateYearAndMonthEncrypted = str;
   }

   public final void setId(Integer num) {
      this.id = num;
   }

   public final void setIssueBankId(String str) {
      this.issueBankId = str;
   }

   public final void setLastFourDigits(String str) {
      this.lastFourDigits = str;
   }

   public final void setMinRedemptionPoints(Double d) {
      this.minRedemptionPoints = d;
   }

   public final void setMonetaryValue(Double d) {
      this.monetaryValue = d;
   }

   public final void setName(String str) {
      this.name = str;
   }

   public final void setSelected(Boolean bool) {
      this.selected = bool;
   }
}
