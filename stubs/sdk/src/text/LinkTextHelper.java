// Stand-in for the iAgent chat SDK's link text helper (not in the tree nor served): shows a chat or
// answer text whose HTML links (web links and the SDK's "info:" question links) can be tapped.
package text;

import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LinkTextHelper {
    public final RecyclerView.Adapter adapter;

    public LinkTextHelper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setLinkText(TextView view, String text) {
        view.setText(text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }
}
