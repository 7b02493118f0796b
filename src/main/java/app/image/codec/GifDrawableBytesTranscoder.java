/*
 * Extracts the encoded GIF data held by a GIF drawable's decoder and returns it as a byte-array
 * resource.
 */
package app.image.codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.buffer.ByteArrayResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import app.options.Options;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    public GifDrawableBytesTranscoder() {}

    @Nullable
    @Override
    public Resource<byte[]> transcode(
            @NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
        GifDrawable gifData = toTranscode.get();
        // asReadOnlyBuffer gives a read-only view whose position and limit are independent of the
        // decoder's buffer.
        ByteBuffer byteBuffer = gifData.state.frameLoader.decoder.getData().asReadOnlyBuffer();
        // Touches the shared buffer reference; the value is not used.
        AtomicReference bufferRef = ByteBufferUtil.BUFFER_REF;
        ByteBufferUtil.SafeArray arraySlice;
        // A slice is built only for a buffer that is not read-only and exposes a backing array;
        // for the read-only view above, isReadOnly() is true, so arraySlice is null.
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            byte[] bytes = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            int limit = byteBuffer.limit();
            arraySlice = new ByteBufferUtil.SafeArray(bytes, arrayOffset, limit);
        } else {
            arraySlice = null;
        }
        byte[] data;
        if (arraySlice != null && arraySlice.offset == 0 && arraySlice.limit == arraySlice.data.length) {
            data = byteBuffer.array();
        } else {
            ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            // The copy spans index 0 up to the limit, whatever the current position; a limit of
            // 1024 gives a 1024-byte array even if the position was 200.
            data = new byte[readOnlyBuffer.limit()];
            ((Buffer) readOnlyBuffer).position(0);
            readOnlyBuffer.get(data);
        }
        return new ByteArrayResource(data);
    }
}
