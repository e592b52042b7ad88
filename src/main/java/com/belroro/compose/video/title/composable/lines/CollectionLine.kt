/*
 * Renders a heading and a horizontally scrolling row of collection cards, with one, two or three
 * cards across the window depending on the device. The heading text depends on the video type. The
 * heading's margin and style depend on whether the device is a phone. Each card's width comes from
 * calculateItemWidth, using the same padding and spacing as the row. Tapping a card passes the
 * collection's id and its position in the list to actionHandler as an OnCollectionClick action.
 */
package com.belroro.compose.video.title.composable.lines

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.belroro.compose.R
import com.belroro.compose.video.title.TitleScreenActions
import com.belroro.compose.video.title.composable.defaultPadding
import com.belroro.compose.video.title.composable.withHorizontalPadding
import com.belroro.repositories.models.TitleCollection
import com.belroro.repositories.models.VideoCollectionAssets
import com.belroro.repositories.models.VideoType
import com.belroro.widget.compose.theme.DefaultCardBackground
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.TextStyleLight
import com.belroro.widget.compose.theme.TextStyleMedium
import com.belroro.widget.compose.widget.layouts.StackLayout
import android.graphics.Color as AndroidColor

/**
 * A fixed list of five collections: the first has EMPTY assets, the rest have a poster address,
 * and only the last sets a color.
 */
val sampleCollections = listOf(
    TitleCollection(
        assets = VideoCollectionAssets.EMPTY
    ),
    TitleCollection(
        assets = VideoCollectionAssets(
            collectionPoster = "https://img.staging.example/resize/{SIZE}/_stor_/cms/showcases-collectionasset/e/62/f679f386067f41d85d54dd9d53f46e62-713-fc0714ebaa3141e18b367ec29dd68389.jpg"
        )
    ),
    TitleCollection(
        assets = VideoCollectionAssets(
            collectionPoster = "https://img.staging.example/resize/{SIZE}/_stor_/cms/showcases-collectionasset/b/77/0aa29904a5fe988a41cc1b680e4d7b77-779-b465354cb22f4e45b785d6e7045cce24.jpg"
        )
    ),
    TitleCollection(
        assets = VideoCollectionAssets(
            collectionPoster = "https://img.staging.example/resize/{SIZE}/_stor_/cms/showcases-collectionasset/3/3f/94549eaabb68b67f351e0e911f88333f-529-9216d0d3ba32401f8c04690a9f7d2d4f.jpg"
        )
    ),
    TitleCollection(
        assets = VideoCollectionAssets(
            collectionPoster = "https://img.staging.example/resize/{SIZE}/_stor_/cms/showcases-collectionasset/a/65/5fcfa8adf29eda71e622d3242e753a65-518-75e19fe58c2e45b3bdc2198138fb3531.jpg"
        ),
        color = "#5B85B8"
    )
)

/**
 * Draws one collection as a colored card whose height follows from its width, with the whole card
 * area clickable.
 */
@Composable
fun CollectionCard(
    modifier: Modifier,
    collection: TitleCollection,
    onClick: () -> Unit
) {
    // An unparsable color falls back to the theme default
    val color = collection.color?.let { value ->
        try {
            // parseColor turns a string such as "#5B85B8" into an ARGB int, and Color wraps it,
            // giving an opaque blue-grey here.
            Color(AndroidColor.parseColor(value))
        } catch (e: Throwable) {
            // Catching Throwable means any failure from parseColor, such as an unknown color name,
            // gives the default background instead of a crash.
            DefaultCardBackground
        }
    } ?: DefaultCardBackground
    // An aspect ratio of 1.5 makes the height two thirds of the width, so a 300dp wide card is
    // 200dp tall.
    StackLayout(
        modifier = modifier.aspectRatio(1.5f),
        color = color
    ) {
        // The click target is an empty Box that fills the card, so a tap anywhere on the card
        // calls onClick.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onClick)
        )
    }
}

@Composable
fun CollectionLine(
    modifier: Modifier,
    type: VideoType,
    collections: List<TitleCollection>,
    actionHandler: (TitleScreenActions) -> Unit
) {
    val isPhone = LocalDeviceConfig.current.isPhone
    val isTablet = LocalDeviceConfig.current.isTablet
    // A phone check comes first, so a device flagged as both phone and tablet gets one card per
    // row, and a device flagged as neither gets three.
    val itemsInRow = if (isPhone) 1 else if (isTablet) 2 else 3

    Column(modifier = modifier) {
        // MOVIE and TV_MOVIE share the movie heading, and every other type uses the video heading.
        Text(
            text = stringResource(
                if (type == VideoType.MOVIE || type == VideoType.TV_MOVIE) R.string.feed_collections_movie
                else R.string.feed_collections_video
            ),
            modifier = Modifier
                .withHorizontalPadding()
                .padding(
                    bottom = dimensionResource(
                        if (isPhone) com.belroro.uikit.R.dimen.header_margin_compact
                        else com.belroro.uikit.R.dimen.header_margin_regular
                    )
                ),
            style = when (isPhone) {
                true -> Typography.TextStyleLight
                false -> Typography.TextStyleMedium
            }
        )
        // The row uses the same side padding and horizontal_margin spacing that calculateItemWidth
        // subtracts, so itemsInRow cards fill the window width exactly. The index from
        // itemsIndexed is each card's position in collections, and it is reported with the id on
        // click.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = defaultPadding()),
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(com.belroro.uikit.R.dimen.horizontal_margin)
            ),
            content = {
                itemsIndexed(collections) { index, collection ->
                    CollectionCard(
                        modifier = Modifier.width(calculateItemWidth(itemsInRow)),
                        collection = collection,
                        onClick = { actionHandler(TitleScreenActions.OnCollectionClick(collection.id, index)) }
                    )
                }
            }
        )
    }
}
