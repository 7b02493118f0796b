/*
 * Handles taps on links inside chat messages. An info: link sends the text after the prefix back
 * into the chat, shown as a user message, through the adapter's addMessage. Any other link is
 * opened through an ACTION_VIEW intent.
 */
package app.ui3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.regex.Pattern;

import text.LinkMovementMethod;

public class ChatLinkMovement extends LinkMovementMethod {

    public final ChatAdapter chatAdapter;

    public ChatLinkMovement(ChatAdapter chatAdapter) {
        this.chatAdapter = chatAdapter;
    }

    @Override
    public void onUrlClicked(String url) {
        if (url.startsWith("info:")) {
            // For "info:Opening hours" the split gives ["", "Opening hours"], so parts[1] holds
            // the question.
            String[] parts = url.split(Pattern.compile("info:").pattern());
            String question = parts[1];
            chatAdapter.addMessage(question, true);
        } else {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            try {
                chatAdapter.activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                // No installed app can open this link; leave the chat as it is.
            }
        }
    }
}
