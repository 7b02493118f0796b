/*
 * Carries the navigation action from the staff ID screen to the TorvaDex screen together with
 * three arguments: a staff ID and two display flags. The navigation component reads getActionId to
 * pick the action and getArguments to fill the destination's bundle. equals and hashCode compare
 * all three fields, so two directions with equal values are interchangeable.
 */
package app.torvadex.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class ActionStaffIdFragmentToTorvaDexFragment implements NavDirections {

    public final String staffId;

    public final boolean isNested;

    public final boolean isShowBottomNav;

    public ActionStaffIdFragmentToTorvaDexFragment(String staffId, boolean isNested, boolean isShowBottomNav) {
        this.staffId = staffId;
        this.isNested = isNested;
        this.isShowBottomNav = isShowBottomNav;
    }

    /**
     * Defaults used when no arguments are given: no staff ID, not nested, and bottom navigation
     * shown.
     */
    public ActionStaffIdFragmentToTorvaDexFragment() {
        this.staffId = null;
        this.isNested = false;
        this.isShowBottomNav = true;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionStaffIdFragmentToTorvaDexFragment)) {
            return false;
        }
        ActionStaffIdFragmentToTorvaDexFragment that = (ActionStaffIdFragmentToTorvaDexFragment) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(staffId, that.staffId)) {
            return false;
        }
        if (isNested != that.isNested) {
            return false;
        }
        if (isShowBottomNav != that.isShowBottomNav) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null staffId hashes as 0. For example, null, true, false gives 0, then 31*0+1 = 1,
        // then 31*1+0 = 31.
        int result = staffId == null ? 0 : staffId.hashCode();
        result = 31 * result + (isNested ? 1 : 0);
        result = 31 * result + (isShowBottomNav ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActionStaffIdFragmentToTorvaDexFragment(staffId=" + staffId + ", isNested=" + isNested + ", isShowBottomNav=" + isShowBottomNav + ')';
    }

    @Override
    public int getActionId() {
        return R.id.action_staffIdFragment_to_torvaDexFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle outArgs = new Bundle();
        // The keys are spelled like the fields, so a destination that reads these arguments by
        // name must use the same spelling.
        outArgs.putString("staffId", staffId);
        outArgs.putBoolean("isNested", isNested);
        outArgs.putBoolean("isShowBottomNav", isShowBottomNav);
        return outArgs;
    }
}
