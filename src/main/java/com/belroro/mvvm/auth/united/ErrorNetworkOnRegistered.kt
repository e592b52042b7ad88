/*
 * Handles OnRegistered in the ErrorNetwork state by moving to Payment, whose entry action in
 * PaymentOnEnter starts the payment run.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

internal class ErrorNetworkOnRegistered(val builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ErrorNetwork>) {
    operator fun invoke(state: State.ErrorNetwork, event: Event.OnRegistered) =
        with(builder) { state.transitionTo(State.Payment) }


}
