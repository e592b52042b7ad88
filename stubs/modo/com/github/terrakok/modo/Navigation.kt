// Stand-in for Modo (com.github.terrakok:modo-compose): navigation state, actions and reducers.
package com.github.terrakok.modo

import android.os.Parcelable

/** The state of a container screen; it lists the container's child screens. */
interface NavigationState : Parcelable {
    fun getChildScreens(): List<Screen>
}

/** An action sent to a container of the given state. */
interface NavigationAction<in State : NavigationState>

/** An action that knows how to reduce the state by itself. */
interface ReducerAction<State : NavigationState> : NavigationAction<State> {
    fun reduce(oldState: State): State
}

/** Turns an action and the old state into the new state. */
fun interface NavigationReducer<State : NavigationState, Action : NavigationAction<State>> {
    fun reduce(action: Action, state: State): State
}

/** Anything that holds a navigation state and takes actions for it. */
interface NavigationContainer<State : NavigationState, Action : NavigationAction<State>> {
    val navigationState: State

    fun dispatch(action: Action)
}
