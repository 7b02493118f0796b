/*
 * Describes the navigation action from the TPA home screen to the TorvaDex screen, carrying a
 * nullable staffId and two booleans. getArguments stores each one under its field name. equals,
 * hashCode and toString use all three fields, so instances with equal fields count as the same
 * action.
 */
package app.providers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTpaToTorvaDexDirections implements NavDirections {
    public final boolean isNested;
    public final boolean isShowBottomNav;
    public final String staffId;

    public HomeTpaToTorvaDexDirections(String staffId, boolean isNested, boolean isShowBottomNav) {
        this.staffId = staffId;
        this.isNested = isNested;
        this.isShowBottomNav = isShowBottomNav;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeTpaToTorvaDexDirections)) {
            return false;
        }
        HomeTpaToTorvaDexDirections other = (HomeTpaToTorvaDexDirections) o;
        // This comparison handles nulls: two null staffIds are equal, and null never equals a
        // non-null id.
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
        return R.id.action_homeTpaFragment_to_torvaDexFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null staffId is stored as a null string entry rather than left out.
        bundle.putString("staffId", this.staffId);
        bundle.putBoolean("isNested", this.isNested);
        bundle.putBoolean("isShowBottomNav", this.isShowBottomNav);
        return bundle;
    }

    @Override
    public int hashCode() {
        String staffId = this.staffId;
        int hashCode = staffId == null ? 0 : staffId.hashCode();
        // Uses the usual 31-based combination. Example: staffId null, isNested true,
        // isShowBottomNav false gives (0*31+1)*31+0 = 31.
        return (((hashCode * 31) + (this.isNested ? 1 : 0)) * 31) + (this.isShowBottomNav ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionHomeTpaFragmentToTorvaDexFragment(staffId=");
        builder.append(this.staffId);
        builder.append(", isNested=");
        builder.append(this.isNested);
        builder.append(", isShowBottomNav=");
        builder.append(this.isShowBottomNav);
        builder.append(')');
        return builder.toString();
    }

    public HomeTpaToTorvaDexDirections() {
        // Defaults: no staff id, not nested, bottom navigation visible.
        this(null, false, true);
    }
}
