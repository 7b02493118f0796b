/*
 * Returns startIndex + length - size, found by measuring the subsequence between those indices.
 */
package app.common;

public final class StringLengths {
    public static int substringLength(int startIndex, int length, String string, int size) {
        CharSequence subSequence = string.subSequence(size, startIndex + length);
        return subSequence.toString().length();
    }
}
