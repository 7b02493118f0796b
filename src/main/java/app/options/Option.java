/*
 * A named option carries a default value and an updater that writes its key bytes and value into a
 * cache-key digest. Equality and hashing use only the key string, so options that differ only in
 * default or updater replace each other in an Options map. keyBytes starts null and is filled and
 * cached by Options.updateDigest. Options built through of use an updater that writes nothing, so
 * they leave the digest unchanged.
 */
package app.options;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {
    // Adds nothing to the cache key.
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        }
    };
    public final String key;
    @Nullable public final T value;
    public final CacheKeyUpdater<T> updater;
    /**
     * Volatile so that bytes cached by one thread are visible to others. A race only encodes the
     * same key twice.
     */
    public volatile byte[] keyBytes;

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Option<T> of(@NonNull String key, @NonNull T value) {
        // The unchecked cast works because the empty updater ignores its value argument.
        return new Option<>(key, value, (CacheKeyUpdater<T>) EMPTY_UPDATER);
    }
    public Option(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
        // Rejects a null or empty key, since the key alone defines identity.
        if (TextUtils.isEmpty(key)) throw new IllegalArgumentException("Must not be null or empty");
        this.key = key;
        this.value = value;
        this.updater = Objects.requireNonNull(updater, "Argument must not be null");
    }
    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Only the key is compared: two options with key "a" are equal even with different
            // default values.
            return key.equals(other.key);
        }
        return false;
    }
    @Override
    public int hashCode() {
        return key.hashCode();
    }
    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }
}
