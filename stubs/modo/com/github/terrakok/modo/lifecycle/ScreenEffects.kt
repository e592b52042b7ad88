// Stand-in for Modo (com.github.terrakok:modo-compose): effects tied to a screen instance.
package com.github.terrakok.modo.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.github.terrakok.modo.android.LocalScreenOwners
import com.github.terrakok.modo.android.ScreenOwners
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Each effect runs once per screen instance: the first time the screen is composed, not again on
 * recomposition, activity recreation or when the screen comes back to the top. It ends when the
 * screen leaves the navigation state. A screen shown outside any container has no instance to tie
 * the effect to, and then it lives as long as its composition.
 */

/** Runs [block] once per screen instance; it is cancelled when the screen is removed. */
@Composable
fun LaunchedScreenEffect(block: suspend CoroutineScope.() -> Unit) {
    val owners = LocalScreenOwners.current
    val tag = "launched:" + currentCompositeKeyHash.toString(36)
    if (owners == null) {
        LaunchedEffect(Unit, block)
        return
    }
    SideEffect { owners.runOnce(tag) { owners.screenScope.launch(block = block) } }
}

/** Calls [block] once, when the screen instance is first composed. */
@Composable
fun OnScreenCreated(block: () -> Unit) {
    val owners = LocalScreenOwners.current
    val tag = "created:" + currentCompositeKeyHash.toString(36)
    if (owners == null) {
        DisposableEffect(Unit) {
            block()
            onDispose { }
        }
        return
    }
    SideEffect { owners.runOnce(tag, block) }
}

/** Runs [effect] once per screen instance; its onDispose runs when the screen is removed. */
@Composable
fun DisposableScreenEffect(effect: DisposableEffectScope.() -> DisposableEffectResult) {
    val owners = LocalScreenOwners.current
    val tag = "disposable:" + currentCompositeKeyHash.toString(36)
    if (owners == null) {
        DisposableEffect(Unit, effect)
        return
    }
    SideEffect {
        owners.runOnce(tag) {
            val result = DisposableEffectScope().effect()
            owners.disposers[tag] = { result.dispose() }
        }
    }
}

/** Adds the observer [provideObserver] gives to the screen's lifecycle, once per screen instance. */
@Composable
fun LifecycleScreenEffect(provideObserver: () -> LifecycleObserver) {
    val owners = LocalScreenOwners.current
    val currentProvider = rememberUpdatedState(provideObserver)
    val tag = "lifecycle:" + currentCompositeKeyHash.toString(36)
    if (owners == null) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        DisposableEffect(lifecycle) {
            val observer = currentProvider.value()
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        return
    }
    SideEffect {
        owners.runOnce(tag) {
            val observer = currentProvider.value()
            owners.lifecycle.addObserver(observer)
            owners.disposers[tag] = { owners.lifecycle.removeObserver(observer) }
        }
    }
}

private fun ScreenOwners.runOnce(tag: String, block: () -> Unit) {
    if (startedEffects.add(tag)) block()
}
