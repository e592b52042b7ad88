package com.belroro.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object ScreenStackHolder {
    /**
     * Only a read-only view is public; the stack starts as an empty list.
     */
    private val _screenStack: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val screenStack: StateFlow<List<String>> = _screenStack.asStateFlow()
}
