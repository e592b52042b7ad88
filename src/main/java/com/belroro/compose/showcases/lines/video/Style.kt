/*
 * Exposes, within composition only, the large-screen flag from the current LocalDeviceConfig.
 */
package com.belroro.compose.showcases.lines.video

import androidx.compose.runtime.Composable
import com.belroro.widget.compose.theme.LocalDeviceConfig

internal object Style {

    @Composable
    fun isLargeScreen(): Boolean =
        LocalDeviceConfig.current.isLargeScreen

}
