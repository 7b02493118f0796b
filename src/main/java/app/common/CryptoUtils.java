package app.common;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.cryptonode.jncryptor.CryptorException;

import qk.c0_2;

/**
 * Encrypts text under a password and returns Base64 of the serialized result, with an HMAC-SHA256
 * over it.
 */
public final class CryptoUtils {
    /**
     * Never assigned; only the static members are used.
     */
    public static final CryptoUtils INSTANCE = null;

    public static final pl.d_2 cryptor = new pl.b_2();

    public static final String encrypt(String text, String password) {
        try {
            byte[] bytes = text.getBytes(ok.a_2.b);
            c0_2.i(bytes, "getBytes(...)");
            pl.d_2 currentCryptor = cryptor;
            char[] charArray = password.toCharArray();
            c0_2.i(charArray, "toCharArray(...)");
            pl.b_2 aesCryptor = (pl.b_2) currentCryptor;
            Objects.requireNonNull(aesCryptor);
            // An empty password is rejected before any key is derived.
            lk.k_2.i(charArray.length > 0, "Password cannot be empty.");
            // Separate salts give independent encryption and HMAC keys from one password. Lengths
            // 8, 8 and 16 are checked below.
            byte[] encryptionSalt = pl.b_2.a(8);
            byte[] hmacSalt = pl.b_2.a(8);
            byte[] iv = pl.b_2.a(16);
            lk.k_2.i(charArray.length > 0, "Password cannot be empty.");
            lk.k_2.h(encryptionSalt, 8, "Encryption salt");
            lk.k_2.h(hmacSalt, 8, "HMAC salt");
            lk.k_2.h(iv, 16, "IV");
            SecretKey encryptionKey = aesCryptor.b(charArray, encryptionSalt);
            SecretKey hmacKey = aesCryptor.b(charArray, hmacSalt);
            xl.c_2 encryptionKeyWithSalt = new xl.c_2<>(encryptionKey, encryptionSalt);
            xl.c_2 hmacKeyWithSalt = new xl.c_2<>(hmacKey, hmacSalt);
            byte[] encryptedData;
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 1 is Cipher.ENCRYPT_MODE.
                cipher.init(1, (SecretKey) encryptionKeyWithSalt.b, new IvParameterSpec(iv));
                byte[] cipherText = cipher.doFinal(bytes);
                pl.a_2 ciphertext = new pl.c_2((byte[]) encryptionKeyWithSalt.c, (byte[]) hmacKeyWithSalt.c,
                        iv, cipherText);
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init((SecretKey) hmacKeyWithSalt.b);
                // The HMAC covers all data except the trailing 32-byte HMAC itself.
                byte[] rawData = ciphertext.a();
                int signedLength = rawData.length - 32;
                byte[] signedData = new byte[signedLength];
                System.arraycopy(rawData, 0, signedData, 0, signedLength);
                // The HMAC must be stored before serializing again; the earlier a() output is only
                // used for signing.
                ciphertext.g = mac.doFinal(signedData);
                encryptedData = ciphertext.a();
            } catch (InvalidKeyException e) {
                throw new CryptorException("Caught InvalidKeyException. Do you have unlimited strength jurisdiction files installed?",
                        e);
            } catch (GeneralSecurityException e) {
                throw new CryptorException("Failed to generate ciphertext.", e);
            }
            // Flag 0 is Base64.DEFAULT, which wraps lines at 76 characters and ends with a
            // newline.
            String encodeToString = Base64.encodeToString(encryptedData, 0);
            c0_2.i(encodeToString, "encodeToString(encryptedData, Base64.DEFAULT)");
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
