/*
 * Navigation action from the renewal screen to the payment-method screen, carrying price, id, type
 * and promoCode. getArguments puts them in a new Bundle under "price", "id", "type" and
 * "promo_code". The last key differs from the field name, so the receiving screen reads
 * "promo_code". equals compares all four fields and treats a pair of nulls as equal.
 */
package subscriptionrenewal;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import java.util.Objects;

public final class SubscriptionRenewalToPaymentMethodNavAction implements NavDirections {
    public final String price;

    public final int id;

    public final String type;

    public final String promoCode;

    public SubscriptionRenewalToPaymentMethodNavAction(String price, int id, String type,
            String promoCode) {
        this.price = price;
        this.id = id;
        this.type = type;
        this.promoCode = promoCode;
    }

    @Override
    public int getActionId() {
        return R.id.action_subscriptionRenewalFragment_to_choosePaymentMethodFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("price", this.price);
        arguments.putInt("id", this.id);
        arguments.putString("type", this.type);
        arguments.putString("promo_code", this.promoCode);
        return arguments;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        SubscriptionRenewalToPaymentMethodNavAction that = (SubscriptionRenewalToPaymentMethodNavAction) object;
        // The fields are checked in declaration order, and the first mismatch returns false.
        if (!(Objects.equals(this.price, that.price))) {
            return false;
        }
        if (this.id != that.id) {
            return false;
        }
        if (!(Objects.equals(this.type, that.type))) {
            return false;
        }
        if (!(Objects.equals(this.promoCode, that.promoCode))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds price, id, type and promoCode in the same order that equals checks them,
        // multiplying by 31 before each addition.
        int result = price.hashCode() * 31;
        // Integer.hashCode(id) is the id itself, so id 7 adds 7 before the next multiply.
        result = (Integer.hashCode(id) + result) * 31;
        result = (type.hashCode() + result) * 31;
        return result + (promoCode == null ? 0 : promoCode.hashCode());
    }

    @Override
    public String toString() {
        // The text uses the action's destination-style name, not the class name.
        return "ActionSubscriptionRenewalFragmentToChoosePaymentMethodFragment(price=" + this.price + ", id=" + this.id + ", type=" + this.type + ", promoCode=" + this.promoCode + ")";
    }
}
