/*
 * Handles taps on links inside an answer. A link with the info: prefix asks the text after the
 * prefix as a new question through AskRequest. Any other link is passed in an ACTION_VIEW intent
 * to whichever installed app can open it.
 */
package app.ui3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.regex.Pattern;

import ihelp.callbacks.AskRequest;
import text.LinkMovementMethod;

public class AnswersLinkMovement extends LinkMovementMethod {

    public final AnswersAdapter answersAdapter;

    public AnswersLinkMovement(AnswersAdapter answersAdapter) {
        this.answersAdapter = answersAdapter;
    }

    @Override
    public void onUrlClicked(String url) {
        if (url.startsWith("info:")) {
            // Splitting on the prefix leaves an empty first element, so for "info:Opening hours"
            // parts[1] is "Opening hours".
            String[] parts = url.split(Pattern.compile("info:").pattern());
            String question = parts[1];
            new AskRequest(answersAdapter.activity).askQuestion(question);
        } else {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            try {
                answersAdapter.activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link; ignore the click.
            }
        }
    }

}
