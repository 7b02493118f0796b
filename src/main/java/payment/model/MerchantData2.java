package payment.model;

import java.util.ArrayList;

/**
 * The monthlyVolume annotation string is spelled differently from the field. Changing one does not
 * change the other.
 */
public final class MerchantData2 {
   @rg.b_2("nameEnglish")
   private String nameEnglish;
   @rg.b_2("nameArabic")
   private String nameArabic;
   @rg.b_2("monthlyVoulume")
   private Integer monthlyVolume;
   @rg.b_2("accountNumber")
   private String accountNumber;
   @rg.b_2("merchantLogo")
   private String merchantLogo;
   /**
    * Boxed Booleans, so null is a third state distinct from false. Unboxing null throws
    * NullPointerException.
    */
   @rg.b_2("royalPartner")
   private Boolean royalPartner;
   @rg.b_2("itemCategoryDataModels")
   private ArrayList<Object> itemCategoryDataModels;
   @rg.b_2("promoPartnerId")
   private String promoPartnerId;
   @rg.b_2("shippingOptionNever")
   private Boolean shippingOptionNever;

   public final String getAccountNumber() {
      return this.accountNumber;
   }

   /**
    * Returns the stored list itself, so a caller's changes alter this object.
    */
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
