/*
 * Stores lists of classes under MultiClassKey in an ArrayMap, next to an initially empty
 * single-key AtomicReference.
 */
package app.registry;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public class ModelClassCache {
  public final AtomicReference<MultiClassKey> queryKey = new AtomicReference<>();
  public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

}
