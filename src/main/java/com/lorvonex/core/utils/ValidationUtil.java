/*
 * Checks one text input against a ValidationType and returns a pair of a pass flag and the string
 * resource id of the message to show. validate first rejects input that looks like a SQL statement
 * or contains a script tag, whatever the type. Only then does the per-type rule run. The message
 * id depends on the type alone and is returned whether or not the input passed, so callers go by
 * the Boolean.
 */
package com.lorvonex.core.utils;

import android.util.Patterns;

import com.lorvonex.se7etak.R;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import net.sf.jsqlparser.parser.CCJSqlParserUtil;

import app.ui2.UiUtils;

public final class ValidationUtil {
    public enum ValidationType {
        NAME,
        NICKNAME,
        ONLY_LETTER,
        ONLY_NUMBER,
        AGE,
        EMAIL,
        MOBILE_NUMBER,
        PASSPORT_ID,
        STAFF_ID,
        PASSWORD,
        PROMO_CODE,
        REQUIRED,
        FREE
    }

    public static final Pair<Boolean, Integer> validate(String input, ValidationType validationType) {
        // Each part is tried on its own, so "hello; SELECT * FROM t" is flagged because its second
        // part parses even though the first does not; a part that fails to parse throws and leaves
        // isQuery unchanged.
        boolean isQuery = false;
        // Every non-empty ';'-separated part that parses as SQL marks the input as a query.
        for (String part : StringsKt.split(input, new char[]{';'}, false, 0)) {
            try {
                String trimmedPart = StringsKt.trim(part).toString();
                if (trimmedPart.length() > 0) {
                    if (!trimmedPart.isEmpty()) {
                        CCJSqlParserUtil.parse(trimmedPart);
                    }
                    isQuery = true;
                }
            } catch (Exception ignored) {
            }
        }
        if (!isQuery) {
            // Locale.ROOT keeps lowercasing independent of the device locale, so "<SCRIPT>" is
            // caught as well.
            String lowerCase = input.toLowerCase(Locale.ROOT);
            isQuery = StringsKt.contains(lowerCase, "<script>", false);
        }
        if (isQuery) {
            return new Pair<>(false, R.string.please_avoid_using_database_queries);
        }
        boolean isValid;
        switch (validationType) {
            case NAME: {
                String trimmedName = StringsKt.trim(input).toString();
                // Letters from any script in words separated by exactly one space, with at least
                // six characters after trimming: "Abc Def" passes, "Abc  Def" fails on the double
                // space and "Abcd" fails on length.
                Regex regex = new Regex("^\\p{L}+(?: \\p{L}+)*$");
                isValid = trimmedName.length() > 0 && trimmedName.length() >= 6 && regex.matches(trimmedName);
                break;
            }
            case NICKNAME:
                // Any non-empty input passes, even one made only of spaces.
                isValid = input.length() > 0;
                break;
            case ONLY_LETTER: {
                // Both checks must hold: Character.isLetter alone accepts letters such as "é",
                // which this ASCII-only pattern rejects. The loop and the pattern see the
                // untrimmed input, so " Ab" still fails on its space.
                Pattern pattern = Pattern.compile("^[a-zA-Z]*$");
                isValid = false;
                if (StringsKt.trim(input).toString().length() > 0) {
                    boolean allLetters = true;
                    for (int index = 0; index < input.length(); index++) {
                        if (!Character.isLetter(input.charAt(index))) {
                            allLetters = false;
                            break;
                        }
                    }
                    isValid = allLetters && pattern.matcher(input).matches();
                }
                break;
            }
            case ONLY_NUMBER:
                isValid = UiUtils.isDigitsOnly(input);
                break;
            case AGE:
                isValid = UiUtils.isDigitsOnly(input);
                break;
            case EMAIL:
                isValid = Patterns.EMAIL_ADDRESS.matcher(StringsKt.trim(input).toString()).matches() && input.length() > 0;
                break;
            case MOBILE_NUMBER: {
                // Strips a leading "+20" and then a leading "0020", and when a prefix was removed
                // and no leading zero remains, one is added back: "+201012345678" becomes
                // "1012345678", then "01012345678", which has 11 characters, starts with "010" and
                // passes.
                String stripped = StringsKt.trim(StringsKt.removePrefix(StringsKt.removePrefix(input, "+20"), "0020")).toString();
                String trimmed = (!stripped.equals(StringsKt.trim(input).toString()) && !stripped.startsWith("0")) ? "0" + stripped : stripped;
                isValid = trimmed.length() == 11 && (StringsKt.startsWith(trimmed, "010", false) || StringsKt.startsWith(trimmed, "011", false)
                        || StringsKt.startsWith(trimmed, "012", false) || StringsKt.startsWith(trimmed, "015", false)
                        || StringsKt.startsWith(trimmed, "\u0660\u0661\u0660", false)
                        || StringsKt.startsWith(trimmed, "\u0660\u0661\u0661", false)
                        || StringsKt.startsWith(trimmed, "\u0660\u0661\u0662", false)
                        || StringsKt.startsWith(trimmed, "\u0660\u0661\u0665", false));
                // Character.isDigit accepts any Unicode decimal digit, so the escaped prefixes
                // above pass this loop as well as 0-9 do, while a letter or sign anywhere fails
                // it.
                if (isValid) {
                    for (int index = 0; index < trimmed.length(); index++) {
                        if (!Character.isDigit(trimmed.charAt(index))) {
                            isValid = false;
                            break;
                        }
                    }
                }
                break;
            }
            case PASSPORT_ID: {
                String trimmedPassportId = StringsKt.trim(input).toString();
                // Only length counts: any four or more characters after trimming, symbols
                // included.
                isValid = trimmedPassportId != null && trimmedPassportId.length() >= 4;
                break;
            }
            case STAFF_ID:
                isValid = input.length() > 0;
                break;
            case PASSWORD: {
                // Trims characters up to and including ' ' on both ends.
                String trimmedPassword = input.trim();
                // Inner spaces count toward the six characters, so "ab cdef" passes.
                isValid = trimmedPassword.length() > 0 && trimmedPassword.length() >= 6;
                break;
            }
            case PROMO_CODE:
                // Any input that got past the query check passes, an empty one included.
                isValid = true;
                break;
            case REQUIRED:
                // Input made only of whitespace fails.
                isValid = StringsKt.trim(input).toString().length() > 0;
                break;
            case FREE:
                isValid = true;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Boolean boolResult = isValid;
        Integer messageRes;
        // FREE can only be rejected by the query check, so it shares that check's message.
        switch (validationType) {
            case NAME:
                messageRes = R.string.please_enter_a_valid_name;
                break;
            case NICKNAME:
                messageRes = R.string.please_enter_a_valid_nick_name;
                break;
            case ONLY_LETTER:
                messageRes = R.string.please_enter_one_alphabetical_initial;
                break;
            case ONLY_NUMBER:
                messageRes = R.string.please_enter_valid_input;
                break;
            case AGE:
                messageRes = R.string.please_enter_valid_age;
                break;
            case EMAIL:
                messageRes = R.string.please_enter_a_valid_email;
                break;
            case MOBILE_NUMBER:
                messageRes = R.string.invalid_mobile_number;
                break;
            case PASSPORT_ID:
                messageRes = R.string.please_enter_a_valid_passport_id;
                break;
            case STAFF_ID:
                messageRes = R.string.please_enter_a_valid_staff_id;
                break;
            case PASSWORD:
                messageRes = R.string.please_enter_valid_password;
                break;
            case PROMO_CODE:
                messageRes = R.string.please_enter_a_valid_promo_code;
                break;
            case REQUIRED:
                messageRes = R.string.please_fill_all_required_data;
                break;
            case FREE:
                messageRes = R.string.please_avoid_using_database_queries;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new Pair<>(boolResult, messageRes);
    }
}
