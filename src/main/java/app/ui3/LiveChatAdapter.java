/*
 * Drives the virtual advisor chat: each question goes to AskRequest, and the answer returns
 * through the AskCallback methods. addMessage sets sending, can show the user's message, appends a
 * typing placeholder and asks the question. onAnswer turns that placeholder into the answer and
 * clears sending. onError resets the chat session and closes the activity.
 */
package app.ui3;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonex.se7etak.R;
import com.torvanor.iagent.activities.ChatActivity;

import ihelp.listeners.AskCallback;
import iagent.config.StyleConfig;
import ihelp.callbacks.AskRequest;
import ihelp.results.AskResult;
import model.ChatMessage;
import agent.ChatApp;

public class LiveChatAdapter extends ChatAdapter implements AskCallback {

    /**
     * True from a send until its answer arrives. While it is true, addMessage ignores new
     * messages, so only one question is pending at a time.
     */
    public boolean sending = false;

    public LiveChatAdapter(ChatActivity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ChatViewHolder holder = (ChatViewHolder) viewHolder;
        StyleConfig style = ChatApp.instance.configuration.style;

        ChatMessage data = items.get(position);

        TextView mainTextView = null;
        // Typing is checked before received because the placeholder is also marked as received.
        if (data.typing) {
            mainTextView = holder.typingText;
            mainTextView.setTextColor(style.virtualAdvisorAgentMessageTextColor);
            tintBackground(mainTextView, style.virtualAdvisorAgentMessageBackgroundColor);
        } else if (data.received) {
            mainTextView = holder.recvMsgText;
            mainTextView.setTextColor(style.virtualAdvisorAgentMessageTextColor);
            linkHelper.setLinkText(mainTextView, data.text);
            tintBackground(holder.bubbleLayout, style.virtualAdvisorAgentMessageBackgroundColor);
        } else {
            mainTextView = holder.sendMsgText;
            mainTextView.setText(data.text);
            mainTextView.setTextColor(style.virtualAdvisorUserMessageTextColor);
            tintBackground(holder.bubbleLayout, style.virtualAdvisorUserMessageBackgroundColor);
        }

        if (holder.agentIcon != null) {
            int idIcon = activity.getResources().getIdentifier(style.virtualAdvisorIconName, "drawable", activity.getPackageName());
            if (idIcon != 0) {
                holder.agentIcon.setImageResource(idIcon);
                Drawable drawable = activity.getResources().getDrawable(idIcon);
                DrawableCompat.setTint(drawable, activity.getResources().getColor(R.color.secondaryColor));
            }
        }

        mainTextView.setTextSize(style.virtualAdvisorCellFont);
        mainTextView.setMovementMethod(new ChatLinkMovement(this));
        holder.view.setBackgroundColor(style.virtualAdvisorBackgroundColor);
    }

    @Override
    public void addMessage(String msg, boolean addToUI) {
        // A call made while an answer is pending returns at once, and that message is dropped
        // rather than queued.
        if (sending)
            return;
        sending = true;

        if (addToUI) {
            ChatMessage question = new ChatMessage();
            question.text = msg;
            question.received = false;
            items.add(question);
            notifyDataSetChanged();
            activity.m();
        }

        // The placeholder is appended after the optional user message, so it is the last item when
        // the question is sent; onAnswer depends on that position.
        ChatMessage typing = new ChatMessage();
        typing.typing = true;
        typing.received = true;
        items.add(typing);
        notifyDataSetChanged();
        activity.m();

        new AskRequest(this).askQuestion(msg);
    }

    @Override
    public void onAnswer(AskResult data) {
        String text = data.response;

        // the last item is the typing placeholder, which becomes the answer
        ChatMessage msg = items.get(items.size() - 1);
        // The placeholder object is reused for the answer, so [question, typing] becomes
        // [question, answer] without an insert.
        msg.text = text;
        msg.received = true;
        msg.typing = false;
        notifyDataSetChanged();
        activity.m();

        // Cleared only after the list shows the answer, so a new message can be sent only from
        // that point on.
        sending = false;
    }

    @Override
    public void onError(int errorCode) {
        Log.d("iAGENT-SDK - Error", "" + errorCode);
        Activity activity = this.activity;
        // On any error code, the session is reset through the application context and the screen
        // is finished.
        ChatApp.resetSession(activity.getApplicationContext());
        activity.finish();
    }

}
