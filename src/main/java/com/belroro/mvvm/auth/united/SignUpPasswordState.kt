/*
 * Handles the sign-up password state, which stores no origin. A back click always goes to email
 * input, registration moves to Payment, and a network error moves to an error state.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

internal object SignUpPasswordState :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.SignUpPassword>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.SignUpPassword>) {
        with(builder) {
            builder.on<Event.OnBackClick> {
                transitionTo(
                    State.InputEmail
                )
            }

            builder.on<Event.OnRegistered> {
                transitionTo(
                    State.Payment
                )
            }

            // SignUpPassword takes no arguments, so the error's origin carries no nested back
            // target, and no side effect is passed.
            builder.on<Event.OnNetworkError> {
                transitionTo(
                    State.ErrorNetwork(
                        fromState = State.SignUpPassword
                    )
                )
            }
        }
    }
}
