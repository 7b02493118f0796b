package app.util

import java.util.Arrays

/**
 * Shared zero-length result returned for every empty collection, so callers get the same instance
 * each time.
 */
public val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

// Largest array size that is still allocated when growing the result.
private const val MAX_SIZE = Int.MAX_VALUE - 2

/**
 * Returns an array containing all elements of the original collection.
 */
public fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    // A zero size means no elements are read at all.
    if (size == 0) return EMPTY_ARRAY
    val iter = iterator()
    // The reported size can be non-zero while the iterator is already exhausted, so check again
    // before allocating.
    if (!iter.hasNext()) return EMPTY_ARRAY
    // The size is only a starting capacity; the loop below copes with the collection growing or
    // shrinking during iteration.
    var result = arrayOfNulls<Any?>(size)
    var index = 0
    while (true) {
        result[index++] = iter.next()
        if (index >= result.size) {
            // Filled exactly with nothing left, so the array is returned without a copy.
            if (!iter.hasNext()) return result
            // The collection grew while iterating: enlarge by about half
            var newSize = (index * 3 + 1) ushr 1
            // Growth stops exceeding index only when index * 3 + 1 wraps past 32 bits. Example:
            // index 10 gives (31 ushr 1) = 15. Near the limit the size is clamped to MAX_SIZE, and
            // at MAX_SIZE it throws.
            if (newSize <= index) {
                if (index >= MAX_SIZE) throw OutOfMemoryError()
                newSize = MAX_SIZE
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iter.hasNext()) {
            // The collection shrank, so the result is trimmed to the index elements actually read.
            return Arrays.copyOf(result, index)
        }
    }
}

/**
 * Returns an array containing all elements of the original collection.
 *
 * If the collection fits in the specified array with room to spare
 * (i.e., the array has more elements than the collection),
 * the element in the array immediately following the end of the collection is set to `null`.
 *
 * @param array An array to fill with the collection elements if it is large enough, or to use as a template for creating a new one with the same runtime type.
 */
fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        // Empty collection: a null in the first slot marks the end, as documented above.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iter = iterator()
    if (!iter.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // The caller's array is reused when it fits. Otherwise reflection builds an array with the
    // same component type, so the runtime type matches.
    var result: Array<Any?> = if (size <= array.size) { array } else {
        @Suppress("UNCHECKED_CAST")
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var index = 0
    while (true) {
        result[index++] = iter.next()
        if (index >= result.size) {
            // An exactly filled caller array is returned with no null marker after the last
            // element.
            if (!iter.hasNext()) return result
            // The collection grew while iterating: enlarge by about half
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= MAX_SIZE) throw OutOfMemoryError()
                newSize = MAX_SIZE
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iter.hasNext()) {
            // Once grown or newly allocated, result is no longer the caller's array.
            if (result === array) {
                // Room to spare: null marks the end and the caller's own array is returned.
                array[index] = null
                return array
            }
            return Arrays.copyOf(result, index)
        }
    }
}
