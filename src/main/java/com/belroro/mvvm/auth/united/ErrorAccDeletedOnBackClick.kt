package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

/**
 * Holds the builder so that transitionTo can be called; no side effect is passed.
 */
internal class ErrorAccDeletedOnBackClick(val builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ErrorAccDeleted>) {
    // Returns to the state that led to this error
    operator fun invoke(state: State.ErrorAccDeleted, event: Event.OnBackClick) =
        with(builder) { state.transitionTo(state.fromState, null) }


}
