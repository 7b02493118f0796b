/*
 * Asks each ImageHeaderParser, in list order, about the same stream and returns the first real
 * answer. a returns the first int other than -1, and b the first ImageType other than UNKNOWN.
 * Both fall back to that no-answer value for a null stream or when no parser answers. The stream
 * is marked once and reset after every parser, so each parser starts from the same position.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class a_2 {

  public static int a(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable InputStream is,
      @NonNull ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return -1;
    }

    // mark and reset need stream support, so a plain stream is wrapped in a buffering stream that
    // borrows its arrays from the pool.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Allow up to 5 MB to be read before the stream is reset for the next parser.
    is.mark(5242880);
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      try {
        final int result = parser.c(is, byteArrayPool);
        // An earlier parser in the list wins over later ones, because the first non -1 value ends
        // the loop.
        if (result != -1) {
          return result;
        }
      } finally {
        // This is in finally so the reset also happens when a parser returns an answer or throws.
        is.reset();
      }
    }

    return -1;
  }

  @NonNull
  public static ImageHeaderParser.ImageType b(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable InputStream is,
      @NonNull ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Allow up to 5 MB to be read before the stream is reset for the next parser.
    is.mark(5242880);
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.b(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        is.reset();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
