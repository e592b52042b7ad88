/*
 * An empty stable type whose companion object can carry extensions.
 */
package com.belroro.widget.compose.media

import androidx.compose.runtime.Stable
import androidx.media3.common.util.UnstableApi

@Stable
@UnstableApi
class ControllerState {
    companion object
}
