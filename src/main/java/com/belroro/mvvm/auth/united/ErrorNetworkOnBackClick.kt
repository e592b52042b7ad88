package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

/**
 * Mirrors the deleted-account back handler for ErrorNetwork and passes no side effect.
 */
internal class ErrorNetworkOnBackClick(val builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ErrorNetwork>) {
    // Returns to the state that led to this error
    operator fun invoke(state: State.ErrorNetwork, event: Event.OnBackClick) =
        with(builder) { state.transitionTo(state.fromState, null) }


}
