package com.belroro.navigation.reducer

import com.github.terrakok.modo.stack.StackAction

/**
 * Stack action handled by firstReducer and secondReducer in StackActionReducer.kt.
 */
object BackToRoot : StackAction
