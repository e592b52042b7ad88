/*
 * Wires the ErrorNetwork state into the auth state machine graph: each of five event types is
 * matched by its class and forwarded to its own handler object, which picks the next state. Each
 * handler is built once from the same builder, so its transitionTo call runs inside this state's
 * definition scope.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

internal object ErrorNetworkStateDefinition :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ErrorNetwork>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ErrorNetwork>) {

        val onBackClick = ErrorNetworkOnBackClick(builder)
        // Inside each lambda, this is the current ErrorNetwork state and it is the matched event,
        // typed as the class given to Matcher.any.
        builder.on(StateMachine.Matcher.any(Event.OnBackClick::class.java)) {
            onBackClick(this, it)
        }
        val onAccountExists = ErrorNetworkOnAccountExists(builder)
        builder.on(StateMachine.Matcher.any(Event.OnAccountExists::class.java)) {
            onAccountExists(this, it)
        }
        val onPhoneNoExists = ErrorNetworkOnPhoneNoExists(builder)
        builder.on(StateMachine.Matcher.any(Event.OnPhoneNoExists::class.java)) {
            onPhoneNoExists(this, it)
        }
        val onEmailNoExists = ErrorNetworkOnEmailNoExists(builder)
        builder.on(StateMachine.Matcher.any(Event.OnEmailNoExists::class.java)) {
            onEmailNoExists(this, it)
        }
        val onRegistered = ErrorNetworkOnRegistered(builder)
        builder.on(StateMachine.Matcher.any(Event.OnRegistered::class.java)) {
            onRegistered(this, it)
        }


    }


}
