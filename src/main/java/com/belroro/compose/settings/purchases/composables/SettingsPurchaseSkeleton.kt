/*
 * Draws a grey placeholder card for one purchase: an optional lowercase type label on top, then a
 * rounded, translucent card holding two columns of fixed-size rounded bars. PurchaseSkeleton reads
 * the device config to pick the card's width-to-height ratio and its side padding. It passes one
 * remembered corner shape to every SkeletonBlock, so the bars share the card's corner radius.
 * SkeletonBlock is the only drawing primitive, and the caller lays out every bar with plain dp
 * numbers.
 */
package com.belroro.compose.settings.purchases.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.entity.PurchaseEntity
import com.belroro.widget.compose.theme.CardBackgroundColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.labelStyle
import kotlin.text.Typography

@Composable
internal fun PurchaseSkeleton(item: PurchaseEntity, modifier: Modifier) {
    val cornerSize = dimensionResource(R.dimen.settings_purchases_corner)
    // The shape is built once per composition and reused by all seven bars below.
    val corner = remember { RoundedCornerShape(cornerSize) }
    val isLandscapePhone = LocalDeviceConfig.current.isLandscapePhone
    val isTablet = LocalDeviceConfig.current.isTablet

    // Portrait tablets get a wider card than phones
    val backgroundRatio = remember {
        // This value becomes the card's aspectRatio, so height = width / ratio. On a 500dp-wide
        // card, 2.5 gives a card 200dp tall and 0.95 gives one about 526dp tall. The state is
        // remembered without keys, so the ratio is chosen once, on first composition.
        mutableFloatStateOf(if (!isLandscapePhone && isTablet) 2.5f else 0.95f)
    }

    // The top padding uses the same size_9_5 dimension that the list applies above inactive
    // purchases, so skeletons and real entries start at the same offset.
    Column(
            modifier = modifier.padding(top = dimensionResource(id = R.dimen.size_9_5))
                    .fillMaxWidth()
                    .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
    ) {
        // The label is drawn only for root items. Its text is the item type's text in lowercase
        // for the current locale, clipped to a single line.
        if (item.isRoot) {
            Text(
                    text = item.type.PurchaseTypeText().toLowerCase(Locale.current),
                    style = Typography.labelStyle(),
                    color = SecondaryTextColor,
                    modifier = Modifier
                            .padding(bottom = dimensionResource(id = R.dimen.size_2))
                            .align(Alignment.CenterHorizontally),
                    overflow = TextOverflow.Clip,
                    maxLines = 1,
            )
        }
        // The card fills the width and takes its height from the aspect ratio. Zero elevation and
        // a background at 60% alpha keep it flat and translucent. Inside, a Row puts sidePadding
        // on both edges (24dp on landscape phones, 16dp otherwise) and splits the remaining width
        // evenly between two weighted columns.
        Card(
                modifier = Modifier.fillMaxWidth().aspectRatio(backgroundRatio.floatValue),
                shape = RoundedCornerShape(dimensionResource(R.dimen.settings_purchases_corner)),
                elevation = 0.dp,
                backgroundColor = CardBackgroundColor.copy(alpha = 0.6f),
                content = {
                    val sidePadding = if (isLandscapePhone) 24.dp else 16.dp
                    Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.fillMaxSize(),
                            content = {
                                Spacer(modifier = Modifier.width(sidePadding))
                                Column(
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.Start,
                                        modifier = Modifier.weight(1f),
                                ) {
                                    // The left column stacks four bars separated by spacers.
                                    // Including the spacers it is 181dp tall
                                    // (24+35+24+22+12+18+24+22), and the Row centres it vertically
                                    // in the card.
                                    Spacer(modifier = Modifier.height(24.dp))
                                    SkeletonBlock(220f, 35f, color = SecondaryTextColor, corner)
                                    Spacer(modifier = Modifier.height(24.dp))
                                    SkeletonBlock(190f, 22f, color = SecondaryTextColor, corner)
                                    Spacer(modifier = Modifier.height(12.dp))
                                    SkeletonBlock(60f, 18f, color = SecondaryTextColor, corner)
                                    Spacer(modifier = Modifier.height(24.dp))
                                    SkeletonBlock(170f, 22f, color = SecondaryTextColor, corner)
                                }
                                Column(
                                        verticalArrangement = Arrangement.SpaceAround,
                                        horizontalAlignment = Alignment.End,
                                        modifier = Modifier.weight(1f),
                                ) {
                                    // The right column holds three bars and is 139dp tall with its
                                    // spacers. It is aligned to the end, so its bars sit against
                                    // the right-hand padding and mirror the left column.
                                    Spacer(modifier = Modifier.height(24.dp))
                                    SkeletonBlock(60f, 35f, color = SecondaryTextColor, corner)
                                    Spacer(modifier = Modifier.height(24.dp))
                                    SkeletonBlock(110f, 22f, color = SecondaryTextColor, corner)
                                    Spacer(modifier = Modifier.height(12.dp))
                                    SkeletonBlock(70f, 22f, color = SecondaryTextColor, corner)
                                }
                                Spacer(modifier = Modifier.width(sidePadding))
                            },
                    )
                },
        )
    }
}

/**
 * Draws one solid bar of the given width and height in dp. Clip comes before background so the
 * colour is painted only inside the shape; in the reverse order the corners would show as square.
 */
@Composable
internal fun SkeletonBlock(
        width: Float,
        height: Float,
        color: Color,
        shape: Shape,
        modifier: Modifier = Modifier,
) = Box(modifier = modifier.width(width.dp).height(height.dp).clip(shape).background(color))
