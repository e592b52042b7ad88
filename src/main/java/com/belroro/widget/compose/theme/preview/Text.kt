/*
 * Renders one blue, outlined "Preview" label centered on a black full-size box under the phone,
 * tablet portrait and tablet landscape annotations. All three previews call the same private
 * text() inside AppTheme, so a layout change there reaches every device.
 */
package com.belroro.widget.compose.theme.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belroro.widget.compose.theme.AppTheme

@PhonePreview
@Composable
fun PhonePreviewText()
{
    AppTheme()
    {
        text()
    }
}

/**
 * TabletPortrait is private to this file, so it does not clash with the function of the same name
 * in DzanText.kt.
 */
@TabletPortraitPreview
@Composable
private fun TabletPortrait()
{
    AppTheme()
    {
        text()
    }
}

@TabletLandscapePreview
@Composable
fun FullLandscape()
{
    AppTheme()
    {
        text()
    }
}

@Composable
private fun text()
{
    Box(modifier = Modifier
        .fillMaxSize(1.0f)
        .background(Color.Black), contentAlignment = Alignment.Center) {
        Column() {
            // The border comes before the padding, so the rounded outline is drawn at the outer
            // edge with the 15dp padding inside it, and fontSize overrides the colour-only
            // TextStyle.
            Text(
                text = "Preview",
                style = TextStyle(Color.Blue),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .border(2.dp, Color.Blue, RoundedCornerShape(15.dp))
                    .padding(all = 15.dp),
                fontSize = 30.sp,
            )
            // The 20dp spacer adds height below the label, and because the Column is centered, the
            // label sits 10dp above the center.
            Spacer(modifier = Modifier.height(20.dp))

        }
    }
}
