/*
 * Holds option values keyed by Option, with lookups falling back to each option's default.
 * updateDigest feeds every stored entry, in map order, through its option's updater, so options
 * that affect the output should be part of the cache key. Equality and hash come from the map
 * contents.
 */
package app.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Digestible {
    /**
     * Glide's map variant that caches its hash code, which is recomputed after the map changes.
     */
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    @Override public void updateDigest(@NonNull MessageDigest digest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            Option.CacheKeyUpdater updater = key.updater;

            // Encodes the key once with Digestible.CHARSET and reuses the bytes on later digests.
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(Digestible.CHARSET);
            }

            updater.update(key.keyBytes, value, digest);
        }
    }

    @Nullable @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Option<T> option) {
        // containsKey tells a stored null apart from an absent option. A stored null is returned
        // as null, and only absence falls back to the default.
        return values.containsKey(option) ? (T) values.get(option) : option.value;
    }

    public void putAll(@NonNull Options other) {
        // On a shared key, the value from other replaces the value here.
        values.putAll(other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }

}
