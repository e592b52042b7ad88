// Stand-in for Modo (com.github.terrakok:modo-compose): a screen that holds and shows child screens.
package com.github.terrakok.modo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.android.ProvideScreenOwners

/**
 * A screen with its own navigation state, kept in [navModel]. It takes actions through
 * [dispatch]; actions that do not reduce themselves go to [reducer].
 */
abstract class ContainerScreen<State : NavigationState, Action : NavigationAction<State>>(
    private val navModel: NavModel<State, Action>,
) : Screen, NavigationContainer<State, Action> {

    init {
        navModel.reducerSource = { reducer }
    }

    override val screenKey: ScreenKey
        get() = navModel.screenKey

    override val navigationState: State
        get() = navModel.navigationState

    /** Handles the actions that are not [ReducerAction]s; none by default. */
    open val reducer: NavigationReducer<State, Action>?
        get() = null

    override fun dispatch(action: Action) = navModel.dispatch(action)

    /**
     * Shows one child screen with its own saveable-state slot, view-model store, lifecycle and
     * saved-state registry, which live until the screen leaves the navigation state.
     */
    @Composable
    protected fun ChildContent(screen: Screen, modifier: Modifier) {
        val stateHolder = rememberSaveableStateHolder()
        stateHolder.SaveableStateProvider(screen.screenKey.value) {
            ProvideScreenOwners(screen) {
                screen.Content(modifier)
            }
        }
    }
}
