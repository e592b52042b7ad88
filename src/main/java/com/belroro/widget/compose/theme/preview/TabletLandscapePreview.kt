/*
 * A single preview on Devices.PIXEL_C with a backgroundColor set, used by FullLandscape in
 * Text.kt.
 */
package com.belroro.widget.compose.theme.preview

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Large Tablet (Pltl)", device = Devices.PIXEL_C, backgroundColor = 0XFFEEEEEE)
@Retention(AnnotationRetention.RUNTIME)
annotation class TabletLandscapePreview
