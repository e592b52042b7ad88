/*
 * Defines the InputSocialEmail transitions. New input re-enters the same state, registration leads
 * to Payment, reset leads to Welcome, and two error states carry the current state and a
 * hide-keyboard side effect.
 */
package com.belroro.mvvm.auth.united

import com.belroro.R
import com.belroro.utils.statemachine.StateMachine

/**
 * Handles the OnInputSocialEmail, OnRegistered, OnNetworkError,
 * OnAccountDeleted and OnResetFlow events
 * */
object SocialEmailInputStateBuilder :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InputSocialEmail>) -> Unit {

    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InputSocialEmail>
    ) = with(builder) {

        on(StateMachine.Matcher.of(Event.OnInputSocialEmail::class.java)) {
            // OnInputSocialEmail keeps the machine in InputSocialEmail without a side effect.
            goTo(State.InputSocialEmail)
        }

        on(StateMachine.Matcher.of(Event.OnRegistered::class.java)) {
            goTo(State.Payment)
        }

        on(StateMachine.Matcher.of(Event.OnNetworkError::class.java)) {
            // this is the handler lambda's receiver, so the error state holds it rather than a
            // fixed object; TransitionHandler posts R.id.title to iconRes.
            goTo(
                State.ErrorNetwork(
                    this
                ),
                SideEffect.OnForceHideIme(
                    R.id.title
                )
            )
        }

        on(StateMachine.Matcher.of(Event.OnAccountDeleted::class.java)) {
            // This follows the same pattern as the network error, again with R.id.title.
            goTo(
                State.ErrorAccDeleted(
                    this
                ),
                SideEffect.OnForceHideIme(
                    R.id.title
                )
            )
        }

        on(StateMachine.Matcher.of(Event.OnResetFlow::class.java)) {
            goTo(State.Welcome)
        }

    }

}
