/*
 * One preview on a 300dp by 300dp portrait canvas, applied by annotating a composable.
 */
package com.belroro.widget.compose.theme.preview

import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Resizable (Pti)", device = "spec:width=300dp,height=300dp,orientation=portrait")
@Retention(AnnotationRetention.RUNTIME)
annotation class PhonePreview
