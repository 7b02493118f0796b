/*
 * Describes a navigation action from the digital medical card screen to the TorvaDex screen, with
 * three arguments: a nullable staffId and two flags. getArguments stores each one under its field
 * name. equals, hashCode and toString cover all three fields, so two instances with equal values
 * count as the same action.
 */
package app.navigation.clicks;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalCardToTorvaDexDirections implements NavDirections {
    public final boolean isNested;
    public final boolean isShowBottomNav;
    public final String staffId;

    public MedicalCardToTorvaDexDirections(String staffId, boolean isNested, boolean isShowBottomNav) {
        this.staffId = staffId;
        this.isNested = isNested;
        this.isShowBottomNav = isShowBottomNav;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MedicalCardToTorvaDexDirections)) {
            return false;
        }
        MedicalCardToTorvaDexDirections other = (MedicalCardToTorvaDexDirections) o;
        // Intrinsics.areEqual treats two nulls as equal, so a null staffId matches only another
        // null.
        if (!Intrinsics.areEqual(this.staffId, other.staffId)) {
            return false;
        }
        if (this.isNested != other.isNested) {
            return false;
        }
        return this.isShowBottomNav == other.isShowBottomNav;
    }

    @Override
    public int getActionId() {
        return R.id.action_digitalMedicalCardTpaFragment_to_torvaDexFragment3;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // putString accepts null, so the default constructor's missing staffId is passed on as a
        // null entry rather than left out.
        bundle.putString("staffId", this.staffId);
        bundle.putBoolean("isNested", this.isNested);
        bundle.putBoolean("isShowBottomNav", this.isShowBottomNav);
        return bundle;
    }

    @Override
    public int hashCode() {
        String staffId = this.staffId;
        int hashCode = staffId == null ? 0 : staffId.hashCode();
        // Uses the usual 31-multiplier combination, where a null staffId contributes 0 and each
        // flag adds 1 or 0. Example: staffId null, isNested false, isShowBottomNav true gives
        // (0*31+0)*31+1 = 1.
        return (((hashCode * 31) + (this.isNested ? 1 : 0)) * 31) + (this.isShowBottomNav ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionDigitalMedicalCardTpaFragmentToTorvaDexFragment3(staffId=");
        builder.append(this.staffId);
        builder.append(", isNested=");
        builder.append(this.isNested);
        builder.append(", isShowBottomNav=");
        builder.append(this.isShowBottomNav);
        builder.append(')');
        return builder.toString();
    }

    public MedicalCardToTorvaDexDirections() {
        // Defaults: no staffId, not nested, bottom navigation shown.
        this(null, false, true);
    }
}
