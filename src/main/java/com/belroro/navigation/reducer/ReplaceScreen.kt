/*
 * Stack action: the reducers keep only the bottom screen, then append this one.
 */
package com.belroro.navigation.reducer

import com.belroro.navigation.BaseScreen
import com.github.terrakok.modo.stack.StackAction

class ReplaceScreen(val screen: BaseScreen) : StackAction
