/*
 * Drives the bot chat screen: it binds each ChatMessage to an info, typing, received or sent cell
 * styled from StyleConfig, and sends the user's messages to the chat service. addMessage can show
 * the message through insertMessage. It then posts the message as JSON to chats/{chatId}/messages,
 * using the id and token of the activity's ChatSession; replies and failures go through
 * ForwardingHandler and ErrorHandler. showTyping, hideTyping and insertMessage keep the typing
 * placeholder as the last item in the list.
 */
package app.ui3;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonex.se7etak.R;
import com.torvanor.iagent.activities.ChatActivity;
import com.torvanor.iagent.webservice.http.ConnectionManager;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import model.ChatMessage;
import app.chat2.ChatSession;
import app.chat2.ErrorHandler;
import app.chat2.ForwardingHandler;
import iagent.config.StyleConfig;
import agent.ChatApp;

public class BotChatAdapter extends ChatAdapter {

    public static final Format timeFormat = new DecimalFormat("00");

    public BotChatAdapter(ChatActivity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The branches are checked in the same order as getItemViewType: info before typing, and
        // typing before received. That way the views used here belong to the layout the holder was
        // inflated from.
        ChatViewHolder holder = (ChatViewHolder) viewHolder;
        StyleConfig style = ChatApp.instance.configuration.style;

        ChatMessage data = items.get(position);

        TextView mainTextView = null;
        if (data.info) {
            mainTextView = holder.infoText;
            mainTextView.setText(data.text);
            mainTextView.setTextColor(style.chatInfoMessageTextColor);
            tintBackground(mainTextView, style.chatInfoCellBackgroundColor);
        } else if (data.typing) {
            mainTextView = holder.typingText;
            mainTextView.setTextColor(style.chatAgentMessageTextColor);
            tintBackground(mainTextView, style.chatAgentMessageBackgroundColor);
        } else {
            if (data.received) {
                mainTextView = holder.recvMsgText;
                // Only received messages go through LinkTextHelper; sent text is set as plain
                // text.
                linkHelper.setLinkText(mainTextView, data.text);
                mainTextView.setTextColor(style.chatAgentMessageTextColor);
                holder.recvTimeText.setTextColor(style.chatTimestampAgentColor);
                tintBackground(holder.bubbleLayout, style.chatAgentMessageBackgroundColor);
            } else {
                mainTextView = holder.sendMsgText;
                mainTextView.setText(data.text);
                mainTextView.setTextColor(style.chatUserMessageTextColor);
                holder.sentTimeText.setTextColor(style.chatTimestampUserColor);
                tintBackground(holder.bubbleLayout, style.chatUserMessageBackgroundColor);
            }
        }

        if (holder.agentIcon != null) {
            // The agent icon is looked up by resource name at runtime. getIdentifier returns 0
            // when no drawable has that name, and the icon is then left as it is.
            int idIcon = activity.getResources().getIdentifier(style.chatAgentIconName, "drawable", activity.getPackageName());
            if (idIcon != 0) {
                holder.agentIcon.setImageResource(idIcon);
                Drawable drawable = activity.getResources().getDrawable(idIcon);
                DrawableCompat.setTint(drawable, activity.getResources().getColor(R.color.secondaryColor));
            }
        }

        // Every branch above sets mainTextView, so these shared steps apply to whichever view the
        // message uses.
        mainTextView.setTextSize(style.chatCellFont);
        mainTextView.setMovementMethod(new ChatLinkMovement(this));
        holder.view.setBackgroundColor(style.chatBackgroundColor);
    }

    @Override
    public void addMessage(String msg, boolean addToUI) {
        if (addToUI) {
            ChatMessage question = new ChatMessage();
            question.text = msg;
            question.received = false;
            Date date = new Date();
            timeFormat.format((double) date.getHours());
            timeFormat.format((double) date.getMinutes());
            insertMessage(question);
        }

        ChatSession chatSession = activity.b;
        // Sending needs an active session; without one this throws before any request is built.
        Objects.requireNonNull(chatSession);
        ErrorHandler eh = new ErrorHandler(chatSession);
        String chatId = chatSession.chatId;
        String securityToken = chatSession.chatToken;
        String path = "chats/" + chatId + "/messages";

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        // A missing token is sent as an empty header value; the header is still included.
        headers.put("X-torvanor-iAGENT-chat-token", securityToken != null ? securityToken : "");
        try {
            JSONObject reqJson = new JSONObject();
            reqJson.put("message", msg);
            reqJson.put("reqid", 1);
            ConnectionManager connectionManager = new ConnectionManager(ConnectionManager.ConnectionSate.ICHAT);
            connectionManager.postSimple(path, reqJson.toString(), headers, new ForwardingHandler(eh));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTyping() {
        // A placeholder is added only when the list is empty or its last item is not already a
        // typing placeholder, so repeated calls add just one.
        if (items.isEmpty() || !items.get(items.size() - 1).typing) {
            ChatMessage typing = new ChatMessage();
            typing.received = true;
            typing.typing = true;
            items.add(typing);
            notifyDataSetChanged();
        }
    }

    public void hideTyping() {
        if (!items.isEmpty() && items.get(items.size() - 1).typing) {
            items.remove(items.size() - 1);
        }
        // The list is refreshed even when nothing was removed.
        notifyDataSetChanged();
    }

    public final void insertMessage(ChatMessage data) {
        // keep the typing indicator as the last item
        if (!items.isEmpty() && items.get(items.size() - 1).typing) {
            // Inserting at size()-1 puts the message just before the placeholder, so [A, typing]
            // becomes [A, msg, typing]. showTyping then finds the placeholder still last and adds
            // nothing.
            items.add(items.size() - 1, data);
            data.typing = false;
            notifyDataSetChanged();
            showTyping();
        } else {
            items.add(data);
            notifyDataSetChanged();
        }
        activity.m();
    }

}
