package app.registry;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.util.CacheKey;

/**
 * The cache map is not synchronized; callers guard access.
 */
public class ModelClassCache {
  public final AtomicReference<CacheKey> queryKey = new AtomicReference<>();
  public final ArrayMap<CacheKey, List<Class<?>>> cache = new ArrayMap<>();

}
