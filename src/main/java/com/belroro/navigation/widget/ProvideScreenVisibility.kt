/*
 * Works out whether this screen is first in the stack navigation's stack, and exposes that as a
 * StateFlow to the content through LocalScreenVisibility. A screen-scoped effect watches the stack
 * and writes a saveable flag, and a second effect copies the flag into the flow that the children
 * read.
 */
package com.belroro.navigation.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.CompositionLocalProvider
import com.belroro.widget.compose.theme.LocalScreenVisibility
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import com.github.terrakok.modo.stack.LocalStackNavigation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.compose.runtime.snapshotFlow

@Composable
fun Screen.ProvideScreenVisibility(content: @Composable () -> Unit) {
    val navContainer = LocalStackNavigation.current
    val rawVisibilityState = rememberSaveable { mutableStateOf(false) }
    LaunchedScreenEffect {
        snapshotFlow {
            navContainer.navigationState.stack
        }.onEach { // check current screen is on first place
            // Only the first stack entry's key is compared, so an empty stack gives false.
            rawVisibilityState.value = it.firstOrNull()?.screenKey == screenKey
        }.launchIn(this)
    }
    val visibleFlow = rememberUpdatedState(MutableStateFlow(rawVisibilityState.value))
    // Re-runs each time the flag changes and pushes the new value into the flow provided below.
    LaunchedEffect(rawVisibilityState.value) {
        visibleFlow.value.value = rawVisibilityState.value
    }
    CompositionLocalProvider(LocalScreenVisibility provides visibleFlow.value) {
        content()
    }
}
