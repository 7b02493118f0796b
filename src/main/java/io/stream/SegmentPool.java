package io.stream;

import java.util.concurrent.atomic.AtomicReference;

import okio.Segment;

public final class SegmentPool {
    public static final SegmentPool INSTANCE = new SegmentPool();

    /** A sentinel segment to indicate that the linked list is currently being modified.  */
    public static final ByteChunk LOCK;
    public static final int HASH_BUCKET_COUNT;
    public static final AtomicReference<Segment>[] hashBuckets;

    static {
        LOCK = new ByteChunk(new byte[0], 0, 0, false, false);
        int core = Runtime.getRuntime().availableProcessors();
        // Rounds down to a power of two so the mask in getHashBucket() picks a valid index; 4
        // cores give 7, then 4 buckets, and 1 core gives 1 bucket.
        int bits = Integer.highestOneBit(core * 2 - 1);
        HASH_BUCKET_COUNT = bits;
        AtomicReference[] array = new AtomicReference[bits];
        for (int i = 0; i < bits; i++) {
            array[i] = new AtomicReference<>();
        }
        hashBuckets = array;
    }

    public static final void recycle(ByteChunk segment) {
        // Only a segment already unlinked from any list may enter the pool.
        if (!(segment.next == null && segment.prev == null)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.shared) return;  // This segment cannot be recycled.
        AtomicReference<ByteChunk> hashBucket = INSTANCE.getHashBucket();

        ByteChunk oldTop = hashBucket.get();
        if (oldTop == LOCK) return;  // A take() is currently in progress.
        // The top segment's limit holds the bucket's total pooled bytes. Each recycle adds 8192,
        // so a bucket holds at most 8 segments.
        int byteCount = oldTop != null ? oldTop.limit : 0;
        if (byteCount >= 65536) return;  // Pool is full.
        segment.next = oldTop;
        segment.pos = 0;
        segment.limit = byteCount + 8192;
        // On a lost race the segment is dropped rather than retried.
        if (!hashBucket.compareAndSet(oldTop, segment)) {
            segment.next = null; // Another thread changed the bucket meanwhile.
        }
    }

    /**
     * Removes a free segment from the pool and returns it. Returns a new segment if the
     * pool is empty or currently locked.
     */
    public static final ByteChunk take() {
        AtomicReference<ByteChunk> hashBucket = INSTANCE.getHashBucket();
        ByteChunk lock = LOCK;
        // Swapping in LOCK claims the bucket. recycle() and other take() calls that see it skip
        // the pool until the bucket is set again.
        ByteChunk first = hashBucket.getAndSet(lock);
        if (first == lock) return new ByteChunk(); // A take() is currently in progress.
        if (first == null) {
            // Pool is empty; release the lock.
            hashBucket.set(null);
            return new ByteChunk();
        }
        hashBucket.set(first.next);
        first.next = null;
        // Clears the pooled byte count so the segment starts empty.
        first.limit = 0;
        return first;
    }

    public final AtomicReference<ByteChunk> getHashBucket() {
        Thread currentThread = Thread.currentThread();
        // Threads share a bucket when their ids agree in the low bits.
        int hashBucketIndex = (int) (currentThread.getId() & (HASH_BUCKET_COUNT - 1L));
        return (AtomicReference<ByteChunk>) (AtomicReference) hashBuckets[hashBucketIndex];
    }
}
