/*
 * Lays out a list of purchasable products as cards: stacked in a rounded column on tablets and
 * side by side in a row elsewhere. ProductsResponsive picks the layout. While the list is empty,
 * each layout shows a skeleton placeholder instead. Otherwise each layout chooses a card per item
 * from its licenseType, so subscriptions get one kind of card and rent or forever licenses
 * another, while any other license type draws nothing.
 */
package com.belroro.widget.compose.widget.multiproduct

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource

import com.belroro.repositories.models.HboProductItem
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.surfaceColor

/**
 * Vertical layout: the Box is clipped before its background and padding are applied. The surface
 * fill therefore takes the rounded shape, and the padding sits inside it, with a top inset that
 * differs from the bottom and sides.
 */
@Composable
fun ProductColumn(
    modifier: Modifier,
    list: List<HboProductItem>,
    onItemClick: (HboProductItem) -> Unit
) {
    if (list.isEmpty()) {
        ProductSkeleton(modifier = modifier)
    } else {
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.hbo_global_radius_m)))
                .background(color = surfaceColor, shape = RectangleShape)
                .padding(bottom = dimensionResource(R.dimen.link_menu_space))
                .padding(top = dimensionResource(R.dimen.text_field_additional_text_start_margin))
                .padding(horizontal = dimensionResource(R.dimen.link_menu_space))
        ) {
            // Cards are centred and separated by link_menu_space. Skipped license types emit
            // nothing, so they add no extra gap.
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.link_menu_space)
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                list.forEach {
                    when (it.licenseType) {
                        LicenseType.SUBSCRIPTION -> subscriptionBigCard(it, onItemClick)
                        LicenseType.RENT, LicenseType.FOREVER -> ProductCard(
                            model = it, onCardClick = onItemClick,
                        )

                        else -> Unit
                    }
                }
            }
        }
    }
}

/**
 * Tablets get the column and every other device gets the row. Both layouts receive the same
 * modifier, list and callback.
 */
@Composable
fun ProductsResponsive(modifier: Modifier, items: List<HboProductItem>, onItemClick: (HboProductItem) -> Unit) {
    if (LocalDeviceConfig.current.isTablet) {
        ProductColumn(modifier = modifier, list = items, onItemClick = onItemClick)
    } else {
        ProductRow(modifier = modifier, list = items, onItemClick = onItemClick)
    }
}

@Composable
fun ProductRow(
    modifier: Modifier,
    list: List<HboProductItem>,
    onItemClick: (HboProductItem) -> Unit
) {
    if (list.isEmpty()) {
        BarsSkeleton(modifier = modifier)
    } else {
        // IntrinsicSize.Max sizes the row to its tallest card. Each card's fillMaxHeight then
        // stretches it to that height, so every cell is the same height.
        Row(
            modifier = modifier
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.link_menu_space))
        ) {
            // Each card that is shown has weight 1, so the cards split the width left after
            // spacing equally; with three cards, each gets a third. Items with another license
            // type emit no cell, so the remaining cards share that width.
            list.forEach { product ->
                when (product.licenseType) {
                    LicenseType.SUBSCRIPTION -> SubscriptionSmallCard(
                        product,
                        onItemClick,
                        Modifier
                            .weight(1f)
                            .fillMaxHeight(1f),
                    )

                    LicenseType.RENT, LicenseType.FOREVER -> smallProductCard(
                        product, onItemClick,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(1f),
                    )

                    else -> Unit
                }
            }
        }
    }
}
