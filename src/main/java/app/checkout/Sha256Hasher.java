/*
 * Hashes a string's UTF-8 bytes to lowercase hexadecimal SHA-256.
 */
package app.checkout;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Sha256Hasher {
    public static final Sha256Hasher INSTANCE = new Sha256Hasher();

    private Sha256Hasher() {}

    public static String encryptToSHA256(String textToEncrypt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(textToEncrypt.getBytes(StandardCharsets.UTF_8));

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                // Masking makes the byte unsigned. Byte -1 gives "ff", while byte 10 gives "a",
                // which is padded to "0a", so the result is always 64 characters.
                String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception exception) {
            // A null argument's NullPointerException is also caught and wrapped here.
            throw new RuntimeException(exception);
        }
    }
}
