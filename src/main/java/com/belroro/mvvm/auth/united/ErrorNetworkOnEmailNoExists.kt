/*
 * Handles OnEmailNoExists in the ErrorNetwork state by moving to SignUpPassword; unlike the back
 * and account-exists handlers, fromState is dropped here.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

internal class ErrorNetworkOnEmailNoExists(val builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ErrorNetwork>) {
    operator fun invoke(state: State.ErrorNetwork, event: Event.OnEmailNoExists) =
        with(builder) { state.transitionTo(State.SignUpPassword) }


}
