package booking.ui;

import android.widget.TextView;

public final class TextAppender {
    /**
     * Appends the given value to the StringBuilder and updates the TextView.
     *
     * @param sb The StringBuilder to append to.
     * @param value The string value to add.
     * @param textView The TextView to update.
     */
    public static void appendAndShow(StringBuilder sb, String value, TextView textView) {
        // sb keeps the value, so each call adds to the text already shown.
        sb.append(value);
        textView.setText(sb.toString());
    }
}
