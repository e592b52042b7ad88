/*
 * Adds InputSocialEmail transitions to Payment on registration and to InputSocialEmailError on a
 * social email error, with no side effects.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

/**
 * Handles the OnRegistered and OnSocialEmailError events of the
 * InputSocialEmail state
 * */
object SocialEmailStateBuilder :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InputSocialEmail>) -> Unit {

    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InputSocialEmail>
    ) = with(builder) {

        on(StateMachine.Matcher.of(Event.OnRegistered::class.java)) {
            goTo(State.Payment)
        }
        // OnRegistered also has a handler in SocialEmailInputStateBuilder, which likewise targets
        // Payment.
        on(StateMachine.Matcher.of(Event.OnSocialEmailError::class.java)){
            goTo(State.InputSocialEmailError)
        }
    }
}
