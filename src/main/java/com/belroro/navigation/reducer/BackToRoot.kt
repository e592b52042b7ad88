package com.belroro.navigation.reducer

import com.github.terrakok.modo.stack.StackAction

/**
 * Stack action handled by rootStackReducer and nestedStackReducer in StackActionReducer.kt.
 */
object BackToRoot : StackAction
