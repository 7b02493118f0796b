/*
 * Merchant profile nested inside MerchantData: names in English and Arabic, account number, logo,
 * monthly volume, partner fields and a shipping option flag, each filled by deserialization and
 * exposed through a getter only.
 */
package payment.model;

import java.util.ArrayList;

public final class MerchantData2 {
   @com.google.gson.annotations.SerializedName("nameEnglish")
   private String nameEnglish;
   @com.google.gson.annotations.SerializedName("nameArabic")
   private String nameArabic;
   /**
    * Gson matches this key literally, so the annotation string must stay as written, while the
    * Java field can be renamed freely.
    */
   @com.google.gson.annotations.SerializedName("monthlyVoulume")
   private Integer monthlyVolume;
   @com.google.gson.annotations.SerializedName("accountNumber")
   private String accountNumber;
   @com.google.gson.annotations.SerializedName("merchantLogo")
   private String merchantLogo;
   @com.google.gson.annotations.SerializedName("royalPartner")
   private Boolean royalPartner;
   /**
    * Declared with element type Object, so Gson builds each JSON object as a map of string keys
    * and each JSON number as a Double rather than as any model class.
    */
   @com.google.gson.annotations.SerializedName("itemCategoryDataModels")
   private ArrayList<Object> itemCategoryDataModels;
   @com.google.gson.annotations.SerializedName("promoPartnerId")
   private String promoPartnerId;
   @com.google.gson.annotations.SerializedName("shippingOptionNever")
   private Boolean shippingOptionNever;

   public final String getAccountNumber() {
      return this.accountNumber;
   }

   public final ArrayList<Object> getItemCategoryDataModels() {
      return this.itemCategoryDataModels;
   }

   public final String getMerchantLogo() {
      return this.merchantLogo;
   }

   public final Integer getMonthlyVolume() {
      return this.monthlyVolume;
   }

   public final String getNameArabic() {
      return this.nameArabic;
   }

   public final String getNameEnglish() {
      return this.nameEnglish;
   }

   public final String getPromoPartnerId() {
      return this.promoPartnerId;
   }

   public final Boolean getRoyalPartner() {
      return this.royalPartner;
   }

   public final Boolean getShippingOptionNever() {
      return this.shippingOptionNever;
   }
}
