/*
 * Groups transcoder entries into named buckets whose first-use order sets their priority.
 * getOrAddBucket returns a bucket's list, creating it and queuing its name if new.
 * getTranscodeClasses walks buckets in that order and collects matching resource classes without
 * duplicates. Both methods lock the instance, but the returned bucket list is the live one.
 */
package app.registry;

import androidx.annotation.NonNull;

import app.options.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranscoderRegistry {
  public final List<String> bucketPriorityList = new ArrayList<>();
  public final Map<String, List<TranscoderEntry<?, ?>>> transcoders = new HashMap<>();

  @NonNull
  public final synchronized List<TranscoderEntry<?, ?>> getOrAddBucket(@NonNull String bucketName) {
    // contains is a linear scan, and a repeated name keeps its original position.
    if (!bucketPriorityList.contains(bucketName)) {
      bucketPriorityList.add(bucketName);
    }

    List<TranscoderEntry<?, ?>> entries = transcoders.get(bucketName);
    if (entries == null) {
      entries = new ArrayList<>();
      transcoders.put(bucketName, entries);
    }

    return entries;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <T, R> List<Class<R>> getTranscodeClasses(
          @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();
    for (String bucket : bucketPriorityList) {
      List<TranscoderEntry<?, ?>> entries = transcoders.get(bucket);
      if (entries == null) {
        continue;
      }
      for (TranscoderEntry<?, ?> entry : entries) {
        // The duplicate check keeps the result in first-seen order. Example: if two buckets each
        // hold a Bitmap→Drawable entry, a query (Bitmap, Object) returns Drawable once.
        if (entry.matches(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
          result.add((Class<R>) entry.resourceClass);
        }
      }
    }

    return result;
  }

  public static class TranscoderEntry<T, R> {
    public final Class<T> dataClass;
    @NonNull
    public final Class<R> resourceClass;
    public final ResourceDecoder<T, R> transcoder;

    public TranscoderEntry(
            @NonNull Class<T> dataClass,
            @NonNull Class<R> resourceClass,
            ResourceDecoder<T, R> transcoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.transcoder = transcoder;
    }

    /**
     * The data side accepts subclasses of the entry's data class. The resource side accepts
     * entries whose resource class is a subtype of the requested one, so a request for Object
     * matches any entry with a compatible data class.
     */
    public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass)
              && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}
