package app.flow2

import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

// Stores the first emitted value and aborts the collection.
class FirstValueCollector(@JvmField val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.element = value
        // Throwing stops upstream after the first value; the exception carries this collector so
        // the catcher can tell it is its own abort.
        throw AbortFlowException(this)
    }
}
