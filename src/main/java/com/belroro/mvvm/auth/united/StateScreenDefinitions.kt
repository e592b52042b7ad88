/*
 * Declares the auth screen's state graph. Each state block maps incoming events to a next state
 * and an optional side effect. Welcome leads to email or phone input, password entry, a network
 * error or social auth. SocialAuth leads to social email input, payment, an error state or back to
 * Welcome.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

/**
 * As a lambda value, this only describes the transitions; it has effect when a
 * StateMachine.GraphBuilder runs it.
 */
val StateScreenDefinitions: StateMachine.GraphBuilder<State, Event, SideEffect>.() -> Unit = {
    state<State.Welcome> {
        on<Event.OnEmailFieldFocused>{ e ->
            transitionTo(State.InputEmail, SideEffect.OnFocusEmail)
        }
        on<Event.OnPhoneFieldFocused>{ e ->
            transitionTo(State.InputPhone, SideEffect.OnFocusPhone)
        }
        on<Event.OnNetworkError> { e ->
            transitionTo(
                nextState = State.ErrorNetwork(fromState = State.Welcome)
            )
        }
        on<Event.OnAccountExists> { e ->
            transitionTo(
                nextState = State.SignInPassword(fromState = State.Welcome),
                sideEffect = SideEffect.OnFocusPassword(2131363120, 2131363096)
            )
        }
        on<Event.OnEmailNoExists> { e ->
            transitionTo(
                nextState = State.SignUpPassword,
                sideEffect = SideEffect.OnFocusPassword(2131363122, 2131363096)
            )
        }
        on<Event.OnSocialAuth> { e ->
            transitionTo(
                nextState = State.SocialAuth(auth = e.auth)
            )
        }
    }
    state<State.SocialAuth> {
        on<Event.OnInputSocialEmail> {
            transitionTo(State.InputSocialEmail)
        }
        on<Event.OnRegistered> {
            transitionTo(nextState = State.Payment)
        }
        on<Event.OnNetworkError> {
            // this.auth reads the current SocialAuth state's auth, so the error state keeps the
            // same social flow as the state it came from.
            transitionTo(
                nextState = State.ErrorNetwork(fromState = State.SocialAuth(auth = this.auth)),
                sideEffect = null
            )
        }
        on<Event.OnAccountDeleted> {
            transitionTo(nextState = State.ErrorAccDeleted(fromState = State.Welcome))
        }
        on<Event.OnResetFlow> {
            transitionTo(nextState = State.Welcome)
        }
    }
}
