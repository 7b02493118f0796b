/*
 * Turns any non-null object into a Glide cache key: memory-cache equality and hashing delegate to
 * the wrapped object, while the disk key comes from its string form.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(@NonNull Object value) {
        Objects.requireNonNull(value, "Argument must not be null");
        this.value = value;
    }

    @Override // a1.b_2
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only toString feeds the digest, so two unequal values that print the same string produce
        // the same disk key.
        messageDigest.update(this.value.toString().getBytes(Key.CHARSET));
    }

    public boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.value.equals(((ObjectKey) obj).value);
        }
        return false;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return new StringBuilder("ObjectKey{object=").append(this.value).append('}').toString();
    }
}
