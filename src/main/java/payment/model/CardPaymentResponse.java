/*
 * Result of a card payment, read onto a BillResponse base: amounts, fees, order status,
 * references, payment time, a signature and a nested next-action object. Nothing in the class
 * writes its fields, so they hold only what a reflective reader such as Gson puts there, and every
 * one is a reference type that stays null when its key is absent.
 */
package payment.model;

public final class CardPaymentResponse extends BillResponse {
   @com.google.gson.annotations.SerializedName("authNumber")
   private String authNumber;
   @com.google.gson.annotations.SerializedName("customerMail")
   private String customerMail;
   @com.google.gson.annotations.SerializedName("customerMobile")
   private String customerMobile;
   @com.google.gson.annotations.SerializedName("customerProfileId")
   private String customerProfileId;
   @com.google.gson.annotations.SerializedName("zaltevexFees")
   private Double zaltevexFees;
   /**
    * The Java name differs from the key; the JSON must use "merchantRefNum" for this field to be
    * filled.
    */
   @com.google.gson.annotations.SerializedName("merchantRefNum")
   private String merchantRefNumber;
   @com.google.gson.annotations.SerializedName("nextAction")
   private NextActionResponse nextAction;
   /**
    * orderAmount, paymentAmount and the fee are boxed Doubles, so unboxing one into a double when
    * its key was missing throws a NullPointerException; check for null first.
    */
   @com.google.gson.annotations.SerializedName("orderAmount")
   private Double orderAmount;
   @com.google.gson.annotations.SerializedName("orderStatus")
   private String orderStatus;
   @com.google.gson.annotations.SerializedName("paymentAmount")
   private Double paymentAmount;
   @com.google.gson.annotations.SerializedName("paymentMethod")
   private String paymentMethod;
   /**
    * Kept as a boxed Long with no unit conversion here; it is returned exactly as received.
    */
   @com.google.gson.annotations.SerializedName("paymentTime")
   private Long paymentTime;
   @com.google.gson.annotations.SerializedName("referenceNumber")
   private String referenceNumber;
   @com.google.gson.annotations.SerializedName("signature")
   private String signature;

   public final String getAuthNumber() {
      return this.authNumber;
   }

   public final String getCustomerMail() {
      return this.customerMail;
   }

   public final String getCustomerMobile() {
      return this.customerMobile;
   }

   public final String getCustomerProfileId() {
      return this.customerProfileId;
   }

   public final Double getZaltevexFees() {
      return this.zaltevexFees;
   }

   public final String getMerchantRefNumber() {
      return this.merchantRefNumber;
   }

   public final NextActionResponse getNextAction() {
      return this.nextAction;
   }

   public final Double getOrderAmount() {
      return this.orderAmount;
   }

   public final String getOrderStatus() {
      return this.orderStatus;
   }

   public final Double getPaymentAmount() {
      return this.paymentAmount;
   }

   public final String getPaymentMethod() {
      return this.paymentMethod;
   }

   public final Long getPaymentTime() {
      return this.paymentTime;
   }

   public final String getReferenceNumber() {
      return this.referenceNumber;
   }

   public final String getSignature() {
      return this.signature;
   }
}
