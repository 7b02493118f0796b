// Some helpers below rely on internal declarations of the coroutines library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import android.graphics.RectF
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

public fun <T> callbackFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> =
    kotlinx.coroutines.flow.callbackFlow(block)

/**
 * Runs [action] for each value, cancelling the previous run when a new value arrives.
 */
@OptIn(ExperimentalCoroutinesApi::class)
public suspend fun <T> Flow<T>.mapLatestCollect(action: suspend (value: T) -> Unit): Unit =
    mapLatest(action).buffer(0).collect()

public fun <T> Flow<T>.distinctValues(): Flow<T> =
    when (this) {
        is StateFlow<*> -> this
        else -> distinctUntilChanged()
    }

public suspend fun <T> Flow<T>.firstWhere(
    predicate: suspend (T) -> Boolean
): T {
    // NULL marks "nothing matched" apart from a matched null value, so a flow of nullable T can
    // return null.
    var result: Any? = NULL
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            if (predicate(value)) {
                result = value
                // Throwing here stops the upstream flow right after the first match.
                throw AbortFlowException(this)
            }
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // Only the abort raised by this collector ends the search
        if (e.owner !== collector) {
            throw e
        }
    }
    // Reached when the flow completed without a match, including an empty flow.
    if (result === NULL) {
        throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
    }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

public suspend fun <T> Flow<T>.firstElement(): T {
    // NULL marks "nothing emitted" apart from an emitted null.
    var result: Any? = NULL
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            // Aborts after the very first value, whatever it is.
            throw AbortFlowException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // Only the abort raised by this collector ends the search
        if (e.owner !== collector) {
            throw e
        }
    }
    if (result === NULL) {
        throw NoSuchElementException("Expected at least one element")
    }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * Returns the last element reached when stepping from [start] towards [end] by [step].
 */
fun progressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // Example: (1, 10, 3) gives 10 (1, 4, 7, 10), and (0, 10, 3) gives 10 - 1 = 9. If start is
    // already at or past end, end is returned.
    step > 0 -> if (start >= end) end else end - positiveMod(positiveMod(end, step) - positiveMod(start, step), step)
    // Example: (10, 0, -3) gives 0 + 1 = 1 (10, 7, 4, 1).
    step < 0 -> if (start <= end) end else end + positiveMod(positiveMod(start, -step) - positiveMod(end, -step), -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Passes [exception] to every registered handler, then to the current thread's uncaught exception handler.
 */
fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Every handler runs even if an earlier one throws. A throwing handler's error goes to the
    // thread handler and the loop continues.
    for (handler in kotlinx.coroutines.internal.platformExceptionHandlers) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            // A handler that rethrows the same exception has it reported as is. Any other failure
            // is wrapped, with the original attached as suppressed.
            val reported = if (exception === t) {
                exception
            } else {
                RuntimeException("Exception while trying to handle coroutine exception", t).also {
                    it.addSuppressedSafely(exception)
                }
            }
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, reported)
        }
    }
    try {
        // The context is attached for diagnostics before the final report.
        exception.addSuppressedSafely(DiagnosticCoroutineContextException(context))
    } catch (e: Throwable) {
        // Attaching diagnostics is best effort
    }
    val currentThread = Thread.currentThread()
    // The exception always reaches the current thread's uncaught handler after all handlers have
    // run.
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}

/**
 * Values are collected and discarded. The job ends when the flow completes or the scope is
 * cancelled.
 */
public fun <T> Flow<T>.launchIn(scope: CoroutineScope): Job =
    scope.launch {
        collect()
    }

/**
 * Shares the emissions of this flow in [scope], replaying the last [replay] values to new subscribers.
 */
public fun <T> Flow<T>.shareInScope(
    scope: CoroutineScope,
    started: SharingStarted,
    replay: Int
): SharedFlow<T> =
    this@shareInScope.shareIn(
        scope = scope,
        started = started,
        replay = replay
    )

/**
 * Runs [block] with [value] in [newContext] without dispatching.
 */
public suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { uCont ->

    val oldValue = updateThreadContext(newContext, countOrElement)

    // The previous thread context is restored when block returns, throws or first suspends.
    try {

        // block starts on the current thread, and its result or suspension marker is returned
        // directly.
        block.startCoroutineUninterceptedOrReturn(value, kotlinx.coroutines.flow.internal.StackFrameContinuation(uCont, newContext))

    } finally {

        restoreThreadContext(newContext, oldValue)

    }

}

public fun Throwable.addSuppressedSafely(exception: Throwable) {

    // addSuppressed throws when given the receiver itself, so self-suppression is skipped.
    if (this !== exception) {

        addSuppressed(exception)

    }

}

public fun checkState(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {

    if (!expression) {

        throw IllegalStateException(
            String.format(
                errorMessageTemplate,
                *errorMessageArgs
            )
        )

    }

}

fun newLatLngWithLinearOffset(from: LatLng, distance: Double, heading: Double): LatLng {

    return run {

        /**
         * Returns the location of `from` extended by `distance`
         * meters using `heading`.
         */
        val EARTH_RADIUS = 6371009.0

        // Angular distance on the sphere. Example: 1000 m gives about 1.57e-4 radians.
        val distRadians = distance / EARTH_RADIUS // earth radius in meters
        val headingRadians = Math.toRadians(heading)
        val fromLatRadians = Math.toRadians(from.latitude)
        val fromLonRadians = Math.toRadians(from.longitude)
        val cosDistance = cos(distRadians)
        val sinDistance = sin(distRadians)
        val sinFromLat = sin(fromLatRadians)
        val cosFromLat = cos(fromLatRadians)
        // Heading is in degrees clockwise from north: 0 moves north, 90 moves east.
        val sinLat =
            cosDistance * sinFromLat + sinDistance * cosFromLat * cos(headingRadians)
        val dLon =
            atan2(
                sinDistance * cosFromLat * sin(headingRadians),
                cosDistance - sinFromLat * sinLat
            )
        // Longitude is not wrapped back into -180..180.
        LatLng(
            Math.toDegrees(asin(sinLat)),
            Math.toDegrees(fromLonRadians + dLon)
        )
    }

}

/**
 * Returns 2D Points that create the polygonal shape.
 *
 * Polygon is constructed from
 * ```
 * p1 --- p2
 *  |      |
 * p4 --- p3
 * ```
 */
fun RectF.corePoints(): FloatArray = floatArrayOf(
    left, top, // p1
    right, top, // p2
    right, bottom, // p3
    left, bottom // p4
    )

/**
 * Returns the center point of [this].
 */
fun RectF.centerPoint(): FloatArray = floatArrayOf(centerX(), centerY())

/**
 * Returns the smallest rectangle holding all x, y pairs of [points], each rounded to one decimal.
 */
fun boundingRectOf(points: FloatArray): RectF {
    // The sides start inverted at infinity so the first pair sets all four.
    val rect = RectF(
        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
        Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
    )
    // Values are read as x, y pairs. An odd trailing value is ignored.
    var i = 1
    while (i < points.size) {
        // Example: 12.34 becomes 123 and then 12.3.
        val x = Math.round(points[i - 1] * 10f) / 10f
        val y = Math.round(points[i] * 10f) / 10f
        rect.left = if (x < rect.left) x else rect.left
        rect.top = if (y < rect.top) y else rect.top
        rect.right = if (x > rect.right) x else rect.right
        rect.bottom = if (y > rect.bottom) y else rect.bottom
        i += 2
    }
    // The sides are inverted only when no pair was read. sort() then swaps them, leaving infinite
    // bounds.
    rect.sort()
    return rect
}

/**
 * Decodes a string of hexadecimal digit pairs into bytes.
 */
fun String.hexToBytes(): ByteArray {
    // Odd length is rejected before any byte is decoded.
    require(this.length % 2 == 0) { "Expected a string of even length" }
    val byteLength = this.length / 2 // Number of bytes due to each byte being represented by 2 characters
    val byteArray = ByteArray(byteLength)
    var i = 0
    while (i < byteLength) {
        val char1 = Character.digit(this[i * 2], 16)
        val char2 = Character.digit(this[i * 2 + 1], 16)
        require(char1 != -1 && char2 != -1) { "input is not hexadecimal" }
        // Example: "7f" gives 7 * 16 + 15 = 127. "ff" gives 255, stored as -1.
        byteArray[i] = ((char1 shl 4) + char2).toByte()
        i++
    }
    return byteArray
}

/**
 * Encodes these bytes as lowercase hexadecimal digits.
 */
fun ByteArray.encodeHex(): String {
    val builder = StringBuilder(size * 2)
    for (byte in this) {
        // The mask maps negative bytes into 0..255, so -1 becomes "ff".
        val value = byte.toInt() and 0xff
        builder.append("0123456789abcdef"[value / 16])
        builder.append("0123456789abcdef"[value % 16])
    }
    return builder.toString()
}

/**
 * Remainder of [value] divided by [modulus], never negative for a positive [modulus].
 */
fun positiveMod(value: Int, modulus: Int): Int {
    val remainder = value % modulus
    // Example: -7 % 3 is -1, which becomes 2.
    return if (remainder < 0) remainder + modulus else remainder
}

/**
 * Remainder of [value] divided by [modulus], never negative for a positive [modulus].
 */
fun positiveMod(value: Long, modulus: Long): Long {
    val remainder = value % modulus
    return if (remainder < 0L) remainder + modulus else remainder
}

/**
 * Rethrows [throwable] if it is an error that must not be swallowed.
 */
fun throwIfFatal(throwable: Throwable) {
    // These errors are rethrown rather than swallowed by callers that catch Throwable.
    if (throwable is VirtualMachineError) {
        throw throwable
    }
    if (throwable is ThreadDeath) {
        throw throwable
    }
    if (throwable is LinkageError) {
        throw throwable
    }
}

/**
 * Returns the value whose ordinal is [ordinal], or the first value if none matches.
 * Values are numbered from 1.
 */
fun valueForOrdinal(ordinal: Int): Int {
    // Example: ordinal 1 returns 2, and any unmatched ordinal returns 1.
    val values = intArrayOf(1, 2, 3)
    for (value in values) {
        val valueOrdinal = value - 1
        if (value == 0) {
            throw NullPointerException()
        }
        if (valueOrdinal == ordinal) {
            return value
        }
    }
    return 1
}
