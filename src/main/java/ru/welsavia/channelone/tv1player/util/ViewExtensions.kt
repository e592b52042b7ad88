package ru.welsavia.channelone.tv1player.util

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Makes the view visible. */
internal fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
internal fun View.hide() {
    visibility = View.GONE
}

/** Same as show, for views in list items. */
internal fun View.showView() = show()

/** Same as hide, for views in list items. */
internal fun View.hideView() = hide()

/** Logs the string as a debug line of the SDK log. */
internal fun String.log() = Loggi.d(this)

/** Logs the string as a warning of the SDK log. */
internal fun String.warn() = Loggi.w { this }

/**
 * Collects the flow in the given lifecycle scope, so collection stops with the lifecycle.
 */
internal fun <T> Flow<T>.collectOnLifecycle(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch {
        collect { action(it) }
    }

/** Same as show, as the controls views name it. */
internal fun View.makeVisible() = show()

/** Same as hide, as the controls views name it. */
internal fun View.makeGone() = hide()
