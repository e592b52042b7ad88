/*
 * Registers PaymentOnEnter as the entry action of the Payment state, so each entry into Payment
 * launches a new payment run in the view model's scope.
 */
package com.belroro.mvvm.auth.united

import com.belroro.utils.statemachine.StateMachine

internal class PaymentStateDefinition(val viewModel: UnitedAuthViewModel) :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Payment>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Payment>) {

        val onEnter = PaymentOnEnter(viewModel)
        builder.onEnter(onEnter)
    }

}
