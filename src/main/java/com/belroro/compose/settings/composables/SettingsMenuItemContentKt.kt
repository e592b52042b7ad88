/*
 * Draws one settings menu row with a title, an optional icon beside it and a description line
 * under them. The isSelected flag switches the background, title and icon between the selected and
 * normal theme colours, and it hides the description. The whole row is clickable with a ripple;
 * when onClick is null, an empty handler is passed instead, so a tap does nothing.
 */
package com.belroro.compose.settings.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.belroro.widget.compose.theme.ItemBackgroundColor
import com.belroro.widget.compose.theme.ItemTextColor
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.SelectedItemBackgroundColor
import com.belroro.widget.compose.theme.SelectedItemTextColor
import com.belroro.widget.compose.theme.descriptionStyle
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import kotlin.text.Typography

@Composable
fun SettingsMenuItem(
    title: String,
    description: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int? = null,
    onClick: (() -> Unit)? = null,
) {
    // The colour state is remembered with isSelected as its key. A change in selection builds new
    // state with the other colour, while recompositions with the same flag reuse the stored value.
    val backgroundColor = remember(isSelected) {
        mutableStateOf(if (isSelected) SelectedItemBackgroundColor else ItemBackgroundColor)
    }
    // This one colour tints both the title and the icon, so the two always match for a given
    // selection.
    val textColor = remember(isSelected) {
        mutableStateOf(if (isSelected) SelectedItemTextColor else ItemTextColor)
    }

    // Item height, paddings, spacing and icon size come from dimension resources.
    Column(
        modifier = modifier
            .height(dimensionResource(2131166023))
            .fillMaxWidth()
            .background(backgroundColor.value, RectangleShape)
            .padding(horizontal = dimensionResource(2131166014), vertical = dimensionResource(2131166029))
            .clickableRippleBounds(onClick = onClick ?: {}),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The gap between the title and the icon reuses the same dimension as the row's vertical
        // padding.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131166029)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                style = Typography.titleStyle.copy(color = textColor.value)
            )
            // The icon is drawn only when a resource id is given; inside run, this is that id. Its
            // null content description marks it as decorative for accessibility.
            iconResId?.run {
                Image(
                    painter = painterResource(this),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(2131165582)),
                    colorFilter = ColorFilter.tint(textColor.value)
                )
            }
        }
        // A selected row shows only the title line, which the centred column places in the middle
        // of the fixed row height.
        if (!isSelected) {
            Text(text = description, color = SecondaryTextColor, style = Typography.descriptionStyle)
        }
    }
}
