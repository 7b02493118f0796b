package sharedflow

import kotlinx.coroutines.flow.StateFlow

private const val BUFFER_CAPACITY = 2

/**
 * Base class for shared flows that hands out collector slots from a growable array.
 */
abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    @JvmField
    var slots: Array<S?>? = null

    @JvmField
    var nCollectors = 0

    @JvmField
    var nextIndex = 0

    @JvmField
    var _subscriptionCount: StateFlow2Impl? = null // don't allocate it until someone actually needs it

    /**
     * Allocates a free slot in this shared flow and returns it.
     */
    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        // Allocate the slot, protected by a lock
        val subscriptionCount: StateFlow2Impl?
        val slot = synchronized(this) {
            // The slot array starts at BUFFER_CAPACITY (2) and doubles once every slot is taken
            // (2, 4, 8...), so the scan below always finds a free slot.
            val slots = when (val curSlots = slots) {
                null -> createSlotArray(BUFFER_CAPACITY).also { slots = it }
                else -> if (nCollectors >= curSlots.size)
                    curSlots.copyOf(2 * curSlots.size).also { slots = it } else curSlots
            }
            var index = nextIndex
            var slot: S
            // The scan wraps from nextIndex back to 0, filling empty entries with new slots on the
            // way.
            while (true) {
                slot = slots[index]
                    ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this))
                    break // break when found and allocated free slot
            }
            // The next allocation starts scanning just after the slot taken here.
            nextIndex = index
            // The counter is read under the lock but updated after the lock is released.
            nCollectors++
            subscriptionCount = _subscriptionCount
            slot
        }
        // increments subscription count
        subscriptionCount?.increment(1)
        return slot
    }

    /**
     * Frees previously allocated slot in this shared flow.
     */
    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        // Free the slot, protected by a lock
        val subscriptionCount: StateFlow2Impl?
        val emitters = synchronized(this) {
            // Emitters returned by the slot are resumed only after the lock is released.
            nCollectors--
            subscriptionCount = _subscriptionCount
            // Once the last collector leaves, scanning restarts from slot 0.
            if (nCollectors == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this) // returns array of emitters to resume
        }
        // Resume the emitters returned by the slot
        for (emitter in emitters) emitter?.resumeWith(Unit)
        // decrements subscription count
        subscriptionCount?.increment(-1)
    }

    abstract fun createSlot(): S

    abstract fun createSlotArray(size: Int): Array<S?>

    fun getSubscriptionCount(): StateFlow<Int> {
        return synchronized(this) {
            // Created on first request, starting from the current number of collectors.
            _subscriptionCount ?: StateFlow2Impl(nCollectors).also { _subscriptionCount = it }
        }
    }
}
