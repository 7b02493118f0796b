/*
 * Holds a city and a governorate read from the JSON keys "city" and "governorate"; with no
 * setters, nothing in this class writes either field.
 */
package payment.model;

import com.zaltevex.fawrypay.models.City;
import com.zaltevex.fawrypay.models.Governorate;

public final class AddressInfo {
   @com.google.gson.annotations.SerializedName("city")
   private City city;
   @com.google.gson.annotations.SerializedName("governorate")
   private Governorate governorate;

   public final City getCity() {
      return this.city;
   }

   public final Governorate getGovernorate() {
      return this.governorate;
   }
}
