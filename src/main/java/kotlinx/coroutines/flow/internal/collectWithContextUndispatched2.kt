package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Suspend block that collects the operator's upstream into the collector it receives
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal fun <S, T> collectWithContextUndispatched2(
    operator: ChannelFlowOperator<S, T>
): suspend (FlowCollector<T>) -> Unit = { collector -> operator.flowCollect(collector) }
