/*
 * Handles OnAccountExists in the ErrorNetwork state by moving to SignInPassword, built from the
 * error's fromState so that earlier state is carried forward.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

internal class ErrorNetworkOnAccountExists(val builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ErrorNetwork>) {
    operator fun invoke(state: State.ErrorNetwork, event: Event.OnAccountExists) =
        with(builder) { state.transitionTo(State.SignInPassword(state.fromState), null) }


}
