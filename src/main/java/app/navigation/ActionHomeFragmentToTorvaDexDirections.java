/*
 * Carries the three arguments for the navigation action from the home fragment to the TorvaDex
 * destination. getActionId names the action and getArguments packs the fields into a Bundle under
 * the keys staffId, isNested and isShowBottomNav. equals and hashCode compare all three fields, so
 * two directions holding the same values count as equal.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionHomeFragmentToTorvaDexDirections implements NavDirections {

    public final String staffId;

    public final boolean isNested;

    public final boolean isShowBottomNav;

    /**
     * No-argument form: no staff id, not nested, and the bottom navigation shown.
     */
    public ActionHomeFragmentToTorvaDexDirections() {
        this.staffId = null;
        this.isNested = false;
        this.isShowBottomNav = true;
    }

    public ActionHomeFragmentToTorvaDexDirections(String staffId, boolean isNested, boolean isShowBottomNav) {
        this.staffId = staffId;
        this.isNested = isNested;
        this.isShowBottomNav = isShowBottomNav;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionHomeFragmentToTorvaDexDirections)) return false;
        ActionHomeFragmentToTorvaDexDirections that = (ActionHomeFragmentToTorvaDexDirections) o;

        // Intrinsics.areEqual treats two null staff ids as equal and never calls equals on a null.
        if (!Intrinsics.areEqual(staffId, that.staffId)) return false;
        if (isNested != that.isNested) return false;
        return isShowBottomNav == that.isShowBottomNav;
    }

    @Override
    public int hashCode() {
        // A null staff id hashes as 0, and each boolean then adds 1 or 0 after a multiply by 31,
        // so (null, true, true) gives 31 * (31 * 0 + 1) + 1 = 32.
        int result = (staffId != null ? staffId.hashCode() : 0);
        result = 31 * result + (isNested ? 1 : 0);
        result = 31 * result + (isShowBottomNav ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActionHomeFragmentToTorvaDexFragment(" +
                "staffId=" + staffId +
                ", isNested=" + isNested +
                ", isShowBottomNav=" + isShowBottomNav +
                ')';
    }

    @Override
    public int getActionId() {
        return R.id.action_homeFragment_to_torvaDexFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // These key strings must match the argument names the destination reads; a null staffId is
        // still stored under its key.
        result.putString("staffId", this.staffId);
        result.putBoolean("isNested", this.isNested);

        result.putBoolean("isShowBottomNav", this.isShowBottomNav);
        return result;
    }
}
