/*
 * Defines what the phone-entry state does with each event. A back click is passed to a shared
 * handler. An account-lookup result or a network error moves to password sign-in, the no-account
 * state or the error state, each with a keyboard side effect.
 */
package com.belroro.mvvm.auth.united

import com.belroro.R
import com.belroro.utils.statemachine.StateMachine

internal object InputPhoneState :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InputPhone>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InputPhone>) {
        with(builder) {
            // Back handling goes to a PhoneBackClickHandler built from this builder for each event
            // and called with the lambda's receiver and the event.
            builder.on<Event.OnBackClick> { PhoneBackClickHandler(builder)(this, it) }

            // An existing account moves to password sign-in with InputPhone recorded as its
            // origin, and asks the view to focus the password field and clear focus from its
            // container.
            builder.on<Event.OnAccountExists> {
                transitionTo(
                    State.SignInPassword(
                        fromState = State.InputPhone
                    ),
                    SideEffect.OnFocusPassword(
                        viewId = R.id.sign_in_password,
                        clearFocusViewId = R.id.sign_in_password_container
                    )
                )
            }

            builder.on<Event.OnPhoneNoExists> {
                transitionTo(
                    State.NoPhoneAcc,
                    SideEffect.OnForceHideIme(
                        viewId = R.id.sign_in_password
                    )
                )
            }

            // The error state records InputPhone as its origin and the keyboard is hidden.
            builder.on<Event.OnNetworkError> {
                transitionTo(
                    State.ErrorNetwork(
                        fromState = State.InputPhone
                    ),
                    SideEffect.OnForceHideIme(
                        viewId = R.id.sign_in_password
                    )
                )
            }
        }
    }
}
