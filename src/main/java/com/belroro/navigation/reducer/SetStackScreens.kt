/*
 * Stack action whose list replaces the whole stack in both reducers.
 */
package com.belroro.navigation.reducer

import com.belroro.navigation.BaseScreen
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.stack.StackAction

class SetStackScreens(val screens: List<Screen>) : StackAction {
    /**
     * Wraps one screen as a one-item stack.
     */
    constructor(screen: BaseScreen) : this(listOf(screen))
}
