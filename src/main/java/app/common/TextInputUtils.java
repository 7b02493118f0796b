/*
 * Helpers for checking text field input: trimming, blank detection and a mobile number check.
 * trimmedText and isNotMobileNumber share one trim loop that treats every character up to code 32
 * as blank.
 */
package app.common;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputUtils {
    public static final String trimmedText(EditText editText) {
        String text = editText.getText().toString();
        int length = text.length() - 1;
        int startIndex = 0;
        boolean startFound = false;

        // Trims characters up to ' ' from both ends.
        while(startIndex <= length) {
            boolean match = Intrinsics.compare(text.charAt(!startFound ? startIndex : length), 32) <= 0;
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!match) {
                    break;
                }

                --length;
            }
        }

        // For "  ab " the start stops at 2 and the end at 3, giving "ab". All-blank or empty text
        // leaves startIndex one past length, which gives an empty string.
        return text.subSequence(startIndex, length + 1).toString();
    }

    public static final boolean isBlank(TextInputEditText editText) {
        // This uses Kotlin's trim, whose whitespace test differs from the code-32 test in the
        // other two methods.
        return kotlin.text.StringsKt.trim(String.valueOf(editText.getText())).toString().length() == 0;
    }

    /**
     * True unless the trimmed text is exactly 11 characters and StringsKt.take(trimmed, 2) equals "01".
     * Nothing else is checked.
     */
    public static final boolean isNotMobileNumber(String text) {
        int length = text.length() - 1;
        int startIndex = 0;
        boolean startFound = false;

        // Trims characters up to ' ' from both ends.
        while(startIndex <= length) {
            boolean match = Intrinsics.compare(text.charAt(!startFound ? startIndex : length), 32) <= 0;
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!match) {
                    break;
                }

                --length;
            }
        }

        String trimmed = text.subSequence(startIndex, length + 1).toString();
        boolean isEmpty = trimmed.length() == 0;
        // Text that trims to "01" plus nine digits has 11 characters starting with "01", so the
        // result is false. "01" plus eight digits has only 10 characters and gives true.
        return isEmpty || trimmed.length() != 11 || !Intrinsics.areEqual(kotlin.text.StringsKt.take(trimmed, 2), "01");
    }
}
