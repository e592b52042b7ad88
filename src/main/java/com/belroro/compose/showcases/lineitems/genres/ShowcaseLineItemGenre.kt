/*
 * Shows one genre-line item in one of two ways. An empty model becomes a translucent placeholder
 * box. A filled model becomes a StackLayout tinted with the model's background color, and it is
 * clickable only when a callback is given.
 */
package com.belroro.compose.showcases.lineitems.genres

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGenre
import com.belroro.widget.compose.theme.PlaceholderColor
import com.belroro.widget.compose.widget.layouts.StackLayout
import com.belroro.widget.compose.widget.utils.TopClippedShape

@Composable
fun ShowcaseLineItemGenre(
    model: ShowcaseLineItemGenre,
    modifier: Modifier,
    onClick: ((ShowcaseLineItemGenre) -> Unit)?,
) {

    // The placeholder branch never attaches onClick, so empty items cannot be tapped even when a
    // callback exists.
    when(model.isEmpty()) {
        true -> Box(
            modifier = modifier
                .clip(shape= TopClippedShape(2))
                .background(PlaceholderColor.copy(alpha = 0.8f), RectangleShape))
        // When onClick is null the modifier is used unchanged, so the item gets no click handling
        // at all.
        false -> StackLayout(modifier = if (onClick != null) modifier.clickable { onClick(model) } else modifier, color = model.backgroundColor) {

        }
    }
}
