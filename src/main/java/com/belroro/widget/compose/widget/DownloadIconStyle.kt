/*
 * Holds colours for a download icon and its menu. DEFAULT leaves both unspecified.
 */
package com.belroro.widget.compose.widget

import androidx.compose.ui.graphics.Color

data class DownloadIconStyle(
    val menuBackground: Color,
    val iconColor: Color
) {
    companion object { val DEFAULT = DownloadIconStyle(Color.Unspecified, Color.Unspecified) }
}
