/*
 * Draws one TV catalogue group as an upper-cased title above a horizontally scrolling row of
 * items. If the group has no items, it draws a grey skeleton instead: a title-sized block over six
 * empty items. CatalogueTvGroup checks for emptiness first and hands that case to
 * CatalogueTvPlaceholder. Both layouts use the same padding dimensions, so the skeleton lines up
 * with the real row.
 */
package com.belroro.compose.catalogue.tv.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource

import com.belroro.entity.CatalogueTvEntity
import com.belroro.widget.compose.theme.groupTitle
import com.belroro.widget.compose.theme.placeholderColor

import java.util.Locale

import kotlin.text.Typography



@Composable
fun CatalogueTvGroup(
    model: CatalogueTvEntity,
    onItemClick: (CatalogueTvEntity, Int) -> Unit,
    modifier: Modifier
) {
    // The function returns right after the placeholder, so everything below runs only when
    // model.items has at least one entry.
    if (model.items.isEmpty()) {
        CatalogueTvPlaceholder(
            modifier = modifier
        )
        return
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because of the early return, the isEmpty branch is never taken here. The title always
        // comes from the first item's channelGroup, not from model.title, and is upper-cased with
        // the device's default locale.
        Text(
            text = if (model.items.isEmpty())
                model.title.uppercase(Locale.getDefault())
            else
                model.items.first().channelGroup.title.uppercase(Locale.getDefault()),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.catalogue_tv_padding_1)),
            style = Typography.groupTitle
        )

        // The horizontal content padding insets the first and last items while the row can still
        // scroll to its edges. spacedBy adds gaps only between items.
        LazyRow(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.catalogue_tv_padding_1)),
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.catalogue_tv_padding_1)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.catalogue_tv_padding_2))
        ) {
            // The index is the item's position in model.items and is reported with the item on
            // click. For example, tapping the third tile calls onItemClick(item, 2).
            itemsIndexed(
                items = model.items,
            ) { index, item ->
                CatalogueTvItem(
                    model = item,
                    onClick = { onItemClick(item, index) }
                )
            }
        }
    }
}

/**
 * Shown for an empty group and takes the caller's modifier, so it fills the same slot as the real
 * group.
 */
@Composable
fun CatalogueTvPlaceholder(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Stands in for the title. The padding comes before the background, so the bottom
        // catalogue_tv_padding_2 of the content_height_half box is left unpainted.
        Box(
            modifier = Modifier
                .width(dimensionResource(R.dimen.content_height))
                .height(dimensionResource(R.dimen.content_height_half))
                .padding(bottom = dimensionResource(R.dimen.catalogue_tv_padding_2))
                .background(
                    color = placeholderColor,
                    shape = RectangleShape
                )
        )

        // A plain Row rather than a LazyRow, since it always holds the same small number of tiles.
        Row(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.catalogue_tv_padding_1)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.catalogue_tv_padding_2)),
            verticalAlignment = Alignment.Top
        ) {
            // Six EMPTY entities are drawn without an onClick argument, so these skeleton tiles
            // get no click handler from here.
            repeat(6) {
                CatalogueTvItem(model = CatalogueTvEntity.EMPTY)
            }
        }
    }
}
