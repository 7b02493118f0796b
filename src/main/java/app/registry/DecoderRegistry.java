/*
 * Pairs data classes with Glide Encoder instances in an ArrayList kept in insertion order. There
 * is no lookup or locking here; callers work on the public decoders list directly.
 */
package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class DecoderRegistry {
  public final List<DecoderEntry<?>> decoders = new ArrayList<>();

  public static final class DecoderEntry<T> {
    @NonNull
    public final Class<T> dataClass;

    @NonNull
    public final Encoder<T> decoder;

    public DecoderEntry(
        @NonNull Class<T> dataClass,
        @NonNull Encoder<T> decoder) {
      this.dataClass = dataClass;
      this.decoder = decoder;
    }
  }

}
