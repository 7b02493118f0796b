/*
 * Firebase Realtime Database listener for MySubscriptionsFragment that gathers chat room keys. On
 * each data change it marks the fragment as needing a refresh, hides loading once data is already
 * loaded, and appends the key of every direct child to the view model's chatRooms list. On
 * cancellation it hides loading and shows the error message in a toast.
 */
package app.subscription2;

import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel;
import com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionsFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionsValueListener implements ValueEventListener {
    public final MySubscriptionsFragment fragment;

    public SubscriptionsValueListener(MySubscriptionsFragment mySubscriptionsFragment) {
        fragment = mySubscriptionsFragment;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // Errors end the loading state and are shown to the user.
        Intrinsics.checkNotNullParameter(databaseError, "error");
        fragment.hideLoading();
        Context context = fragment.getContext();
        // No toast is shown when the fragment is detached.
        if (context != null) {
            Toast.makeText(context, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "snapshot");
        MySubscriptionsFragment fragment = this.fragment;
        // Set on every callback, including when the snapshot has no children.
        fragment.refreshPending = true;
        if (fragment.dataLoaded) {
            fragment.hideLoading();
        }
        Iterable<DataSnapshot> children = dataSnapshot.getChildren();
        Intrinsics.checkNotNullExpressionValue(children, "snapshot.children");
        // Keys are added to the list as it stands, so entries from earlier callbacks stay.
        for (DataSnapshot child : children) {
            String key = child.getKey();
            if (key != null) {
                ((SubscriptionsViewModel) fragment.getViewModel()).chatRooms.add(key);
            }
        }
    }
}
