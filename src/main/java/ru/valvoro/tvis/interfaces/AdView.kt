/*
 * A contract for an ad view that applies content with settings, can suspend until a minimal
 * duration passes, and exposes a multicast of AdViewListener instances. It releases its resources
 * on release.
 */
package ru.valvoro.tvis.interfaces

import ru.valvoro.core.MulticastDelegate
import ru.valvoro.tvis.settings.ComplexSettings
import ru.valvoro.tvis.views.AdViewListener

interface AdView {
    fun applySettings(content: Any?, settings: ComplexSettings)

    suspend fun awaitDuration(minimalDuration: Long)

    val multicast: MulticastDelegate<AdViewListener>

    fun release()
}
