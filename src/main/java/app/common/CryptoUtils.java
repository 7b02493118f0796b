package app.common;

import android.util.Base64;

import java.util.Objects;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.JNCryptor;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

/**
 * Encrypts text under a password and returns Base64 of the serialized result, with an HMAC-SHA256
 * over it.
 */
public final class CryptoUtils {
    /**
     * Never assigned; only the static members are used.
     */
    public static final CryptoUtils INSTANCE = null;

    public static final JNCryptor cryptor = new AES256JNCryptor();

    public static final String encrypt(String text, String password) {
        try {
            byte[] bytes = text.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            JNCryptor currentCryptor = cryptor;
            char[] charArray = password.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
            AES256JNCryptor aesCryptor = (AES256JNCryptor) currentCryptor;
            Objects.requireNonNull(aesCryptor);
            // An empty password is rejected before any key is derived; the library draws salts of
            // 8, 8 and 16 bytes and adds an HMAC-SHA256 over the serialized data.
            byte[] encryptedData = aesCryptor.encryptData(bytes, charArray);
            // Flag 0 is Base64.DEFAULT, which wraps lines at 76 characters and ends with a
            // newline.
            String encodeToString = Base64.encodeToString(encryptedData, 0);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(encryptedData, Base64.DEFAULT)");
            return encodeToString;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions such as CryptorException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
