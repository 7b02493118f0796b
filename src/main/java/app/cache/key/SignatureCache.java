package app.cache.key;

import app.options.b_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SignatureCache {
    /**
     * A static ConcurrentHashMap shared across threads without extra locking. Null keys and values
     * are not accepted.
     */
    public static final ConcurrentMap<String, b_2> cache = new ConcurrentHashMap();
}
