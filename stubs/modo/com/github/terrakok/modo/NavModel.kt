// Stand-in for Modo (com.github.terrakok:modo-compose): the model that holds a container's state.
package com.github.terrakok.modo

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.github.terrakok.modo.android.ScreenModelStore

/**
 * Holds the navigation state of one container screen. The state is Compose state, so a container
 * that shows it recomposes on every change. Actions that reduce themselves ([ReducerAction]) do so;
 * any other action goes to the reducer of the container screen built on this model. Screens that
 * leave the state (with everything below them) have their view models, lifecycle and effects
 * cleared.
 */
class NavModel<State : NavigationState, Action : NavigationAction<State>>(
    initialState: State,
    val screenKey: ScreenKey = generateScreenKey(),
) : NavigationContainer<State, Action>, Parcelable {

    override var navigationState: State by mutableStateOf(initialState)
        private set

    /** Set by the container screen built on this model; its reducer handles the plain actions. */
    internal var reducerSource: (() -> NavigationReducer<State, Action>?)? = null

    @Suppress("UNCHECKED_CAST")
    override fun dispatch(action: Action) {
        val oldState = navigationState
        val newState = when (action) {
            is ReducerAction<*> -> (action as ReducerAction<State>).reduce(oldState)
            else -> reducerSource?.invoke()?.reduce(action, oldState) ?: oldState
        }
        if (newState === oldState) return
        navigationState = newState
        val kept = newState.getChildScreens().flatMapTo(HashSet()) { it.keysInTree() }
        oldState.getChildScreens()
            .flatMap { it.keysInTree() }
            .filterNot { it in kept }
            .forEach { ScreenModelStore.remove(it) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(navigationState, flags)
        dest.writeParcelable(screenKey, flags)
    }

    override fun toString(): String = "NavModel(key=${screenKey.value}, state=$navigationState)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavModel<*, *>> = object : Parcelable.Creator<NavModel<*, *>> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): NavModel<*, *> {
                val loader = NavModel::class.java.classLoader
                val state = source.readParcelable<NavigationState>(loader)!!
                val key = source.readParcelable<ScreenKey>(loader)!!
                return NavModel<NavigationState, NavigationAction<NavigationState>>(state, key)
            }

            override fun newArray(size: Int): Array<NavModel<*, *>?> = arrayOfNulls(size)
        }
    }
}

/** The key of this screen and of every screen inside it. */
internal fun Screen.keysInTree(): List<ScreenKey> {
    val children = (this as? ContainerScreen<*, *>)?.navigationState?.getChildScreens().orEmpty()
    return listOf(screenKey) + children.flatMap { it.keysInTree() }
}
