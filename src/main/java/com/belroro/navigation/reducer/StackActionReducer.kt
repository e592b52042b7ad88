package com.belroro.navigation.reducer

import com.github.terrakok.modo.NavigationReducer
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackState

/**
 * Reducer used by RootNavStack, DefaultTabNavStack and the root settings tab. Each action builds a new list and copies
 * the state into a new StackState.
 */
val rootStackReducer = NavigationReducer<StackState, StackAction> { action, oldState ->
    var list = oldState.stack
    when (action) {
        is ForwardScreen -> list = oldState.stack + action.screen
        is ReplaceScreen -> list = keepFirstScreen(oldState.stack) + action.screen
        is BackToRoot -> list = list.take(1)
        is ClearBackStack -> list = emptyList()
        is SetStackScreens -> list = action.screens
    }
    // copy changes only the stack and keeps the other StackState fields.
    oldState.copy(stack = list)
}

val nestedStackReducer = NavigationReducer<StackState, StackAction> { action, oldState ->
    var list = oldState.stack
    when (action) {
        is ForwardScreen -> list = oldState.stack + action.screen
        is ReplaceScreen -> list = keepFirstScreen(oldState.stack) + action.screen
        is BackToRoot -> list = list.take(1)
        is ClearBackStack -> list = emptyList()
        is SetStackScreens -> list = action.screens
    }
    oldState.copy(stack = list)
}

/**
 * Helper function to keep the first screen in the stack.
 */
fun keepFirstScreen(list: List<Screen>): List<Screen> {
    // Returns at most one element. An empty input gives an empty list rather than throwing.
    return list.firstOrNull()?.let { firstScreen ->
        listOf(firstScreen)
    } ?: emptyList()
}
