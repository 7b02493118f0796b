/*
 * Navigation action from the digital medical card screen to the TorvaDex screen, carrying an
 * optional staffId and two flags, isNested and isShowBottomNav. getArguments writes all three into
 * a new Bundle under their field names every time. equals and hashCode cover all three fields, so
 * two directions match only when staffId and both flags agree.
 */
package app.medicalcard;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToTorvaDexDirections implements NavDirections {
    public final boolean isNested;
    public final boolean isShowBottomNav;
    public final String staffId;

    /**
     * Defaults: no staffId, not nested, bottom navigation shown.
     */
    public ActionToTorvaDexDirections() {
        this.staffId = null;
        this.isNested = false;
        this.isShowBottomNav = true;
    }

    public ActionToTorvaDexDirections(String staffId, boolean isNested, boolean isShowBottomNav) {
        this.staffId = staffId;
        this.isNested = isNested;
        this.isShowBottomNav = isShowBottomNav;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToTorvaDexDirections)) {
            return false;
        }
        ActionToTorvaDexDirections actionToTorvaDexDirections = (ActionToTorvaDexDirections) obj;
        if (!Intrinsics.areEqual(this.staffId, actionToTorvaDexDirections.staffId)) {
            return false;
        }
        // staffId is compared first with a null-safe equals, then both flags.
        return this.isNested == actionToTorvaDexDirections.isNested && this.isShowBottomNav == actionToTorvaDexDirections.isShowBottomNav;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_digitalMedicalCardFragment_to_torvaDexFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("staffId", this.staffId);
        bundle.putBoolean("isNested", this.isNested);
        bundle.putBoolean("isShowBottomNav", this.isShowBottomNav);
        return bundle;
    }

    // Booleans hash as 1 or 0
    @Override
    public int hashCode() {
        String staffId = this.staffId;
        // Example: staffId null, isNested true, isShowBottomNav false gives (0 + 1) * 31 + 0 = 31.
        int i = (staffId == null ? 0 : staffId.hashCode()) * 31;
        int i1 = (i + (this.isNested ? 1 : 0)) * 31;
        return i1 + (this.isShowBottomNav ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionDigitalMedicalCardFragmentToTorvaDexFragment(staffId=");
        sb.append(this.staffId);
        sb.append(", isNested=");
        sb.append(this.isNested);
        sb.append(", isShowBottomNav=");
        return sb.append(this.isShowBottomNav).append(')').toString();
    }
}
