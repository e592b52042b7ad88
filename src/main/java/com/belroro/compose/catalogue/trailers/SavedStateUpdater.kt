/*
 * Function object that writes each reported playback triple into a Compose mutable state,
 * replacing any earlier one.
 */
package com.belroro.compose.catalogue.trailers

import androidx.compose.runtime.MutableState

class SavedStateUpdater(
    private val mutableState: MutableState<Triple<String, Int, Long>?>,
) : (Triple<String, Int, Long>) -> Unit {
    override fun invoke(value: Triple<String, Int, Long>) {
        mutableState.value = value
    }
}
