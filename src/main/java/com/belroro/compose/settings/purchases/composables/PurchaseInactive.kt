/*
 * Renders an inactive purchase as a clickable card with a fixed aspect ratio, showing a drawable
 * chosen by orientation. Entries flagged isRoot get a capitalized heading above the card.
 * LocalDeviceConfig decides three remembered values: the card's ratio, which asset variant
 * supplies the image's content description, and which drawable is drawn. Taps anywhere on the card
 * forward the rendered entity to onClick.
 */
package com.belroro.compose.settings.purchases.composables

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belroro.entity.PurchaseEntity
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.labelStyle
import kotlin.text.Typography

/**
 * There is no index parameter, so every heading in this variant gets the same spacing.
 */
@Composable
internal fun PurchaseInactive(
    item: PurchaseEntity,
    onClick: (PurchaseEntity) -> Unit,
    modifier: Modifier = Modifier,
) {
    val assets = item.assets
    // isPhone and isLandscape only feed the remember blocks below, which have no keys, so their
    // values are captured at first composition and kept while this call stays in the composition.
    val isPhone = LocalDeviceConfig.current.isPhone
    val isLandscape = LocalDeviceConfig.current.isLandscape
    val rRounded = dimensionResource(R.dimen.rounded_corner_4)
    val shape = RoundedCornerShape(rRounded)

    // Wider cards on tablets in landscape.
    val amountRatio = remember {
        // aspectRatio is width divided by height: at 2.5 a 500dp-wide card is 200dp tall, while at
        // 0.95 a 200dp-wide card is about 210dp tall, slightly taller than wide.
        mutableFloatStateOf(
            if (!isPhone && isLandscape) {
                2.5f
            } else {
                0.95f
            }
        )
    }

    // Only the string form of the chosen asset is used, as the image's content description;
    // landscape picks hContent on phones and tablets alike.
    val logo = remember {
        mutableStateOf(
            if (isLandscape) {
                assets.hContent
            } else {
                assets.vContent
            }
        )
    }
    // Holds a drawable resource id for the image: landscape uses the primary background, portrait
    // the selector.
    val button = remember {
        mutableIntStateOf(
            if (isLandscape) {
                R.drawable.bg_full_rounded_primary
            } else {
                R.drawable.bg_full_rounded_selector
            }
        )
    }

    // Unlike the active variant, the caller's modifier sizes this outer column, and the card
    // inside always fills its width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            if (item.isRoot) {
                // The heading has a bottom gap rather than a top gap, so the space above it
                // depends on the surrounding list.
                Text(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.margin_8))
                        .align(Alignment.CenterHorizontally),
                    text = (item.type).PurchaseTypeText().capitalize(Locale.current),
                    color = TextColor,
                    maxLines = 1,
                    overflow = TextOverflow.Clip,
                    style = Typography.labelStyle
                )
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio = amountRatio.floatValue),
                shape = shape,
                backgroundColor = Color.Unspecified,
                elevation = 0.dp,
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { onClick.invoke(item) },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {
                            Image(
                                painter = painterResource(id = button.intValue),
                                contentDescription = logo.value.toString()
                            )
                        }
                    )
                }
            )
        },
    )
}
