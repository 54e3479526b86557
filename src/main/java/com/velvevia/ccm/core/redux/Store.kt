package com.velvevia.ccm.core.redux

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * State management
 * [S] state type
 * [A] action type
 * [E] side effect type
 */
class Store<S : State, A : Action, E : SideEffect>(
    initialState: S,
    private val reducer: Reducer<S, A>,
    private val middlewares: List<Middleware<S, A, E>> = emptyList()
) {
    private val mutableState: MutableStateFlow<S> =
        MutableStateFlow(initialState)

    val state: StateFlow<S> = mutableState

    private val sideEffectChannel: Channel<E> = Channel(Channel.BUFFERED)
    /**
     * Each side effect goes to only one collector, not to every collector.
     */
    val sideEffect: Flow<E> = sideEffectChannel.receiveAsFlow()

    val currentState: S
        get() = mutableState.value

    /**
     * Middlewares will first process the [action] with the current state from [mutableState].
     * Finally, the reducer produces the new state.
     * @param action object that represents what was done.
     */
    suspend fun dispatch(action: A, sideEffect: E? = null) {
        // Middlewares run in list order and receive this store, so one may dispatch again; each
        // reads currentState afresh.
        middlewares.forEach {
            it.process(action, currentState, sideEffect, this)
        }
        // Reads state after the middlewares, so changes from nested dispatches are included.
        val newState = reducer.reduce(currentState, action)
        mutableState.value = newState
        // after updating state emit the side effect
        if (sideEffect != null) {
            // Suspends the dispatcher while the buffer is full and uncollected.
            sideEffectChannel.send(sideEffect)
        }
    }
}
