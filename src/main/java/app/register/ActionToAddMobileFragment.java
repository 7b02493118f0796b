/*
 * Navigation directions from the register screen to the add-mobile screen. getActionId names the
 * navigation action, and getArguments packs the three fields into a Bundle under redirect_type,
 * phoneNum and isSocialMedia. equals, hashCode and toString all work on those same three values.
 */
package app.register;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToAddMobileFragment implements NavDirections {
    public final int redirectType;
    public final String phoneNum;
    public final boolean isSocialMedia;

    public ActionToAddMobileFragment(int redirectType, String phoneNum, boolean isSocialMedia) {
        this.redirectType = redirectType;
        this.phoneNum = phoneNum;
        this.isSocialMedia = isSocialMedia;
    }

    public ActionToAddMobileFragment() {
        // The defaults are redirect type 1, the four-letter string "null" for the phone number
        // (not a null reference), and false.
        this(1, "null", false);
    }

    @Override
    public int getActionId() {
        return R.id.action_registerFragment_to_addMobileFragment;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so callers may change it without affecting this
        // object.
        Bundle bundle = new Bundle();
        bundle.putInt("redirect_type", this.redirectType);
        bundle.putString("phoneNum", this.phoneNum);
        bundle.putBoolean("isSocialMedia", this.isSocialMedia);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToAddMobileFragment)) {
            return false;
        }
        ActionToAddMobileFragment actionRegisterFragmentToAddMobileFragment = (ActionToAddMobileFragment) obj;
        if (this.redirectType != actionRegisterFragmentToAddMobileFragment.redirectType) {
            return false;
        }
        // Intrinsics.areEqual treats two null phone numbers as equal and otherwise uses
        // String.equals.
        if (!Intrinsics.areEqual(this.phoneNum, actionRegisterFragmentToAddMobileFragment.phoneNum)) {
            return false;
        }
        if (this.isSocialMedia != actionRegisterFragmentToAddMobileFragment.isSocialMedia) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination: for (2, null, true) it is 2*31 = 62, plus 0 for the
        // null string is 62, times 31 is 1922, plus 1 for true gives 1923.
        int iHashCode = Integer.hashCode(this.redirectType) * 31;
        String phoneNum = this.phoneNum;
        int iHashCode2 = (iHashCode + (phoneNum == null ? 0 : phoneNum.hashCode())) * 31;
        boolean isSocialMedia = this.isSocialMedia;
        int socialMediaBit = isSocialMedia ? 1 : 0;
        if (socialMediaBit != 0) {
            socialMediaBit = 1;
        }
        return iHashCode2 + socialMediaBit;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionRegisterFragmentToAddMobileFragment(redirectType=");
        sb.append(this.redirectType);
        sb.append(", phoneNum=");
        sb.append(this.phoneNum);
        sb.append(", isSocialMedia=");
        return sb.append(this.isSocialMedia).append(')').toString();
    }
}
