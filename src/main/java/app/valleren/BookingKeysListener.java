/*
 * Firebase value listener that adds the key of each direct child of a delivered snapshot to the
 * fragment's chatKeys collection. Nested children below the first level are not visited.
 */
package app.valleren;

import com.lorvonex.se7etak.booking.ui.booking_host.bookings.previous_bookings.ValleRenFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class BookingKeysListener implements ValueEventListener {
    public final ValleRenFragment fragment;

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Iterable<DataSnapshot> children = snapshot.getChildren();
        Intrinsics.checkNotNullExpressionValue(children, "snapshot.children");
        // Children are read in snapshot order. A child whose key is null is skipped, so no null is
        // ever added.
        for (DataSnapshot child : children) {
            String key = child.getKey();
            if (key != null) {
                fragment.chatKeys.add(key);
            }
        }
    }


    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    public BookingKeysListener(ValleRenFragment fragment) {
        this.fragment = fragment;
    }
}
