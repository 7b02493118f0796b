/*
 * Handles a value event for a database node. The handler scans the node's children for a key equal
 * to the fragment's chatId and hides the progress indicator when none matches. Whether or not a
 * match is found, it then has the fragment's companion attach the child listener.
 */
package app.chat.ui;

import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ChatSnapshotListener implements ValueEventListener {
    public final LimitlessChatFragment fragment;

    @Override  // com.google.firebase.database.ValueEventListener
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.fragment.hideProgress();
    }

    @Override  // com.google.firebase.database.ValueEventListener
    public void onDataChange(DataSnapshot snapshot) {
        boolean found;
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Iterator<DataSnapshot> iterator = snapshot.getChildren().iterator();
        // The loop ends at the first child whose key matches (found is true) or when the children
        // run out (found is false); non-matching children are skipped by continue.
        while(true) {
            if(iterator.hasNext()) {
                DataSnapshot child = iterator.next();
                if(!Intrinsics.areEqual(child.getKey(), this.fragment.chatId)) {
                    continue;
                }
                found = true;
            }
            else {
                found = false;
            }
            break;

        }
        // When the key exists, progress stays visible; ChatChildEventListener hides it when the
        // first child arrives.
        if(!found) {
            this.fragment.hideProgress();
        }
        LimitlessChatFragment.Companion.attachChildListener(this.fragment);
    }

    public ChatSnapshotListener(LimitlessChatFragment fragment) {
        this.fragment = fragment;
    }
}
