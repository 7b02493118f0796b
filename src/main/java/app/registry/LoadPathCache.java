/*
 * Holds LoadPath objects keyed by MultiClassKey in an ArrayMap, plus a single-slot key reference
 * and one shared placeholder path.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.image.codec.IdentityTranscoder;
import com.bumptech.glide.util.MultiClassKey;

public class LoadPathCache {
  /**
   * Built once per class load: an Object-to-Object path whose single DecodePath has an empty
   * decoder list and an IdentityTranscoder.
   */
  public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH =
      new LoadPath<>(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath<>(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new IdentityTranscoder<>(),
                  null)),
          null);
  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPaths = new ArrayMap<>();
  /**
   * Holds at most one MultiClassKey and starts empty.
   */
  public final AtomicReference<MultiClassKey> key = new AtomicReference<>();

}
