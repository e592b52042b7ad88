/*
 * Screen view models push their key onto a shared screen stack, collect that stack, and react
 * whenever their key is the top entry, optionally publishing their analytics URL path.
 * activateScreen must run first, since screenKey starts empty and no top check can match before
 * it; onCleared removes every occurrence of the key.
 */
package com.belroro.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belroro.navigation.ScreenStackHolder
import com.belroro.navigation.TopScreenUrlPath
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.utils.analytics.models.SimpleScreenContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Базовая модель для всех экранов
 */
abstract class BaseViewModel : ViewModel() {

    var screenKey: String = ""
    // Its JVM setter is renamed so subclasses may declare their own setScreenContext(context).
    @set:JvmName("assignScreenContext")
    var screenContext: AnalyticsScreenContext = SimpleScreenContext.EMPTY

    private var screenStackJob: Job? = null

    fun activateScreen(screenKey: String) {
        if (screenKey.isEmpty()) return
        this.screenKey = screenKey
        val stack = ScreenStackHolder.screenStack
        val screenStackValue = stack.value
        val topScreen = screenStackValue.lastOrNull()
        // Pushes only when not already on top, so with stack [a, b] and key b the stack stays
        // unchanged.
        if (topScreen != screenKey) {
            stack.update {
                it + screenKey
            }
        }

        // Cancelling the previous collector keeps one listener per view model across repeated
        // activations.
        screenStackJob?.cancel()
        screenStackJob = ScreenStackHolder.screenStackFlow.onEach {
            if (it.isEmpty().not()) {
                val top = it.last()
                if (top == this.screenKey) {
                    if (needsUrlPath()) {
                        viewModelScope.launch {
                            TopScreenUrlPath.setCurrentPath(screenContext.urlPath)
                        }
                    }
                    onScreenTop()
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Hook called on each stack emission whose last entry is this screen's key.
     */
    open fun onScreenTop() {

    }

    open fun needsUrlPath(): Boolean = false

    open fun updateScreenContext(context: AnalyticsScreenContext) {
        this.screenContext = context
        val value = ScreenStackHolder.screenStackFlow.value
        val top = value.lastOrNull()
        // Publishes the new path at once only if this screen is already on top; otherwise the
        // collector publishes it when the screen becomes top.
        if (top == this@BaseViewModel.screenKey && needsUrlPath()) {
            viewModelScope.launch {
                TopScreenUrlPath.setCurrentPath(screenContext.urlPath)
            }
        }
    }

    override fun onCleared() {
        if (screenKey.isEmpty()) return
        val screen = screenKey
        val stack = ScreenStackHolder.screenStack
        stack.update {
            val stackValue = it
            stackValue.filter { it != screen }
        }
    }
}
