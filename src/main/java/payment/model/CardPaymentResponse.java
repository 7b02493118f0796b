package payment.model;

/**
 * Read-only from Java: there are no setters, so every field comes from outside the class. Each
 * getter may return null.
 */
public final class CardPaymentResponse extends BillResponse {
   @rg.b_2("authNumber")
   private String authNumber;
   @rg.b_2("customerMail")
   private String customerMail;
   @rg.b_2("customerMobile")
   private String customerMobile;
   @rg.b_2("customerProfileId")
   private String customerProfileId;
   @rg.b_2("zaltevexFees")
   private Double zaltevexFees;
   /**
    * The annotation string is merchantRefNum while the field and getter use merchantRefNumber.
    * Renaming the field does not change the string.
    */
   @rg.b_2("merchantRefNum")
   private String merchantRefNumber;
   @rg.b_2("nextAction")
   private NextActionResponse nextAction;
   @rg.b_2("orderAmount")
   private Double orderAmount;
   @rg.b_2("orderStatus")
   private String orderStatus;
   @rg.b_2("paymentAmount")
   private Double paymentAmount;
   @rg.b_2("paymentMethod")
   private String paymentMethod;
   /**
    * A boxed Long, so an absent time is null, not 0. Unboxing it throws NullPointerException.
    */
   @rg.b_2("paymentTime")
   private Long paymentTime;
   @rg.b_2("referenceNumber")
   private String referenceNumber;
   @rg.b_2("signature")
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
