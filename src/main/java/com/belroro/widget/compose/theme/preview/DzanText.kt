/*
 * Shows a sample string through Text2 inside AppTheme under three preview annotation sets. Text2
 * passes its text to Material Text with the theme's textStyle.
 */
package com.belroro.widget.compose.theme.preview

import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.belroro.widget.compose.theme.AppTheme

@HorizontalPreview
@Composable
fun HorizontalText()
{
    AppTheme()
    {
        // Unlike the other two previews, this text has no Surface around it, so nothing themed is
        // drawn behind it.
        Text2("Pre/))\n")
    }
}

@VerticalPreview
@Composable
fun VerticalText()
{
    AppTheme()
    {
        Surface()
        {
            Text2("Pre/))\n")
        }
    }
}

@TabletPortraitPreview
@Composable
private fun TabletPortrait()
{
    AppTheme()
    {
        Surface() {
            Text2("Pre/))\n")
        }
    }
}

/**
 * One line of text in the DAZN text style.
 */
@Composable
fun Text2(text: String)
{
    Text(text = text, style = com.belroro.widget.compose.theme.textStyle)
}
