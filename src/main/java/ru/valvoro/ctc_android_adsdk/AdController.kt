/*
 * Extends PlayerListener, adding nothing except an empty companion object.
 */
package ru.valvoro.ctc_android_adsdk

import ru.valvoro.interfaces.PlayerListener

public interface AdController : PlayerListener {
    public companion object
}
