/*
 * Defines the outgoing transitions of the InputEmail state. Each matched event moves to a fixed
 * target state and attaches a side effect whose view ids TransitionHandler later posts to the view
 * model. The sign-in and error targets receive InputEmail as an argument, while Welcome and
 * SignUpPassword take none.
 */
package com.belroro.mvvm.auth.united

import com.belroro.R
import com.belroro.utils.statemachine.StateMachine

/**
 * Handles the events of the InputEmail state
 * */
object EmailStateBuilder :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InputEmail>) -> Unit {

    /**
     * Registers one handler per event class on the given InputEmail definition; an event with no
     * matching handler is not handled here.
     */
    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InputEmail>
    ) = with(builder) {

        // For example, OnBackClick leads to Welcome with OnBackTransition(R.id.description), and
        // TransitionHandler posts R.id.description to iconRes.
        on(StateMachine.Matcher.of(Event.OnBackClick::class.java)) {
            goTo(
                 State.Welcome,
                 SideEffect.OnBackTransition(
                     R.id.description
                 )
            )
        }

        // An existing account moves to SignInPassword, which is given InputEmail as its argument.
        on(StateMachine.Matcher.of(Event.OnAccountExists::class.java)) {
            goTo(
                State.SignInPassword(
                    State.InputEmail
                ),
                SideEffect.OnFocusPassword(
                    R.id.signInPassword,
                    R.id.description
                )
            )
        }

         // Unlike the other handlers here, this one passes R.id.clear and R.id.title, and
         // SignUpPassword takes no argument.
         on(StateMachine.Matcher.of(Event.OnEmailNoExists::class.java)) {
             goTo(
                 State.SignUpPassword, SideEffect.OnFocusPassword(
                     R.id.clear,
                     R.id.title
                 )
             )
         }

        // Both error transitions use OnForceHideIme(R.id.description), which TransitionHandler
        // posts to iconRes in the same way as OnBackTransition.
        on(StateMachine.Matcher.of(Event.OnAccountDeleted::class.java)) {
            goTo(
                State.ErrorAccDeleted(
                    State.InputEmail
                ),
                SideEffect.OnForceHideIme(
                    R.id.description
                )
            )
        }

        on(StateMachine.Matcher.of(Event.OnNetworkError::class.java)) {
            goTo(
                State.ErrorNetwork(
                    State.InputEmail
                ),
                SideEffect.OnForceHideIme(
                    R.id.description
                )
            )
        }

    }

}
