/*
 * Bundles twelve @Preview entries into one annotation, so a composable marked with
 * GeneralPreviewAnnotations is rendered once for each listed device: Devices constants, custom
 * spec strings and the AndroidxPhone spec.
 */
package com.belroro.widget.compose.theme.preview

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/** A foldable phone, unfolded. */
const val AndroidxPhone = "spec:width=673dp,height=841dp"

/**
 * The last two entries share the AndroidxPhone constant, with the landscape entry using it as its
 * spec parent, so changing the constant changes both previews.
 */
@Preview(name = "Pixel 4", device = Devices.PIXEL_4)
@Preview(name = "Resizable (Pti) Narrow", device = "spec:width=411dp,height=1000dp,orientation=portrait")
@Preview(name = "Resizable (Pti) Square", device = "spec:width=411dp,height=891dp,orientation=portrait")
@Preview(name = "Resizable (Pti) Medium", device = "spec:width=653dp,height=1000dp,orientation=portrait")
@Preview(name = "Resizable (Pti)", device = "spec:width=1560dp,height=1000dp,orientation=portrait")
@Preview(name = "Resizable (Ptl)", device = "spec:width=2000dp,height=1000dp,orientation=landscape")
@Preview(name = "Large Tablet (Plti)", device = Devices.PIXEL_C)
@Preview(name = "Large Tablet (Pltl)", device = Devices.PIXEL_C, backgroundColor = 0XFFEEEEEE)
@Preview(name = "Pixel 3a XL", device = Devices.PIXEL_3A_XL)
@Preview(name = "Pixel XL", device = Devices.PIXEL_XL)
@Preview(name = "Android X Pro - Foldable - Portrait", device = AndroidxPhone)
@Preview(name = "Android X Pro - Foldable - Landscape ", device = "spec:parent=$AndroidxPhone,orientation=landscape")
@Retention(AnnotationRetention.RUNTIME)
annotation class GeneralPreviewAnnotations
