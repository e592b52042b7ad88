/*
 * Stack action whose screen both reducers push onto the stack's top.
 */
package com.belroro.navigation.reducer

import com.belroro.navigation.BaseScreen
import com.github.terrakok.modo.stack.StackAction

class ForwardScreen(val screen: BaseScreen) : StackAction
