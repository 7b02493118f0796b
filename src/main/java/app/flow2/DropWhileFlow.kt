package app.flow2

// Skips upstream values while the predicate holds, then passes every value through.
class DropWhileFlow<T>(
    @JvmField val upstream: Flow<T>,
    @JvmField val predicate: suspend (T) -> Boolean
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Once a value fails the predicate, the predicate is never called again, so later values
        // pass even if they would match.
        var matched = false
        upstream.collect { value ->
            if (matched) {
                collector.emit(value)
                return@collect
            }

            if (!predicate(value)) {
                matched = true
                collector.emit(value)
            }
        }
    }
}
