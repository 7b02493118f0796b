/*
 * Navigation action from the BelteFen screen to the file viewer, carrying a route string and a
 * file ID. getActionId names the navigation action, and getArguments packs both values into a
 * Bundle that the destination must read by the same keys. Equality and hashing use both values, so
 * two actions built with the same route and ID compare equal.
 */
package app.beltefen.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class BelteFenToFileViewerDirections implements NavDirections {

    public final String route;
    public final int fileId;

    public BelteFenToFileViewerDirections(String route, int fileId) {
        this.route = route;
        this.fileId = fileId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BelteFenToFileViewerDirections)) {
            return false;
        }
        BelteFenToFileViewerDirections other = (BelteFenToFileViewerDirections) obj;
        if (!Intrinsics.areEqual(this.route, other.route)) {
            return false;
        }
        return this.fileId == other.fileId;
    }

    @Override
    public int getActionId() {
        return R.id.action_BelteFenFragment_to_fileViewerFragment;
    }


    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("route", route);
        // fileId is stored under the key id, not fileId. For route "x" and fileId 5, the bundle
        // holds route=x and id=5.
        result.putInt("id", fileId);
        return result;
    }

    @Override
    public int hashCode() {
        int result = ((route).hashCode() * 31) + (Integer.hashCode(fileId));
        return result;
    }


    @Override
    public String toString() {
        return "ActionBelteFenFragmentToFileViewerFragment(route=" + route +
                ", id=" + fileId + ')';
    }
}
