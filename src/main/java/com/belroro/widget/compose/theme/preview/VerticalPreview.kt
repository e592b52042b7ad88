/*
 * Three previews: a 300dp by 2000dp tall portrait strip, plus the Devices.PIXEL_4 and
 * Devices.PIXEL specs.
 */
package com.belroro.widget.compose.theme.preview

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Resizable (Pti)", device = "spec:width=300dp,height=2000dp,orientation=portrait")
@Preview(name = "Pixel 4", device = Devices.PIXEL_4)
@Preview(name = "Pixel 4", device = Devices.PIXEL)
@Retention(AnnotationRetention.RUNTIME)
annotation class VerticalPreview
