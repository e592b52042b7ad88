/*
 * Handles password sign-in: a back click returns to the stored origin, a flow reset goes to
 * Welcome, and a network error moves to an error state.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

internal object SignInPasswordState :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.SignInPassword>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.SignInPassword>) {
        with(builder) {
            builder.on<Event.OnBackClick> {
                // fromState is the origin given when this state was built, such as InputPhone, and
                // a null side effect is passed.
                transitionTo(fromState, null)
            }

            builder.on<Event.OnResetFlow> {
                transitionTo(State.Welcome)
            }

            // Rebuilds SignInPassword with the same origin, so the error's fromState still holds
            // the original back target.
            builder.on<Event.OnNetworkError> {
                transitionTo(
                    State.ErrorNetwork(
                        fromState = State.SignInPassword(fromState)
                    ),
                    null
                )
            }
        }
    }
}
