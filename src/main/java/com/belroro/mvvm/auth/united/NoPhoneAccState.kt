/*
 * Handles the no-account state: a back click returns to phone entry and a created email account
 * moves to email input, and neither transition passes a side effect.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

internal object NoPhoneAccState :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.NoPhoneAcc>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.NoPhoneAcc>) {
        with(builder) {
            builder.on<Event.OnBackClick> {
                transitionTo(
                    State.InputPhone
                )
            }

            builder.on<Event.OnCreatedEmailAcc> {
                transitionTo(
                    State.InputEmail
                )
            }
        }
    }
}
