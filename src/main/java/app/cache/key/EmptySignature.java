/*
 * Glide cache key that adds no bytes to the disk-cache digest; one shared static instance serves
 * every load needing no signature.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature instance = new EmptySignature();

    @Override // a1.b_2
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    public String toString() {
        return "EmptySignature";
    }
}
