/*
 * MutableInteractionSource that discards every interaction: interactions is always empty, emit
 * ignores its argument and tryEmit reports success, so indications never observe a press.
 */
package com.belroro.widget.compose.widget.utils

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction>
        get() = emptyFlow()

    override suspend fun emit(interaction: Interaction) {
    }

    override fun tryEmit(interaction: Interaction): Boolean {
        return true
    }
}
