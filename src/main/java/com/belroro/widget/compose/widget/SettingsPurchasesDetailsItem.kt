/*
 * Shows a purchase detail as a title above a subtitle in a full-width column, with small vertical
 * padding and a 2 dp gap. The subtitle is drawn in the secondary text color and caption style and
 * is cut to one line.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belroro.widget.R
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.captionStyle
import com.belroro.widget.compose.theme.secondaryTextColor

@Composable
fun SettingsPurchasesDetailsItem(title: String, subtitle: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its own size or padding apply outside the padding and
    // full width added here.
    Column(
            modifier = modifier
                    .padding(vertical = dimensionResource(id = R.dimen.padding_small))
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, modifier = Modifier.fillMaxWidth(), style = Typography.bodyStyle())
        // The subtitle stops at one line with an ellipsis, while the title above has no line limit
        // and wraps.
        Text(text = subtitle, modifier = Modifier.fillMaxWidth(), color = secondaryTextColor, maxLines = 1, overflow = TextOverflow.Ellipsis, style = Typography.captionStyle())
    }
}
