/*
 * Wraps a non-null byte array as a Glide Resource. get returns the same array, size reports its
 * length in bytes for Glide's memory accounting, and recycle has nothing to release.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

/**
 * A simple {@link resource.Resource} wrapping a byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
