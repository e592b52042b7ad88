/*
 * Extension helpers that build stack actions and pass them to dispatch on a stack-typed navigation
 * container.
 */
package com.github.terrakok.modo.stack

import com.belroro.navigation.BaseScreen
import com.github.terrakok.modo.NavigationContainer
import com.github.terrakok.modo.Screen

fun NavigationContainer<StackState, StackAction>.back() = dispatch(Back(1))
/**
 * The predicate matches only index 0, whatever the screen.
 */
fun NavigationContainer<StackState, in StackAction>.backTo() = dispatch(BackTo { i, _ -> i == 0 })
fun NavigationContainer<StackState, StackAction>.setStack(screen: BaseScreen, vararg screens: Screen) = dispatch(SetStack(screen, *screens))
