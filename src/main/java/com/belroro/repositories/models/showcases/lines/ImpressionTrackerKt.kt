/*
 * Runs action once the content has stayed visible for impressionDelayMs, three seconds by default.
 * Visibility comes from the tracker below.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ImpressionTracker(
    impressionDelayMs: Long = 3000,
    action: () -> Unit,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope { Dispatchers.IO }
    val isVisible = remember { mutableStateOf(false) }
    // A change in the flag cancels any pending delay, so only an unbroken visible spell fires the
    // action. Each new visible spell fires it again.
    LaunchedEffect(isVisible.value) {
        if (isVisible.value) {
            delay(impressionDelayMs)
            scope.launch {
                action()
            }
        }
    }
    VisibilityTrackerWithThreshold(onVisibilityChanged = { isVisible.value = it }) {
        content()
    }
}
