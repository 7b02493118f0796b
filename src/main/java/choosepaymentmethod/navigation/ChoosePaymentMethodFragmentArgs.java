/*
 * Holds the four arguments a payment-method screen receives and rebuilds them from a Bundle.
 * fromBundle reads the keys in the order price, id, type, promo_code. It throws
 * IllegalArgumentException at the first required key that is absent, or when price or type holds
 * null. Only promo_code may be absent or null. equals and hashCode use all four fields.
 */
package choosepaymentmethod.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util2.HashCombiner;

import auth.navigation.BundleUtils;

public final class ChoosePaymentMethodFragmentArgs implements NavArgs {
  public final String price;

  public final int id;

  public final String type;

  public final String promoCode;

  public ChoosePaymentMethodFragmentArgs(String price, int id, String type, String promoCode) {
    this.price = price;
    this.id = id;
    this.type = type;
    this.promoCode = promoCode;
  }

  public static final ChoosePaymentMethodFragmentArgs fromBundle(Bundle bundle) {
    String price;
    int id;
    String type;
    String promoCode;
    // Presence of price is tested through BundleUtils.hasKey, which is given the bundle, a label
    // for it and this class. The later keys use Bundle.containsKey directly.
    if (BundleUtils.hasKey(bundle, "bundle", ChoosePaymentMethodFragmentArgs.class, "price")) {
      price = bundle.getString("price");
      if (price == null) {
        throw new IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("id")) {
      // An int has no null state, so id needs only the presence check, and a stored 0 is accepted.
      id = bundle.getInt("id");
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("type")) {
      type = bundle.getString("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("promo_code")) {
      // The key is spelled promo_code, unlike the field. A present key holding null gives a null
      // promoCode, the same as an absent key.
      promoCode = bundle.getString("promo_code");
    } else {
      promoCode = null;
    }
    return new ChoosePaymentMethodFragmentArgs(price, id, type, promoCode);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChoosePaymentMethodFragmentArgs that = (ChoosePaymentMethodFragmentArgs) object;
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    if (id != that.id) {
      return false;
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    if (promoCode != null ? !promoCode.equals(that.promoCode) : that.promoCode != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash is built field by field with a factor of 31 between steps, and HashCombiner folds
    // in id. price and type are dereferenced directly here, while promoCode alone is null-checked
    // and adds 0 when null.
    int result = price.hashCode() * 31;
    result = HashCombiner.combineHash(id, result, 31);
    result = (type.hashCode() + result) * 31;
    return result + (promoCode == null ? 0 : promoCode.hashCode());
  }

  @Override
  public String toString() {
    return "ChoosePaymentMethodFragmentArgs("
        + "price=" + price
        + ", id=" + id
        + ", type=" + type
        + ", promoCode=" + promoCode
        + ")";
  }
}
