package payment.model;

/**
 * Unlike ShippingCalculationResponse, the fees here are doubles.
 */
public final class PaymentResultResponse extends BillResponse {
   @rg.b_2("billUploadInfo")
   private BillUploadInfo billInfo;
   @rg.b_2("couponGiftModel")
   private ItemMobileWalletPaymentBinding couponGiftModel;
   /**
    * These three primitives have no getters or setters. When unset they hold 0 or 0.0, never null.
    */
   @rg.b_2("billTypeCode")
   private int billTypeCode;
   @rg.b_2("shippingFees")
   private double shippingFees;
   @rg.b_2("cashOnDeliveryExtraFees")
   private double cashOnDeliveryExtraFees;

   public final BillUploadInfo getBillInfo() {
      return this.billInfo;
   }

   public final ItemMobileWalletPaymentBinding getCouponGiftModel() {
      return this.couponGiftModel;
   }

   public final void setBillInfo(BillUploadInfo billUploadInfo) {
      this.billInfo = billUploadInfo;
   }

   public final void setCouponGiftModel(ItemMobileWalletPaymentBinding itemMobileWalletPaymentBinding) {
      this.couponGiftModel = itemMobileWalletPaymentBinding;
   }
}
