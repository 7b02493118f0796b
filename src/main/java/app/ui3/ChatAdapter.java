/*
 * Shared base for the chat list adapters. It holds the message list, the activity and a
 * LinkTextHelper, and maps each ChatMessage to one of four cell layouts. Binding and sending are
 * left to subclasses through onBindViewHolder and addMessage. onCreateViewHolder receives the type
 * from getItemViewType, so both must use the same numbering.
 */
package app.ui3;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonex.se7etak.R;
import com.torvanor.iagent.activities.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import model.ChatMessage;
import app.adapter.ViewInflater;
import text.LinkTextHelper;

public abstract class ChatAdapter extends RecyclerView.Adapter {

    public final LinkTextHelper linkHelper = new LinkTextHelper(this);
    public final ChatActivity activity;
    public final List<ChatMessage> items = new ArrayList<>(2);

    public ChatAdapter(ChatActivity activity) {
        this.activity = activity;
    }

    public static void tintBackground(View v, int color) {
        Drawable background = v.getBackground();
        // The view must already have a background from its layout. The color filter changes that
        // drawable, which is then set back on the view.
        background.setColorFilter(color, PorterDuff.Mode.SRC);
        v.setBackgroundDrawable(background);
    }

    /**
     * Both implementations add the text to the list only when the flag is true, and always send
     * it.
     */
    public abstract void addMessage(String text, boolean withBubble);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage item = items.get(position);
        // Types are info 0, typing 1, received 2 and sent 3, checked in that order, so a typing
        // placeholder marked as received is still type 1.
        return item.info ? 0 : (item.typing ? 1 : (item.received ? 2 : 3));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Mirrors getItemViewType: 0 is the info cell, 1 the typing cell, 2 the received cell, and
        // any other value the sent cell.
        int layoutRes = viewType == 0 ? R.layout.chat_info_cell : (viewType == 1 ? R.layout.chat_typing_cell : (viewType == 2 ? R.layout.chat_recv_cell : R.layout.chat_send_cell));
        View v = ViewInflater.inflate(parent, layoutRes, parent, false);
        return new ChatViewHolder(v);
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView infoText;
        public final TextView typingText;
        public final TextView recvMsgText;
        public final TextView recvTimeText;
        public final TextView sendMsgText;
        public final TextView sentTimeText;
        public final FrameLayout bubbleLayout;
        public final ImageView agentIcon;

        /**
         * One holder class serves all four layouts. findViewById returns null for views a layout
         * does not contain, so only the fields for the bound type can be used, and agentIcon is
         * checked for null before use.
         */
        public ChatViewHolder(View v) {
            super(v);
            view = v;
            infoText = v.findViewById(R.id.infoTextView);
            typingText = v.findViewById(R.id.typingTxtView);
            recvMsgText = v.findViewById(R.id.recvMsgTxtView);
            recvTimeText = v.findViewById(R.id.recvTimeStamp_TextView);
            sendMsgText = v.findViewById(R.id.sendMsgTxtView);
            sentTimeText = v.findViewById(R.id.sentTimeStamp_TextView);
            bubbleLayout = v.findViewById(R.id.incoming_layout_bubble);
            agentIcon = v.findViewById(R.id.agent_icon);
        }
    }

}
