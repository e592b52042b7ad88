/*
 * Gives InputSocialEmailError two exits, and neither of them attaches a side effect.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

/**
 * Handles the OnBackClick and OnResetFlow events of the
 * InputSocialEmailError state
 * */
object SocialEmailErrorStateBuilder :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InputSocialEmailError>) -> Unit {

    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InputSocialEmailError>
    )
    = with(builder) {

        on(StateMachine.Matcher.of(Event.OnBackClick::class.java)) {
            // Back returns to InputSocialEmail, which is the state that SocialEmailStateBuilder
            // leaves to enter this error.
            goTo(State.InputSocialEmail)
        }

        on(StateMachine.Matcher.of(Event.OnResetFlow::class.java)) {
            // OnResetFlow restarts the flow at Welcome.
            goTo(State.Welcome)
        }
    }

}
