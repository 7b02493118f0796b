/*
 * Static helpers for showing the soft keyboard, string and email checks, Kotlin-style list
 * builders, dotted version comparisons, a US-English date-time formatter and a Poly1305 message
 * authentication code. The Poly1305 routine is the only helper that builds on others here. It
 * reads the key and 16-byte message blocks through readLittleEndianInt and writes the tag through
 * writeLittleEndianInt. Its 130-bit accumulator is held as five 26-bit limbs in longs. The
 * remaining helpers are independent of one another.
 */
package app.splash.util;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import common.SharedInstance;
import kotlin.collections.EmptyList;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public class CommonUtils {
    public static Thread worker;
    public static SharedInstance helper;

    public static void showKeyboard(Context context, View view) {
        // showSoftInput acts on the focused view, so focus is requested first. A null service
        // lookup shows nothing.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Null and "" give false, while whitespace-only text such as " " gives true.
     */
    public static boolean isNotNullOrEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    // True unless latestVersion is above currentVersion at the first differing component
    public static final boolean isVersionCurrent(String currentVersion, String latestVersion) {
        Intrinsics.checkNotNullParameter(currentVersion, "currentVersion");
        Intrinsics.checkNotNullParameter(latestVersion, "latestVersion");
        List currentParts = StringsKt.split(currentVersion, new String[]{"."}, false, 0);
        List latestParts = StringsKt.split(latestVersion, new String[]{"."}, false, 0);
        // Only the components both versions have are walked. "1.0" against "1.0.1" gives true,
        // and non-numeric parts throw NumberFormatException.
        int size = Math.min(currentParts.size(), latestParts.size());
        // Example: "2.3" against "2.4" reaches index 1, where 4 > 3, and returns false. "2.10"
        // against "2.9" breaks at 9 < 10 and returns true.
        for (int i = 0; i < size; i++) {
            int latestPart = Integer.parseInt((String) latestParts.get(i)),
                    currentPart = Integer.parseInt((String) currentParts.get(i));
            if (latestPart > currentPart)
                return false;
            if (latestPart < currentPart)
                break;
        }
        return true;
    }

    public static final <T> List<T> listOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // A call with no elements returns Kotlin's shared EmptyList singleton rather than a new
        // list.
        return elements.length > 0 ? ArraysKt.asList(elements) : (List) EmptyList.INSTANCE;
    }

    /**
     * Size 0 yields the shared EmptyList and size 1 a new one-element list. Larger lists come back
     * as the same instance.
     */
    public static final <T> List<T> asSingleOrEmptyList(List<? extends T> list) {
        int size = list.size();
        if (size != 0) {
            if (size == 1)
                list = singletonListOf(list.get(0));
        } else {
            list = (List) EmptyList.INSTANCE;
        }
        return (List<T>) list;
    }

    public static final <T> List<T> arrayListOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Unlike listOf, this always returns a new mutable ArrayList, even with no elements.
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(ArraysKt.asList(elements));
    }

    public static <T> void requireSet(T param, Class<T> clazz){
        // Example: requireSet(null, String.class) throws "java.lang.String must be set". A
        // non-null param returns silently.
        if (param == null)
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }

    public static final <T> List<T> singletonListOf(T t) {
        // Returns an immutable one-element list that may hold null.
        List<T> singletonList = Collections.singletonList(t);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }

    public static long readLittleEndianInt(byte[] bytes, int offset) {
        // Reads bytes offset..offset+3 as an unsigned little-endian value in 0..2^32-1. The & 255 stops
        // negative bytes from sign-extending.
        return ((long) (bytes[offset + 3] & 255)) << 24 | ((long) (bytes[offset] & 255)) | ((long) (bytes[offset + 1] & 255)) << 8 | ((long) (bytes[offset + 2] & 255)) << 16;
    }

    /**
     * Writes the low 32 bits of value into bytes[offset..offset+3], least significant byte first. Higher bits
     * are dropped.
     */
    public static void writeLittleEndianInt(byte[] bytes, long value, int offset) {
        int i = 0;
        while (i < 4) {
            // Example: value 0x01020304 writes the bytes 04 03 02 01.
            bytes[offset + i] = (byte) ((int) (255 & value));
            i++;
            value >>= 8;
        }
    }

    // True when appVersion is below minimumVersion at the first differing component
    public static final boolean isOlderThan(String appVersion, String minimumVersion) {
        Intrinsics.checkNotNullParameter(minimumVersion, "minimumVersion");
        List appParts = StringsKt.split(appVersion, new String[]{"."}, false, 0),
                minimumParts = StringsKt.split(minimumVersion, new String[]{"."}, false, 0);
        // Walks the longer version's components: "1.4" is older than "1.10" since 10 > 4
        // numerically. A missing component counts as 0.
        int size = Math.max(appParts.size(), minimumParts.size());
        // Example: app "1.2" against minimum "1.2.1" compares 1 with the padded 0 at index 2 and
        // returns true. App "2.0" against "1.9" breaks at index 0 and returns false.
        for (int i = 0; i < size; i++) {
            int minimumPart = i < minimumParts.size() ? Integer.parseInt((String) minimumParts.get(i)) : 0,
                    appPart = i < appParts.size() ? Integer.parseInt((String) appParts.get(i)) : 0;
            if (minimumPart > appPart)
                return true;
            if (minimumPart < appPart)
                break;
        }
        return false;
    }

    public static DateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
        String datePattern;
        String timePattern;

        // Only the four DateFormat style constants are accepted for either argument.
        switch (dateStyle) {
            case DateFormat.FULL:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case DateFormat.LONG:
                datePattern = "MMMM d, yyyy";
                break;
            case DateFormat.MEDIUM:
                datePattern = "MMM d, yyyy";
                break;
            case DateFormat.SHORT:
                datePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }

        // FULL and LONG share one time pattern that includes the zone, and SHORT drops the
        // seconds.
        switch (timeStyle) {
            case DateFormat.FULL:
            case DateFormat.LONG:
                timePattern = "h:mm:ss a z";
                break;
            case DateFormat.MEDIUM:
                timePattern = "h:mm:ss a";
                break;
            case DateFormat.SHORT:
                timePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }

        String dateTimePattern = datePattern + " " + timePattern;

        // Example: (MEDIUM, SHORT) gives "MMM d, yyyy h:mm a". Locale.US keeps English month names
        // and AM/PM whatever the device locale.
        return new SimpleDateFormat(dateTimePattern, Locale.US);
    }

    public static boolean equalsNullable(Object first, Object second) {
        // This covers both-null and same-instance cases. A null first with a non-null second gives
        // false; otherwise first's equals decides.
        if (first == second)
            return true;
        return first != null && first.equals(second);
    }

    public static final <T> int lastIndex(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final <T> ArrayList<T> mutableListOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Gives the same result as arrayListOf, typed as ArrayList.
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(ArraysKt.asList(elements));
    }

    public final static void throwIndexOverflow() {
        // Always throws and never returns normally.
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Calculates Poly1305 MAC from an arbitrarily long message.
     *
     * @param key 256-bit (32 bytes) Poly1305 key
     * @param message M(1), M(2), M(3), ..., M(n), where M(i) is a 128-bit integer (n >= 0)
     * @return 128-bit Poly1305 MAC
     */
    public static byte[] poly1305Mac(byte[] key, byte[] message){
        // The first 16 key bytes become r and the last 16 become s, so any other length is
        // rejected.
        if (key.length != 32)
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        long r0, r1, r2, r3, r4, h0, h1, h2, h3, h4, s1, s2, s3, s4, c, g0, g1, g2, g3, g4, f0, f1, f2,
                f3, f4, mask, nmask;
        // Read r from first half of key, and set to h=0
        h0 = h1 = h2 = h3 = h4 = 0;
        // Splits r into five 26-bit limbs. Each read's byte offset and shift line up with bit 26k,
        // and the second mask clamps r by clearing the bits Poly1305 requires to be zero.
        r0 = readLittleEndianInt(key, 0) >> 0 & 0x3ffffffL & 0x3ffffff; // 0..25
        r1 = readLittleEndianInt(key, 3) >> 2 & 0x3ffffffL & 0x3ffff03; // 26..51
        r2 = readLittleEndianInt(key, 6) >> 4 & 0x3ffffffL & 0x3ffc0ff; // 52..77
        r3 = readLittleEndianInt(key, 9) >> 6 & 0x3ffffffL & 0x3f03fff; // 78..103
        r4 = readLittleEndianInt(key, 12) >> 8 & 0x3ffffffL & 0x00fffff; // 104..127
        // Calculate precalculated multiples
        s1 = r1 * 5;
        s2 = r2 * 5;
        s3 = r3 * 5;
        s4 = r4 * 5;
        // Now modify h for each 16-byte block of the message
        byte[] block = new byte[17]; // Block of 16 bytes, plus 1 extra for carry
        // An empty message skips the loop, so h stays 0 and the tag equals s. A 20-byte message
        // makes two passes, with remain 16 and then 4.
        for (int i = 0; i < message.length; i += 16){
            int remain = Math.min(16, message.length - i);
            //Copy message bytes into block
            System.arraycopy(message, i, block, 0, remain);
            // Append 1 after the message bytes
            block[remain] = 1;
            // Clearing the rest of the buffer removes bytes left over from the previous block.
            if (remain != 16)
                // Last block of the message is shorter than 16 bytes
                Arrays.fill(block, remain + 1, 17, (byte)0);
            // Add to the 130-bit accumulator
            h0 += readLittleEndianInt(block, 0) >> 0 & 0x3ffffffL; // 0..25
            h1 += readLittleEndianInt(block, 3) >> 2 & 0x3ffffffL; // 26..51
            h2 += readLittleEndianInt(block, 6) >> 4 & 0x3ffffffL; // 52..77
            h3 += readLittleEndianInt(block, 9) >> 6 & 0x3ffffffL; // 78..103
            // block[16] supplies bit 128. It is 1 after a full block, while a short block has its
            // 1 at bit 8*remain and 0 here.
            h4 += readLittleEndianInt(block, 12) >> 8 & 0x3ffffffL | (long)block[16] << 24; // 104..130
            // Multiply by r modulo (2^130 - 5)
            c = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1;
            g0 = c & 0x3ffffffL;
            c = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2 + (c >> 26);
            g1 = c & 0x3ffffffL;
            c = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3 + (c >> 26);
            g2 = c & 0x3ffffffL;
            c = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4 + (c >> 26);
            g3 = c & 0x3ffffffL;
            c = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (c >> 26);
            g4 = c & 0x3ffffffL;
            // Fold the carry out of the top limb back into the bottom one
            c = (c >> 26) * 5 + g0;
            h0 = c & 0x3ffffffL;
            h1 = g1 + (c >> 26);
            h2 = g2;
            h3 = g3;
            h4 = g4;
        }
        // Propagate the remaining carries through h
        h2 += h1 >> 26;  h1 &= 0x3ffffffL;
        h3 += h2 >> 26;  h2 &= 0x3ffffffL;
        h4 += h3 >> 26;  h3 &= 0x3ffffffL;
        h0 += (h4 >> 26) * 5;  h4 &= 0x3ffffffL;
        h1 += h0 >> 26;  h0 &= 0x3ffffffL;
        // Calculate the unique result between 0 and 2^130-5-1 (fully carry)
        g0 = h0 + 5;  g1 = h1 + (g0 >> 26);  g0 &= 0x3ffffffL;
        g2 = h2 + (g1 >> 26);  g1 &= 0x3ffffffL;
        g3 = h3 + (g2 >> 26);  g2 &= 0x3ffffffL;
        g4 = h4 + (g3 >> 26) - (1 << 26);  g3 &= 0x3ffffffL;
        mask = g4 >> 63;
        nmask = ~mask;
        f0 = h0 & mask | g0 & nmask;
        f1 = h1 & mask | g1 & nmask;
        f2 = h2 & mask | g2 & nmask;
        f3 = h3 & mask | g3 & nmask;
        f4 = h4 & mask | g4 & nmask;
        // Add "s" from key and write output
        byte[] mac = new byte[16];
        // Repacks the limbs into four 32-bit words and adds s word by word, carrying through c >>
        // 32. The final mask drops the carry past bit 128, which makes the tag the sum mod 2^128.
        c = readLittleEndianInt(key, 16) + ((f0 | f1 << 26) & 0xffffffffL);
        writeLittleEndianInt(mac, c & 0xffffffffL, 0);
        c = readLittleEndianInt(key, 20) + ((f1 >> 6 | f2 << 20) & 0xffffffffL) + (c >> 32);
        writeLittleEndianInt(mac, c & 0xffffffffL, 4);
        c = readLittleEndianInt(key, 24) + ((f2 >> 12 | f3 << 14) & 0xffffffffL) + (c >> 32);
        writeLittleEndianInt(mac, c & 0xffffffffL, 8);
        c = readLittleEndianInt(key, 28) + ((f3 >> 18 | f4 << 8) & 0xffffffffL) + (c >> 32) & 0xffffffffL;
        writeLittleEndianInt(mac, c, 12);
        return mac;
    }

    public static boolean isValidEmail(CharSequence target) {
        // The whole sequence must match, so surrounding spaces make the result false.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

}
