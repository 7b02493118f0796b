/*
 * Carries the three arguments for the navigation action from the login screen to the add-mobile
 * screen. A constructor fixes the values, getActionId names the action, and getArguments packs the
 * values into a Bundle under the keys the target screen reads. equals, hashCode and toString all
 * work from the same three values, so two instances built with equal values are interchangeable.
 */
package auth.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionLoginFragmentToAddMobileFragment implements NavDirections {
    public final int redirectType;
    public final String phoneNum;
    public final boolean isSocialMedia;

    public ActionLoginFragmentToAddMobileFragment(int redirectType, String phoneNum, boolean isSocialMedia) {
        this.redirectType = redirectType;
        this.phoneNum = phoneNum;
        this.isSocialMedia = isSocialMedia;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionLoginFragmentToAddMobileFragment)) {
            return false;
        }
        ActionLoginFragmentToAddMobileFragment actionLoginFragmentToAddMobileFragment = (ActionLoginFragmentToAddMobileFragment) other;
        if (this.redirectType != actionLoginFragmentToAddMobileFragment.redirectType) {
            return false;
        }
        // Intrinsics.areEqual treats two null phone numbers as equal and otherwise calls equals,
        // so a null phoneNum does not throw here.
        if (!Intrinsics.areEqual(this.phoneNum, actionLoginFragmentToAddMobileFragment.phoneNum)) {
            return false;
        }
        return this.isSocialMedia == actionLoginFragmentToAddMobileFragment.isSocialMedia;
    }

    public int getActionId() {
        return R.id.action_loginFragment_to_addMobileFragment;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The redirect type goes under "redirect_type", which differs from the field name, while
        // the other two keys match their field names.
        bundle.putInt("redirect_type", this.redirectType);
        bundle.putString("phoneNum", this.phoneNum);
        bundle.putBoolean("isSocialMedia", this.isSocialMedia);
        return bundle;
    }

    public int hashCode() {
        // Combines the fields as (redirect*31 + phoneHash)*31 + flag; for redirect 2, a null phone
        // (hash 0) and isSocialMedia true that gives (62 + 0)*31 + 1 = 1923.
        int redirectHash = Integer.hashCode(this.redirectType) * 31;
        String phone = this.phoneNum;
        int hashCode = (redirectHash + (phone == null ? 0 : phone.hashCode())) * 31;
        boolean value = this.isSocialMedia;
        if (value) {
            value = true;
        }
        return hashCode + (value ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionLoginFragmentToAddMobileFragment(redirectType=");
        builder.append(this.redirectType);
        builder.append(", phoneNum=");
        builder.append(this.phoneNum);
        builder.append(", isSocialMedia=");
        builder.append(this.isSocialMedia);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Defaults are redirect type 1, the four-letter text "null" rather than a null reference, and
     * false.
     */
    public ActionLoginFragmentToAddMobileFragment() {
        this.redirectType = 1;
        this.phoneNum = "null";
        this.isSocialMedia = false;
    }
}
