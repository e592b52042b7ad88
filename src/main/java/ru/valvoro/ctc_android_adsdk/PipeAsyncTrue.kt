/*
 * A VAST predicate that accepts every input.
 */
package ru.valvoro.ctc_android_adsdk

import ru.valvoro.models.VAST

class PipeAsyncTrue: suspend (VAST) -> Boolean {

    override suspend fun invoke(vastContent: VAST): Boolean = true
}
