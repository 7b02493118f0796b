/*
 * Sets a TextView's text and returns a new, empty StringBuilder for the caller's next text.
 */
package app.ui.list;

import android.widget.TextView;

public final class TextViewHelper {
    public static StringBuilder setTextAndCreateBuilder(TextView textView, String text) {
        textView.setText(text);
        return new StringBuilder();
    }
}
