/*
 * Runs an action-to-state loop for a view model. executeAction queues actions into an unbounded
 * channel, and one long-lived coroutine reads them. For each action it collects the reducers
 * returned by handleAction and turns each reducer into a new state. That state is published
 * through the StateFlow.
 */
package com.lorvonex.core_mvi.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mvi.Action
import app.mvi.Reducer
import app.mvi.ViewState

abstract class MVIBaseViewModel<A : Action, R : Reducer<*>, VS : ViewState> :
    BaseViewModel() {

    val _state = MutableStateFlow(initialState())
    val state = _state as StateFlow<VS>

    /**
     * With replay 0, collectors of sharedState get only states emitted after they subscribe, while
     * state hands new collectors its current value.
     */
    val sharedState = state.shareIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        replay = 0,
    )

    val actions = Channel<A>(Channel.UNLIMITED)

    init {
        viewModelScope.launch {
            coroutineScope {
                // Each action gets its own child coroutine, so a long-running handleAction flow
                // does not hold up later actions.
                actions.consumeEach { action ->
                    launch {
                        handleAction(action).collect {
                            // Reduce and publish atomically so concurrent results don't interleave
                            synchronized(this@MVIBaseViewModel) {

                                // Reducers get both the initial and the current state, so one can
                                // reset the state as well as derive from it.
                                @Suppress("UNCHECKED_CAST") val newState = it.reduce(initialState(), _state.value) as VS

                                if (_state.value != newState) {
                                    _state.update { newState }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun executeAction(action: A) {
        viewModelScope.launch {
            actions.send(action)
        }
    }

    abstract fun initialState(): VS

    abstract fun handleAction(action: A): Flow<R>

}
