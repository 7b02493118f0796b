/*
 * One process-wide concurrent map from string to Glide key, usable from any thread.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SignatureCache {
    public static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap();
}
