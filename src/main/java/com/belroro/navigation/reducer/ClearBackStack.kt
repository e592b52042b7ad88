/*
 * Stack action that rootStackReducer and nestedStackReducer answer by emptying the stack.
 */
package com.belroro.navigation.reducer

import com.github.terrakok.modo.stack.StackAction

object ClearBackStack : StackAction
