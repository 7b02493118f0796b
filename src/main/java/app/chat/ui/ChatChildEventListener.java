/*
 * Handles messages added under a realtime database reference for the chat fragment. Each added
 * child hides the progress indicator, is decoded into a MessageModel, is appended to both the
 * adapter's list and the fragment's list, and then the view is scrolled. In history mode the code
 * looks for the first message whose date shares its first ten characters with the appointment
 * slot's fromTime and smooth-scrolls near that message, or else scrolls to the bottom. In live
 * mode it jumps to the newest row and then to the bottom.
 */
package app.chat.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.chat.ui2.ChatMessageAdapter;
import com.lorvonex.se7etak.databinding.FragmentLimitlessChatBinding;

import com.lorvonex.se7etak.call.model.AppointmentModel;
import com.lorvonex.se7etak.call.model.AppointmentSlotModel;
import com.lorvonex.se7etak.call.model.MessageModel;
import com.lorvonex.se7etak.call.ui.chat.ChatViewModel;
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ChatChildEventListener implements ChildEventListener {
    /**
     * Kept for the listener's lifetime; every callback reads or changes this fragment's lists,
     * view model and binding.
     */
    public final LimitlessChatFragment fragment;

    @Override  // com.google.firebase.database.ChildEventListener
    public void onCancelled(DatabaseError databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "databaseError");
        // A cancelled listener only hides progress; no list or scroll state changes.
        this.fragment.hideProgress();
    }

    @Override  // com.google.firebase.database.ChildEventListener
    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        this.fragment.hideProgress();
        // The snapshot is decoded twice. When the first decode is null the event is dropped, after
        // progress has already been hidden.
        if(dataSnapshot.getValue(new ChildMessageType()) == null) {
            return;
        }
        // A null result here skips the list updates but still falls through to the scroll logic
        // below.
        MessageModel message = dataSnapshot.getValue(new ValueMessageType());
        if(message != null) {
            LimitlessChatFragment limitlessChatFragment = this.fragment;
            ChatMessageAdapter chatMessageAdapter = limitlessChatFragment.chatAdapter;
            // With no adapter yet, the message goes only into the fragment's own list.
            if(chatMessageAdapter != null) {
                chatMessageAdapter.messages.add(message);
                // notifyDataSetChanged rebinds every row rather than only the appended one.
                chatMessageAdapter.notifyDataSetChanged();
            }
            limitlessChatFragment.messages.add(message);
        }
        // isHistory is checked after the append, so the new message is already part of the date
        // search.
        if(((ChatViewModel)this.fragment.getViewModel()).isHistory) {
            LimitlessChatFragment chatFragment = this.fragment;
            ViewBinding binding = chatFragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentLimitlessChatBinding)binding).tvEmptyChat.setVisibility(View.GONE);
            int scrollIndex = !chatFragment.messages.isEmpty() ? chatFragment.messages.size() - 1 : 0;
            MessageModel match = null;
            // Linear search from the oldest message; the first match ends it, so later messages
            // with the same date prefix are ignored.
            Iterator<MessageModel> iterator = chatFragment.messages.iterator();
            while(iterator.hasNext()) {
                MessageModel candidate = iterator.next();
                String messageDay = candidate.date;
                if(messageDay != null) {
                    // Only the first ten characters are compared; a non-null date shorter than ten
                    // characters makes substring throw StringIndexOutOfBoundsException.
                    messageDay = messageDay.substring(0, 10);
                    Intrinsics.checkNotNullExpressionValue(messageDay, "substring(...)");
                }
                String slotDay = null;
                // The slot prefix is recomputed for each message and stays null when the
                // appointment, its slot or fromTime is missing.
                AppointmentModel appointmentModel = ((ChatViewModel)chatFragment.getViewModel()).appointment;
                if(appointmentModel != null) {
                    AppointmentSlotModel slot = appointmentModel.appointmentSlot;
                    if(slot != null) {
                        String fromTime = slot.fromTime;
                        if(fromTime != null) {
                            slotDay = fromTime.substring(0, 10);
                            Intrinsics.checkNotNullExpressionValue(slotDay, "substring(...)");
                        }
                    }
                }
                // areEqual treats two nulls as equal, so a message without a date matches when the
                // slot prefix is also null.
                if(Intrinsics.areEqual(messageDay, slotDay)) {
                    match = candidate;
                    break;
                }
            }
            if(match != null) {
                scrollIndex = chatFragment.messages.indexOf(match);
                ViewBinding listBinding = chatFragment.binding;
                Intrinsics.checkNotNull(listBinding);
                // The target is estimated at 180 pixels per message below the list's top. For
                // example, a match at index 3 with rvChat at y = 40 gives 40 + 3 * 180 = 580.
                float offset = ((FragmentLimitlessChatBinding)listBinding).rvChat.getY() + scrollIndex * 180;
                ViewBinding scrollBinding = chatFragment.binding;
                Intrinsics.checkNotNull(scrollBinding);
                ((FragmentLimitlessChatBinding)scrollBinding).nsvChat.post(new ScrollToOffsetRunnable(chatFragment, offset));
                return;
            }
            ViewBinding postBinding = chatFragment.binding;
            Intrinsics.checkNotNull(postBinding);
            ((FragmentLimitlessChatBinding)postBinding).nsvChat.post(() -> chatFragment.binding.nsvChat.fullScroll(View.FOCUS_DOWN));
            return;
        }
        // Live mode jumps the recycler to the newest row and then also scrolls the enclosing
        // scroll view to the bottom.
        ViewBinding listBinding = this.fragment.binding;
        Intrinsics.checkNotNull(listBinding);
        ((FragmentLimitlessChatBinding)listBinding).rvChat.scrollToPosition(this.fragment.messages.size() - 1);
        LimitlessChatFragment chatFragment = this.fragment;
        ViewBinding postBinding = chatFragment.binding;
        Intrinsics.checkNotNull(postBinding);
        ((FragmentLimitlessChatBinding)postBinding).nsvChat.post(() -> chatFragment.binding.nsvChat.fullScroll(View.FOCUS_DOWN));
    }

    @Override  // com.google.firebase.database.ChildEventListener
    public void onChildChanged(DataSnapshot dataSnapshot, String s) {
        // Edits, moves and removals are not applied to either list; these callbacks only check
        // their argument.
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
    }

    @Override  // com.google.firebase.database.ChildEventListener
    public void onChildMoved(DataSnapshot dataSnapshot, String s) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
    }

    @Override  // com.google.firebase.database.ChildEventListener
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
    }

    public ChatChildEventListener(LimitlessChatFragment fragment) {
        this.fragment = fragment;
    }
}
