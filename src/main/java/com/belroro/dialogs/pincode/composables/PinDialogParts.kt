/*
 * Lays out a PIN dialog page as a horizontally centred column. It shows an optional headline
 * title, a secondary text and an error line, each only when not blank, followed by the caller's
 * content. PinDialogNote draws a standalone secondary line in the same style as the page text.
 */
package com.belroro.dialogs.pincode.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.ErrorColor
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.bodyMedium
import com.belroro.widget.compose.theme.headlineMedium
import kotlin.text.Typography

/**
 * Shared layout of the PIN dialog's pages: a centred column, narrower on tablets, with a title, an
 * optional text and an optional error line over the page's own content.
 */
@Composable
internal fun PinDialogPage(
    modifier: Modifier,
    title: String,
    text: String = "",
    error: String = "",
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Blank strings, whether empty or whitespace only, are skipped entirely, so the default ""
        // arguments add neither an empty Text nor its padding.
        if (title.isNotBlank()) {
            Text(
                text = title,
                style = Typography.headlineMedium.copy(color = TextColor),
                textAlign = TextAlign.Center
            )
        }
        if (text.isNotBlank()) {
            Text(
                text = text,
                modifier = Modifier.padding(top = 12.dp),
                style = Typography.bodyMedium.copy(color = SecondaryTextColor),
                textAlign = TextAlign.Center
            )
        }
        // The error gets a smaller top gap than the text (8.dp against 12.dp). When the text is
        // blank, the error sits 8.dp under the title.
        if (error.isNotBlank()) {
            Text(
                text = error,
                modifier = Modifier.padding(top = 8.dp),
                style = Typography.bodyMedium.copy(color = ErrorColor),
                textAlign = TextAlign.Center
            )
        }
        // Page content comes last and runs in ColumnScope, so it inherits the centred alignment
        // and the column's 24.dp horizontal padding.
        content()
    }
}

/** A secondary note under a page's text; nothing when blank. */
@Composable
internal fun PinDialogNote(text: String) {
    // Returns before emitting anything, so a blank note takes no space, not even its 12.dp top
    // padding.
    if (text.isBlank()) return
    Text(
        text = text,
        modifier = Modifier.padding(top = 12.dp),
        style = Typography.bodyMedium.copy(color = SecondaryTextColor),
        textAlign = TextAlign.Center
    )
}
