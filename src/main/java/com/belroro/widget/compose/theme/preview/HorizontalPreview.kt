/*
 * Three previews in one annotation: a 2000dp by 100dp landscape strip, and Devices.PIXEL_4 in
 * portrait and, through a spec parent, in landscape.
 */
package com.belroro.widget.compose.theme.preview

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Resizable (Pti)", device = "spec:width=2000dp,height=100dp,orientation=landscape")
@Preview(name = "Pixel 4", device = Devices.PIXEL_4)
@Preview(name = "Pixel 4", device = "spec:parent=pixel_4,orientation=landscape")
@Retention(AnnotationRetention.RUNTIME)
annotation class HorizontalPreview
