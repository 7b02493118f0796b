/*
 * Accepts a stream only when animation is not disabled and the header parsers report a GIF. It
 * then reads the stream fully into memory and hands the bytes, wrapped in a ByteBuffer, to the
 * byte-buffer GIF decoder with the same size and options.
 */
package app.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import com.bumptech.glide.load.engine.Resource;
import app.options.Options;
import app.options.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A decoder that decodes GIFs from {@link InputStream}s.
 */
public class StreamGifDecoder implements ResourceDecoder {
  private static final String TAG = "StreamGifDecoder";

  public final List<ImageHeaderParser> parsers;
  public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
  public final ArrayPool arrayPool;

  public StreamGifDecoder(
      List<ImageHeaderParser> parsers,
      ResourceDecoder<ByteBuffer, GifDrawable> byteBufferGifDecoder,
      ArrayPool arrayPool) {
    this.parsers = parsers;
    this.gifDecoder = byteBufferGifDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
    InputStream is = (InputStream) source;
    // The option is checked first, so with animation disabled the stream header is not read at
    // all.
    return !options.get(GifOptions.DISABLE_ANIMATION)
        && ImageHeaderParserUtils.getType(parsers, is, arrayPool)
            == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public Resource<GifDrawable> decode(
      @NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
    InputStream is = (InputStream) source;
    final int bufferSize = 16384;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
    byte[] data;
    try {
      int nRead;
      byte[] chunk = new byte[bufferSize];
      // Reads in 16384-byte chunks until end of stream. For example, a 40000-byte GIF takes reads
      // of 16384, 16384 and 7232 bytes before read returns -1.
      while ((nRead = is.read(chunk)) != -1) {
        buffer.write(chunk, 0, nRead);
      }
      buffer.flush();
      data = buffer.toByteArray();
    } catch (IOException e) {
      // A read failure is logged when WARN is loggable for the tag, and it makes decode return
      // null rather than throw.
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Error reading data from stream", e);
      }
      data = null;
    }
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return gifDecoder.decode(byteBuffer, width, height, options);
  }
}
