/*
 * Shows a "similar titles" section: a header above a horizontally scrolling row of poster tiles,
 * each a cropped network image with an age badge in its top-end corner. similarLine reads the
 * device shape from ThemeConfig and uses it to pick a column count, text style and spacing. It
 * then hands each recommendation to recommendationPoster with the click modifier already attached.
 * A tap goes back through actionHandler as TitleScreenActions.OnSimilarClick, carrying the item's
 * id, type and list index.
 */
package com.belroro.compose.video.title.composable.lines

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belroro.compose.video.title.TitleScreenActions
import com.belroro.compose.video.title.composable.withHorizontalPadding
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.Recommendation
import com.belroro.repositories.models.VideoAssets
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.theme.Background
import com.belroro.widget.compose.theme.ThemeConfig
import com.belroro.widget.compose.theme.b3
import com.belroro.widget.compose.theme.f1
import kotlin.text.Typography

/**
 * Four sample items, each with only a vertical poster and an age mark set.
 */
val previewRecommendations =
    listOf(
        Recommendation(
            assets = VideoAssets(
                verticalPoster = "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/c/f6/af71135c6dd2f4fe381b0d0e8ba1bcf6-88696-03a27b023a774883a3207dac5e18482d.jpg",
            ),
            ageRestrictions = AgeMarkData.Age16
        ),
        Recommendation(
            assets = VideoAssets(
                verticalPoster = "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/6/ef/734f18e1cd970185e056dc1813cad6ef-56137-86d9e66bd3a348349de1825134452f4c.jpg",
            ),
            ageRestrictions = AgeMarkData.Age18
        ),
        Recommendation(
            assets = VideoAssets(
                verticalPoster = "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/5/98/ea437bde2a8a302f7facda6ba86a8598-53849-ff286acbf7464087a861ade2cc87b98a.jpg",
            ),
            ageRestrictions = AgeMarkData.Age18
        ),
        Recommendation(
            assets = VideoAssets(
                verticalPoster = "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/7/7b/5a918d59a0e6b80f3fb65da586a0277b-193100-1b67867c0b824292920bdccd72d6989a.jpg",
            ),
            ageRestrictions = AgeMarkData.Age12
        ),
    )

/**
 * Draws one poster tile. The caller supplies the width and any click handling in modifier, and the
 * height follows from that width.
 */
@Composable
fun recommendationPoster(modifier: Modifier, recommendation: Recommendation) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.episode_poster_corner_radius))
    // With width constraints tried first, the height is the width divided by 0.727, so a 110dp
    // width gives about 151dp. The clip comes after the aspect ratio, so the image and the badge
    // are both cut to the rounded corners.
    val poster = modifier
        .aspectRatio(0.727f, matchHeightConstraintsFirst = false)
        .clip(shape)
    Box(
        contentAlignment = Alignment.Center,
        modifier = poster
    ) {
        // Fills the whole tile and crops so the poster keeps its proportions;
        // poster_image_placeholder is passed for UrlImage to use as its placeholder.
        UrlImage(
            url = recommendation.assets.verticalPoster,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            placeholder = R.drawable.poster_image_placeholder,
        )

        // Declared after the image, so it draws on top. The drawable is the item's age mark in its
        // Small style, inset from the top-end corner by poster_spacing, and it has no content
        // description.
        Image(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = dimensionResource(R.dimen.poster_spacing),
                    end = dimensionResource(R.dimen.poster_spacing),
                ),
            painter = painterResource(recommendation.ageRestrictions.getStyle(AgeMarkStyle.Small)),
            contentDescription = null
        )
    }
}

/**
 * Renders the whole section. isBase64Line only switches the header string. An empty
 * recommendations list still shows the header above an empty row.
 */
@Composable
fun similarLine(
    modifier: Modifier,
    recommendations: List<Recommendation>,
    isBase64Line: Boolean = false,
    actionHandler: (TitleScreenActions) -> Unit
) {
    // Phone versus tablet and portrait versus landscape drive every size choice below. Phones get
    // 2 columns in either orientation, while tablets get 5 in landscape and 4 in portrait.
    val deviceConfig = ThemeConfig.current
    val isMobile = deviceConfig.isPhone
    val isPortrait = deviceConfig.isPortrait
    // Number of posters that fit across the line
    val columns = if (isMobile) 2 else if (!isPortrait) 5 else 4
    Column(
        modifier = modifier.background(Background, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header shares the screen's horizontal padding, and on phones its vertical margin
        // comes from the mobile resource.
        val headerModifier = Modifier
            .withHorizontalPadding()
            .padding(vertical = dimensionResource(if (isMobile) R.dimen.similar_header_margin_top_mobile else R.dimen.similar_header_margin_top))
        Text(
            text = stringResource(if (isBase64Line) R.string.base64_similar_header else R.string.similar_header),
            modifier = headerModifier,
            style = if (isMobile) Typography.b3() else Typography.f1()
        )

        // On phones the bottom gap reuses the header's top-margin resource instead of
        // similar_list_margin_bottom.
        val listPaddingBottom =
            dimensionResource(
                id = if (isMobile) R.dimen.similar_header_margin_top else R.dimen.similar_list_margin_bottom
            )

        val horizontalPadding =
            dimensionResource(
                id = if (isMobile) R.dimen.similar_header_margin_top_mobile else R.dimen.similar_outer_padding
            )

        val listModifier = Modifier
            .fillMaxWidth()
            .padding(bottom = listPaddingBottom)

        val spacingHorizontal = Arrangement.spacedBy(dimensionResource(R.dimen.poster_spacing))
        // The padding goes into contentPadding rather than the modifier. The first and last
        // posters are inset, while scrolled posters can still move into the padded edges.
        val contentPadding = PaddingValues(horizontal = horizontalPadding)

        LazyRow(
            modifier = listModifier,
            contentPadding = contentPadding,
            horizontalArrangement = spacingHorizontal,
        ) {
            // itemsIndexed keeps each item's index only so that the click can report its position
            // in the list.
            itemsIndexed(
                items = recommendations,
            ) { index, data ->
                val mod = Modifier.width(calculateItemWidth(columns))

                // Each poster's width comes from calculateItemWidth for the chosen column count.
                // clickable is added before recommendationPoster appends its aspect ratio and
                // clip, so the tap area is the tile's layout box.
                recommendationPoster(
                    mod.clickable {
                        // Each tap sends the tapped item's id and type plus its zero-based index,
                        // so the third poster reports position 2.
                        actionHandler(
                            TitleScreenActions.OnSimilarClick(
                                id = data.id,
                                type = data.type,
                                position = index
                            )
                        )
                    },
                    data
                )

            }
        }
    }
}
