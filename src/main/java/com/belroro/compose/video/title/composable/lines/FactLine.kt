/*
 * Renders a horizontal strip of fact cards under a centred header, over a tinted oval gradient.
 * FactLine reads the window width and the device configuration and derives one FactItemsSize from
 * them. That object holds the main card width, the main card height and the side of the square
 * secondary cards. The same object is passed to every factItem in the LazyRow. factItem stacks the
 * image, a darkening gradient and the texts, and picks paddings and text styles by the
 * tablet-or-desktop flag.
 */
package com.belroro.compose.video.title.composable.lines

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.dimensionResource

import com.belroro.R
import com.belroro.compose.video.title.composable.defaultPadding
import com.belroro.compose.video.title.composable.withHorizontalPadding
import com.belroro.repositories.models.Fact
import com.belroro.utils.safeParseColor
import com.belroro.widget.compose.theme.LocalConfiguration
import com.belroro.widget.compose.theme.colorEBackgroundDefault
import com.belroro.widget.compose.theme.colorOverlay
import com.belroro.widget.compose.theme.text
import com.belroro.widget.compose.theme.textMain
import com.belroro.widget.compose.theme.text_subtitle
import com.belroro.widget.compose.theme.title
import com.belroro.widget.compose.theme.titleMain
import com.belroro.widget.compose.theme.titleSub
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottomTwoColors
import com.belroro.widget.compose.widget.gradients.rememberOvalGradientBackground

import kotlin.text.Typography

/**
 * Four sample facts. Only the second is marked main, and only it carries a title, which fits how
 * FactLine takes its header from the first main fact.
 */
val defaultFacts = listOf(
    Fact(
        isMain = false,
        title = null,
        text = "Серия игр HALO стартовала в 2001 году, когда компания Microsoft запустила игровую консоль Xbox.",
        image = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-fact/0/5b/2b62a30906a2b8bf3b68abd2ef9d105b-77-673068ddda2d4ac784a46762c81eeec8.jpg",
    ),
    Fact(
        isMain = true,
        title = "Мастер Чиф против инопланетян",
        text = "Это уже не игра, это – жизнь!",
        image = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-fact/6/80/e6b62b76fb2eb2a0e0adde0c067da680-76-da8a8121db7545db8326cc318d5eaebb.jpg",
    ),
    Fact(
        isMain = false,
        title = null,
        text = "Действие сериала развивается в собственной временной шкале – создатели называют ее HALO Silver.",
        image = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-fact/5/ce/b79abf5c5f2244956c7246e9112595ce-78-ffe9cedacf4943ee9c0a1b8fbb8ac0b1.jpg",
    ),
    Fact(
        isMain = false,
        title = null,
        text = "В центре истории — масштабный конфликт между людьми и Ковенантом, союзом инопланетных рас.",
        image = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-fact/0/91/55712f2f2f21a8321b9ee45d40b89091-79-035de3b79f3f40a896a163d3c2a94e8a.jpg",
    ),
)

/**
 * Draws one card. Later children of the Box paint over earlier ones, so the gradient lies over the
 * image and the texts sit on top, pinned to the bottom by BottomCenter alignment.
 */
@Composable
internal fun factItem(fact: Fact, size: FactItemsSize) {
    // Secondary facts are drawn as squares with the side of secondaryHeight
    val width = if (fact.isMain) size.mainFactWidth else size.secondaryFactSize
    val height = if (fact.isMain) size.mainFactHeight else size.secondaryFactSize
    // The same flag picks the paddings, the item spacing and the text styles used below.
    val isTabletOrDesktop = LocalConfiguration.current.isTabletOrDesktop
    Box(
        Modifier
            .width(width)
            .height(height),
        Alignment.BottomCenter
    ) {
        UrlImage(
            url = fact.image,
            placeholder = if (fact.isMain) R.drawable.bg_video_preview_mobile_indigo_main else R.drawable.bg_video_preview_mobile_indigo,
            contentScale = ContentScale.Crop,
        )
        // The gradient runs from the default background color to the overlay color at 64% alpha
        // and fills the whole card over the image.
        LinearGradientTopBottomTwoColors(
            colorEBackgroundDefault,
            colorOverlay.copy(alpha = 0.64f),
            Modifier.fillMaxSize(),
        )
        Column(
            Modifier
                .padding(dimensionResource(id = if (isTabletOrDesktop) R.dimen.cornerRadiusButtonText else R.dimen.marginPage)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = if (isTabletOrDesktop) R.dimen.cornerRSmall else R.dimen.marginBetweenItem)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null or empty title skips its Text entirely, so no spacedBy gap is added for it.
            // The body text always renders and falls back to an empty string.
            if (!fact.title.isNullOrEmpty()) {
                Text(
                    text = fact.title,
                    style = if (isTabletOrDesktop) Typography.titleSub else Typography.titleMain,
                )
            }
            Text(
                text = fact.text ?: "",
                style = if (isTabletOrDesktop) Typography.textMain else Typography.titleSub,
            )
        }
    }
}

@Composable
fun FactLine(
    modifier: Modifier?, title: String,
    facts: List<Fact>,
    background: String,
) {
    val isTabletOrDesktop = LocalConfiguration.current.isTabletOrDesktop
    val density = LocalDensity.current
    val sizes = run {
        // containerSize is in pixels, which is why the next line converts it to dp through the
        // current density.
        val dpSize = LocalWindowInfo.current.containerSize
        val dpSizeWidth = with(density) { dpSize.width.toDp() }
        val spaceItem = dimensionResource(id = R.dimen.marginBetweenItem)
        // size becomes the main card width. On tablet or desktop it is the full padded width.
        // Otherwise it is two thirds of the width left after one item gap, or half of it when only
        // two facts are shown. For example, 360dp after padding with an 8dp gap gives about
        // 234.7dp in three-fact mode and 176dp in two-fact mode.
        val size = (dpSizeWidth - defaultPadding() * 2).run {
            if (isTabletOrDesktop) {
                this
            } else {
                if (LocalConfiguration.current.isShowThreeFactsInFactsLine)
                    (this - spaceItem) / 3 * 2
                else (this - spaceItem) / 2
            }
        }
        // Main cards keep a 1.78 width-to-height ratio. Secondary squares are 0.875 of that height
        // on tablet, on desktop and in three-fact mode, and otherwise half of the main width less
        // one gap. Continuing the example, 234.7dp gives a 131.8dp height and 115.4dp squares,
        // while 176dp gives a 98.9dp height and 84dp squares.
        FactItemsSize(
            mainFactWidth = size,
            mainFactHeight = (size / 1.78f),
            secondaryFactSize = if (isTabletOrDesktop || LocalConfiguration.current.isShowThreeFactsInFactsLine) {
                size / 1.78f * 0.875f
            } else (size - spaceItem) / 2
        )
    }
    // The outer Box wraps the Column's height. Its children draw in order, so the oval background
    // ends up beneath the header and the cards.
    Box(
        modifier!!.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize makes this background layer follow the size measured from the Column
        // instead of adding to it.
        Box(
            Modifier.matchParentSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            val sizeOval = 0.75f
            // The oval spans 75% of the width and starts below the container margin. Its tint is
            // the parsed background color at 24% alpha, fading into the default background color.
            Box(
                Modifier.padding(
                    top = dimensionResource(R.dimen.marginBetweenContainer)
                ).fillMaxWidth(sizeOval).fillMaxHeight().rememberOvalGradientBackground(
                    null,
                    background.safeParseColor().copy(alpha = 0.24f),
                    colorEBackgroundDefault,
                )
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The header is capped to the main card width and padded horizontally, so its lines
            // wrap within the first card's width.
            Column(
                modifier = Modifier.width(sizes.mainFactWidth).withHorizontalPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header shows the first main fact's title. With no main fact, or with a null
                // title, it shows an empty string.
                Text(
                    text = facts.firstOrNull { it.isMain }?.title ?: "",
                    style = if (isTabletOrDesktop) Typography.titleMain else Typography.title,
                )
                // The title parameter appears as a subtitle at 64% alpha, with the container
                // margin separating it from the cards.
                Text(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.marginBetweenItem), bottom = dimensionResource(id = R.dimen.marginBetweenContainer)),
                    text = title,
                    color = text_subtitle.copy(alpha = 0.64f),
                    style = Typography.text,
                )
            }
            // The row height equals the main card height. Every secondary square produced by the
            // formulas above is shorter, so it is centred vertically. sortedByDescending is
            // stable, so the non-main facts keep their input order.
            LazyRow(
                modifier = Modifier.height(sizes.mainFactHeight),
                contentPadding = PaddingValues(horizontal = defaultPadding()),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.marginBetweenItem)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The main fact goes first
                items(
                    items = facts.sortedByDescending { it.isMain },
                    itemContent = { fact -> factItem(fact, sizes) },
                )
            }
        }
    }
}
