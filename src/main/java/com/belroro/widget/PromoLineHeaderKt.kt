/*
 * Shows header text on one italic line. If that line overflows, it switches to up to two lines in
 * regular style. A preview is included. JvmName fixes the Java class name for these top-level
 * functions.
 */
@file:JvmName("PromoLineHeaderKt")

package com.belroro.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.R
import com.belroro.widget.compose.theme.italic
import com.belroro.widget.compose.theme.regular
import kotlin.text.Typography

@Composable
fun HeaderText(
    text: String,
    modifier: Modifier = Modifier
) {
    // Starts at 1 and is remembered across recompositions. It is never reset when text changes, so
    // once it reaches 2 it stays there.
    val maxLines = remember { mutableIntStateOf(1) }
    // keyed by the line count so the text is laid out afresh when it switches to two lines
    key(maxLines.intValue) {
        // Example: long text laid out at one line reports overflow, so maxLines becomes 2. The key
        // changes and the text is laid out again in regular style. It is ellipsized if it still
        // overflows. The <= 1 guard then stops further changes.
        Text(
            text = text,
            modifier = modifier,
            style = if(maxLines.intValue == 1) Typography.italic() else Typography.regular(),
            maxLines = maxLines.intValue,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { if(maxLines.intValue <= 1) maxLines.intValue = if(it.didOverflowHeight) 2 else 1 }
        )
    }
}

@Preview(name = "Header text", showBackground = true)
@Composable
private fun HeaderTextPreview() {
    // Preview with top padding taken from a dimension resource.
    HeaderText(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.field_spacer_without_label)),
        text = "header header header"
    )
}
