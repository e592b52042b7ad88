/*
 * Supplies the OnBackClick handler for InputPhone as a function object. It moves to Welcome with
 * OnBackTransition(R.id.title).
 */
package com.belroro.mvvm.auth.united

import com.belroro.R
import com.belroro.utils.statemachine.StateMachine

/**
 * Back click on the InputPhone state returns to Welcome
 * */
class PhoneBackClickHandler(
    private val builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InputPhone>
) : (State.InputPhone, Event.OnBackClick) -> Any {

    override fun invoke(
        state: State.InputPhone,
        event: Event.OnBackClick
    ) = with(builder) {

        // goTo is reached through with(builder), because it is called on the state inside the
        // builder's scope.
        state.goTo(
             State.Welcome,
             SideEffect.OnBackTransition(
                 R.id.title
             )
        )
    }

}
