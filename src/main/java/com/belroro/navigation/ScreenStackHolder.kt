package com.belroro.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object ScreenStackHolder {
    /**
     * The stack starts as an empty list; screenStackFlow is its read-only view.
     */
    val screenStack: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val screenStackFlow: StateFlow<List<String>> = screenStack.asStateFlow()
}
