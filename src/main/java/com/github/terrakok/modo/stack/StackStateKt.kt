/*
 * Builds a navigation model whose stack starts with only the given screen.
 */
package com.github.terrakok.modo.stack

import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.Screen

fun asStackModel(screen: Screen): NavModel<StackState, StackAction> =
    NavModel(StackState.create(listOf(screen)))
