/*
 * Defines the ErrorAccDeleted state: its only handled event, OnBackClick, is passed with the
 * current state to ErrorAccDeletedOnBackClick, which goes back to the state stored in fromState.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

internal object ErrorAccDeletedStateDefinition :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ErrorAccDeleted>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ErrorAccDeleted>) {


        val onBackClick = ErrorAccDeletedOnBackClick(builder)
        builder.on(StateMachine.Matcher.any(Event.OnBackClick::class.java)) {
            onBackClick(this, it)
        }

    }


}
