/*
 * Wraps another Glide key with an int salt, so two loads with the same inner key but different
 * salts get separate memory and disk cache entries, since equality, hashing and the digest all
 * include both.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class IntSaltedSignature implements Key {
    public final int salt;
    public final Key signature;

    public IntSaltedSignature(int salt, Key signature) {
        this.salt = salt;
        this.signature = signature;
    }

    @Override // a1.b_2
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The inner key's bytes go in first, then the salt as four big-endian bytes; salt 1 adds
        // 00 00 00 01. Reordering these two steps would change every stored disk key.
        this.signature.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.salt).array());
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (!(obj instanceof IntSaltedSignature)) {
            return false;
        }
        IntSaltedSignature intSaltedSignature = (IntSaltedSignature) obj;
        return this.salt == intSaltedSignature.salt && this.signature.equals(intSaltedSignature.signature);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Util.hashCode(this.signature, this.salt);
    }
}
