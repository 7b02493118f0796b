package app.network.volley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pool of reusable buffers. lruList keeps them in return order for eviction, and bySize keeps them
 * sorted by ascending length for smallest-fit lookup.
 */
public class ByteArrayPool {
    public final List<byte[]> lruList;
    public final List<byte[]> bySize;

    public final static Comparator<byte[]> BY_LENGTH = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
            // Lengths are never negative, so the difference cannot overflow.
            return lhs.length - rhs.length;
        }
    };
    //current total pool size
    public int currentSize;
    public final int sizeLimit;

    /**
     * Constructs a new empty {@code ByteArrayPool}.
     */
    public ByteArrayPool(int sizeLimit) {
        lruList = new ArrayList<>();
        bySize = new ArrayList<>(64);
        currentSize = 0;
        this.sizeLimit = sizeLimit;
    }

    /**
     * Returns a buffer from the pool if one is available in the requested
     * size, or allocates a new one if a pooled one is not available.
     *
     * @param minSize the minimum acceptable size for the returned array.
     * @return a byte array at least minSize bytes long.
     */
    public synchronized byte[] takeBuffer(int minSize) {
        int pos;
        // Because the scan is ascending, the smallest fitting buffer wins; with 512 and 2048
        // pooled, a request for 1000 gets 2048.
        for (pos = 0; pos < bySize.size(); pos++) {
            byte[] element = bySize.get(pos);
            boolean isLargeEnough = element.length >= minSize;
            if (isLargeEnough) {
                currentSize -= element.length;
                bySize.remove(pos);
                // Arrays compare by reference, so this removes exactly that buffer.
                lruList.remove(element);
                return element;
            }
        }
        // A fresh buffer is not counted in the pool until it is returned.
        return new byte[minSize];
    }

    /**
     * Puts a buffer into the pool. If the pool already contains
     * {@link #sizeLimit} bytes, it will be trimmed.
     *
     * @param buffer the buffer to return to the pool.
     */
    public synchronized void returnToPool(byte[] buffer) {
        // Null and oversized buffers are dropped rather than pooled.
        if (buffer == null || buffer.length > sizeLimit) {
            return;
        }
        lruList.add(buffer);
        int ix = Collections.binarySearch(bySize, buffer, BY_LENGTH);
        if (ix < 0) {
            // binarySearch reports a miss as -(insertion point) - 1; decoding it keeps bySize
            // sorted.
            ix = -ix - 1;
        }
        bySize.add(ix, buffer);
        currentSize += buffer.length;
        trimToSize(sizeLimit);
    }

    /**
     * Removes buffers from the pool until the total size is at most the given
     * size.
     * @param desiredSize the desired size in bytes.
     */
    private synchronized void trimToSize(int desiredSize) {
        while (currentSize > desiredSize) {
            // The oldest returned buffer is evicted first.
            byte[] buffer = lruList.remove(0);
            bySize.remove(buffer);
            currentSize -= buffer.length;
        }
    }
}
