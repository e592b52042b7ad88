/*
 * Turns the side effect of each valid state machine transition into posts on the view model's
 * iconRes, titleRes or descriptionRes. Transitions that are not Valid leave the view model
 * untouched, and so do side effects that no branch matches.
 */
package com.belroro.mvvm.auth.united

import com.belroro.R
import com.belroro.utils.statemachine.StateMachine

/**
 * Passes the view ids of a valid transition's side effect to the view model
 * */
class TransitionHandler(
    private val viewModel: UnitedAuthViewModel
) : (StateMachine.Transition<State, Event, SideEffect>) -> Unit {

    override fun invoke(
        transition: StateMachine.Transition<State, Event, SideEffect>
    ) {

        (transition as? StateMachine.Transition.Valid<State, Event, SideEffect>)?.run {
            // The side effect is copied into a local val so that the is checks below can
            // smart-cast it and read viewId and clearFocusViewId.
            val sideEffect = this.sideEffect
            when {

                // Example: back from InputEmail gives OnBackTransition(R.id.description), so
                // iconRes receives R.id.description.
                sideEffect is SideEffect.OnBackTransition -> {
                    viewModel.iconRes.postValue(
                         sideEffect.viewId
                    )
                }

                sideEffect is SideEffect.OnForceHideIme -> {
                    viewModel.iconRes.postValue(
                         sideEffect.viewId
                    )
                }

                // The focus-email and focus-phone branches ignore the side effect's contents and
                // post fixed ids to titleRes.
                sideEffect is SideEffect.OnFocusEmail -> {
                    viewModel.titleRes.postValue(
                         R.id.description
                    )
                }

                sideEffect is SideEffect.OnFocusPhone -> {
                    viewModel.titleRes.postValue(
                        R.id.title
                    )
                }

                // This is the only branch that posts twice: first clearFocusViewId to
                // descriptionRes, then viewId to titleRes.
                sideEffect is SideEffect.OnFocusPassword -> {
                    viewModel.descriptionRes.postValue(
                         sideEffect.clearFocusViewId
                    )
                    viewModel.titleRes.postValue(
                         sideEffect.viewId
                    )
                }

            }

        }

    }

}
