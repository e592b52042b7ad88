/*
 * Handles OnPhoneNoExists in the ErrorNetwork state by moving to NoPhoneAcc, without carrying over
 * the error's fromState.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

internal class ErrorNetworkOnPhoneNoExists(val builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ErrorNetwork>) {
    operator fun invoke(state: State.ErrorNetwork, event: Event.OnPhoneNoExists) =
        with(builder) { state.transitionTo(State.NoPhoneAcc) }


}
