/*
 * Concatenates the two strings and then appends the given character.
 */
package app.clicks;

public final class StringJoinUtil {

    public static String joinWithChar(String a, String b, char sep) {
        return a + b + sep;
    }
}
