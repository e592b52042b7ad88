/*
 * Holds one shared cookie manager that accepts cookies only from the original server.
 */
package ru.welsavia.channelone.tv1player.player

import java.net.CookieManager
import java.net.CookiePolicy

internal object DefaultValues {

    val cookieManager: CookieManager? = CookieManager().apply {
        setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    }
}
