package payment.model;

import com.zaltevex.fawrypay.models.City;
import com.zaltevex.fawrypay.models.Governorate;

/**
 * There are no setters and no constructor arguments, so Java code can only read these. Either
 * getter may return null.
 */
public final class AddressInfo {
   @rg.b_2("city")
   private City city;
   @rg.b_2("governorate")
   private Governorate governorate;

   public final City getCity() {
      return this.city;
   }

   public final Governorate getGovernorate() {
      return this.governorate;
   }
}
