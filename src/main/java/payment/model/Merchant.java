/*
 * Holds a merchant's account number and address, plus two fixed strings exposed through getters.
 */
package payment.model;

public final class Merchant {

   @com.google.gson.annotations.SerializedName("accountNumber")
   private String accountNumber;
   @com.google.gson.annotations.SerializedName("merchantAddress")
   private AddressInfo merchantAddress;
   /**
    * Both constants are transient, so Gson and Java serialization skip them; their values never
    * travel in JSON and never change, since they are final and set in place.
    */
   private final transient String NO_SHIPMENT = "No_Shippment";
   private final transient String MANDATORY = "Mandatory";

   /**
    * Leaves the account number and address null for later setters or a deserializer.
    */
   public Merchant() {}

   public Merchant(String accountNo) {
      this.accountNumber = accountNo;
   }

   public final String getAccountNumber() {
      return this.accountNumber;
   }

   public final String getMANDATORY() {
      return this.MANDATORY;
   }

   public final AddressInfo getMerchantAddress() {
      return this.merchantAddress;
   }

   public final String getNO_SHIPMENT() {
      return this.NO_SHIPMENT;
   }

   public final void setAccountNumber(String accountNumber) {
      this.accountNumber = accountNumber;
   }

   public final void setMerchantAddress(AddressInfo addressInfo) {
      this.merchantAddress = addressInfo;
   }
}
