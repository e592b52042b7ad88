/*
 * Renders a promo banner for family and kids profiles in Compose, or nothing when the state says
 * it is hidden. The public entry unwraps the observed state and defaults a null modifier, then
 * hands off to a private overload. That overload reads the device configuration and picks one of
 * three layouts: tablet, normal DPI, or a fallback. Every layout shows the image, title,
 * description and a button. Each button reports OnSubmit through the same action callback, and the
 * tablet layout also makes the whole card tappable.
 */
package com.belroro.compose.kids.banner.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belroro.compose.kids.banner.KidsBannerScreenActions
import com.belroro.compose.kids.banner.KidsBannerScreenState
import com.belroro.widget.compose.theme.Gray01
import com.belroro.widget.compose.theme.Gray03
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.broadRegular
import com.belroro.widget.compose.theme.hollywoodRegular
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.buttons.ExtendedPrimaryButton

import kotlin.text.Typography

const val defaultIndex = 0

// Sample state with placeholder content
private val kidsBannerScreenState = KidsBannerScreenState(
    isVisible = true,
    title = "Смотрите всей семьей",
    backgroundImg = "https://images.example/trim/{SIZE}/_stor_/cms/showcases-showcaselineasset/2/9f/9d1101f2c45ce53f2ead40247bc2629f-364-e279d45ed3fa4dfea107c48cf8636752.png",
    description = "Создайте до 5 профилей для семьи и друзей, разделяйте избранное и историю просмотра, "
                        + "включите детский профиль без доступа к взрослому контенту",
    buttonText = "Создать детский профиль"
)

/**
 * Public entry point, which takes the state holder rather than a plain value so that the read
 * happens inside this composable.
 */
@Composable
fun KidsBannerContent(
    modifier: Modifier?,
    onAction: (KidsBannerScreenActions) -> Unit,
    state: State<KidsBannerScreenState>
) {
    // Reading state.value here makes this scope recompose on each new banner state, and a null
    // modifier falls back to the empty Modifier. The positional arguments match the private
    // overload, not this function, so there is no recursion.
    KidsBannerContent(state.value, onAction, modifier ?: Modifier)
}

@Composable
private fun KidsBannerContent(
    state: KidsBannerScreenState,
    actions: (KidsBannerScreenActions) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both flags come from a composition local, so a change in the provided device configuration
    // recomposes the banner and may switch its layout.
    val isDeviceNormalDpi = LocalDeviceConfig.current.isDeviceNormalDpi
    val isDeviceTablet = LocalDeviceConfig.current.isDeviceTablet
    // When the banner is hidden nothing is emitted, not even the Surface, so the banner takes no
    // space and the modifier is unused.
    if (state.isVisible) {
        Surface(
            modifier = modifier
        ) {
            // The banner layout depends on the device configuration
            when {
                // The branch order decides the layout when both flags are set. With tablet true
                // and normal DPI true, the tablet layout wins. With tablet false and normal DPI
                // true, renderImage is used. With both false, renderBackground is used.
                isDeviceTablet -> renderContent(state, name = actions)
                isDeviceNormalDpi -> renderImage(state, renderContent = actions)
                else -> renderBackground(state, renderContent = actions)
            }
        }
    }
}

/**
 * Tablet layout, in which the card is only a backdrop drawn under a separate column that holds the
 * content.
 */
@Composable
private fun renderContent(
    state: KidsBannerScreenState,
    name: (KidsBannerScreenActions) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // matchParentSize does not take part in sizing the Box, so the card takes whatever height
        // the Column gives the Box. The top padding then lowers the card's upper edge while the
        // column content keeps its place.
        Card(
            modifier = Modifier
                .padding(top = dimensionResource(2131166014))
                .fillMaxWidth()
                .matchParentSize(),
            shape = RoundedCornerShape(dimensionResource(2131165337)),
            backgroundColor = Gray01,
            border = BorderStroke(dimensionResource(2131165612), Gray03)
        ) {
            // The whole card is tappable and sends the same action as the button.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { name(KidsBannerScreenActions.OnSubmit) }
            )
        }

        // The Column has no size modifier, so it wraps its children and sets the Box height. Being
        // placed after the Card, it is drawn above it.
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UrlImage(
                url = state.backgroundImg,
                modifier = Modifier
                    .size(dimensionResource(2131165599)),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillWidth,
                by = LoadImageBy.WIDTH
            )
            Text(
                text = state.title,
                modifier = Modifier
                    .padding(top = dimensionResource(2131166007))
                    .padding(horizontal = dimensionResource(2131166010)),
                style = Typography.broadRegular
            )
            Text(
                text = state.description,
                modifier = Modifier
                    .padding(top = dimensionResource(2131166029))
                    .padding(horizontal = dimensionResource(2131166010)),
                textAlign = TextAlign.Center,
                style = Typography.hollywoodRegular
            )

            // The button height is fixed by a dimension resource, and zero vertical content
            // padding keeps the label from being squeezed inside that height.
            ExtendedPrimaryButton(
                modifier = Modifier
                    .padding(dimensionResource(2131166010))
                    .fillMaxWidth()
                    .height(dimensionResource(2131166018)),
                text = state.buttonText,
                onClick = { name(KidsBannerScreenActions.OnSubmit) },
                values = PaddingValues(vertical = 0.dp)
            )
        }
    }
}

/**
 * Normal-DPI layout, with text and button inside a card and the image laid over the card's end
 * side rather than inside it.
 */
@Composable
private fun renderImage(
    state: KidsBannerScreenState,
    renderContent: (KidsBannerScreenActions) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The card wraps its content height, and the Box ends up as tall as the larger of the card
        // and the image.
        Card(
            modifier = Modifier
                .padding(top = dimensionResource(2131166010))
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(dimensionResource(2131165337)),
            backgroundColor = Gray01,
            border = BorderStroke(dimensionResource(2131165613), Gray03)
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(2131166010))
            ) {
                Text(
                    text = state.title,
                    style = Typography.broadRegular
                )
                Text(
                    text = state.description,
                    style = Typography.hollywoodRegular
                )
                // Unlike the tablet layout, this button keeps the standard Material content
                // padding and has no fixed size.
                ExtendedPrimaryButton(
                    modifier = Modifier,
                    text = state.buttonText,
                    onClick = { renderContent(KidsBannerScreenActions.OnSubmit) },
                    values = ButtonDefaults.ContentPadding
                )
            }
        }

        // Declared after the Card, so it is drawn on top of it. CenterEnd in the parent Box places
        // it vertically centred against the end edge. The start and end padding hold it in from
        // that edge, and the bottom padding lifts it.
        UrlImage(
            url = state.backgroundImg,
            modifier = Modifier
                .padding(
                    bottom = dimensionResource(2131166010),
                    start = dimensionResource(2131166025),
                    end = dimensionResource(2131166025)
                )
                .size(dimensionResource(2131165600)),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillWidth,
            by = LoadImageBy.WIDTH
        )
    }
}

/**
 * Fallback layout, with everything stacked in a single card and the image first. It has no outer
 * Box and no top offset.
 */
@Composable
private fun renderBackground(
    state: KidsBannerScreenState,
    renderContent: (KidsBannerScreenActions) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(dimensionResource(2131165337)),
        backgroundColor = Gray01,
        border = BorderStroke(dimensionResource(2131165612), Gray03)
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(2131166010))
        ) {
            // Uses the same size resource as the overlay image in renderImage, but here it sits in
            // the column flow instead of overlapping the card.
            UrlImage(
                url = state.backgroundImg,
                modifier = Modifier
                    .size(dimensionResource(2131165600)),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillWidth,
                by = LoadImageBy.WIDTH
            )
            Text(
                text = state.title,
                style = Typography.broadRegular
            )
            Text(
                text = state.description,
                style = Typography.hollywoodRegular
            )
            // Same action as the other layouts, so a handler of OnSubmit does not need to know
            // which layout was shown.
            ExtendedPrimaryButton(
                modifier = Modifier,
                text = state.buttonText,
                onClick = { renderContent(KidsBannerScreenActions.OnSubmit) },
                values = ButtonDefaults.ContentPadding
            )
        }
    }
}
