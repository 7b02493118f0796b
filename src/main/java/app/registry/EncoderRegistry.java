/*
 * Finds a ResourceEncoder for a data class. It scans the ordered entry list and returns the first
 * entry whose class is the requested class or a supertype of it.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.options.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
  public final List<EncoderEntry<?>> encoders = new ArrayList<>();

  @Nullable
  public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
    final int size = encoders.size();
    for (int i = 0; i < size; i++) {
      EncoderEntry<?> entry = encoders.get(i);
      // The first match wins, so an entry for Object added before one for Bitmap answers every
      // Bitmap query. Null means no entry fits.
      if (entry.dataClass.isAssignableFrom(dataClass)) {
        @SuppressWarnings("unchecked")
        ResourceEncoder<Z> encoder = (ResourceEncoder<Z>) entry.encoder;
        return encoder;
      }
    }

    return null;
  }

  public static final class EncoderEntry<T> {
    @NonNull
    public final Class<T> dataClass;

    @NonNull
    public final ResourceEncoder<T> encoder;

    public EncoderEntry(
        @NonNull Class<T> dataClass,
        @NonNull ResourceEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}
