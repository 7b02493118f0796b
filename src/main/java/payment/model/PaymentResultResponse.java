/*
 * Payment outcome on a BillResponse base, holding bill upload info, a coupon gift model, a bill
 * type code, and shipping and cash-on-delivery fees.
 */
package payment.model;

public final class PaymentResultResponse extends BillResponse {
   @com.google.gson.annotations.SerializedName("billUploadInfo")
   private BillUploadInfo billInfo;
   @com.google.gson.annotations.SerializedName("couponGiftModel")
   private GiftDiscount couponGiftModel;
   /**
    * These three are primitives, so a missing key leaves them at 0 or 0.0 rather than null, and an
    * absent fee cannot be told apart from a zero fee.
    */
   @com.google.gson.annotations.SerializedName("billTypeCode")
   private int billTypeCode;
   @com.google.gson.annotations.SerializedName("shippingFees")
   private double shippingFees;
   @com.google.gson.annotations.SerializedName("cashOnDeliveryExtraFees")
   private double cashOnDeliveryExtraFees;

   public final BillUploadInfo getBillInfo() {
      return this.billInfo;
   }

   public final GiftDiscount getCouponGiftModel() {
      return this.couponGiftModel;
   }

   public final void setBillInfo(BillUploadInfo billUploadInfo) {
      this.billInfo = billUploadInfo;
   }

   public final void setCouponGiftModel(GiftDiscount itemMobileWalletPaymentBinding) {
      this.couponGiftModel = itemMobileWalletPaymentBinding;
   }
}
