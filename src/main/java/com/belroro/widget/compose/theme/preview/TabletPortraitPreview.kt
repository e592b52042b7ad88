/*
 * A single preview on Devices.PIXEL_C with default settings, used by both private TabletPortrait
 * previews.
 */
package com.belroro.widget.compose.theme.preview

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Large Tablet (Plti)", device = Devices.PIXEL_C)
@Retention(AnnotationRetention.RUNTIME)
annotation class TabletPortraitPreview
