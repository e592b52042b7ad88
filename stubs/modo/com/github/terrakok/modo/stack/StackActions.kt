// Stand-in for Modo (com.github.terrakok:modo-compose): the actions a stack takes.
package com.github.terrakok.modo.stack

import com.github.terrakok.modo.NavigationAction
import com.github.terrakok.modo.ReducerAction
import com.github.terrakok.modo.Screen

/** Any action for a stack; those that are not [ReducerAction]s go to the stack's reducer. */
interface StackAction : NavigationAction<StackState>

/** Pops [steps] screens; the bottom screen always stays. */
class Back(val steps: Int = 1) : StackAction, ReducerAction<StackState> {
    override fun reduce(oldState: StackState): StackState =
        oldState.copy(stack = oldState.stack.dropLast(steps.coerceAtMost(oldState.stack.size - 1).coerceAtLeast(0)))
}

/** Pops down to the last screen that matches [predicate] (by index and screen); none matching changes nothing. */
class BackTo(val predicate: (index: Int, screen: Screen) -> Boolean) : StackAction, ReducerAction<StackState> {
    override fun reduce(oldState: StackState): StackState {
        val index = oldState.stack.withIndex().lastOrNull { (i, screen) -> predicate(i, screen) }?.index
            ?: return oldState
        return oldState.copy(stack = oldState.stack.take(index + 1))
    }
}

/** Pushes [screen] and then [screens] on top of the stack. */
class Forward(val screen: Screen, vararg val screens: Screen) : StackAction, ReducerAction<StackState> {
    override fun reduce(oldState: StackState): StackState =
        oldState.copy(stack = oldState.stack + screen + screens)
}

/** Replaces the whole stack with [screen] and then [screens]. */
class SetStack(val screen: Screen, vararg val screens: Screen) : StackAction, ReducerAction<StackState> {
    override fun reduce(oldState: StackState): StackState =
        oldState.copy(stack = listOf(screen) + screens)
}
