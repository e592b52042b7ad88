/*
 * Compose helpers that load remote images whose URL may contain a "{SIZE}" placeholder, filled
 * with the pixel size measured at layout. Each loader holds its URL in state that starts as an
 * empty string. An onGloballyPositioned callback replaces that state with the buildSizedUrl result
 * once a size is known, and the Coil request then reloads with the sized URL. AssetImage picks a
 * URL from ContentAssets by device config and delegates to UrlImage. The other variants add
 * rounded corners, custom error content or a fallback for blank URLs, and optional drawable ids
 * act as error painters.
 */
package com.belroro.widget.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.belroro.repositories.models.ContentAssets
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.utils.toPx

/**
 * Chooses the horizontal or vertical URL of the asset and passes it to UrlImage without a
 * colorFilter; placeholder has no default, so every caller must pass one, possibly null.
 */
@Composable
fun AssetImage(
    asset: ContentAssets,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale,
    by: LoadImageBy = LoadImageBy.BOTH,
    @DrawableRes placeholder: Int?
) {
    // Both flags come from the composition local, so a change in device config recomposes here and
    // rekeys the remembered URL below.
    val isTablet = LocalDeviceConfig.current.isTablet
    val isLandscape = LocalDeviceConfig.current.isLandscape
    // Keyed on asset, orientation and device type, so a new asset or a rotation recomputes the URL.
    val url by remember(asset, isLandscape, isTablet) {
        derivedStateOf {
            asset.imageUrl(isLandscape, isTablet)
        }
    }

    UrlImage(url, modifier, alignment, contentScale, by, placeholder)
}

@Composable
fun UrlImage(
    url: String,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.None,
    by: LoadImageBy = LoadImageBy.BOTH,
    @DrawableRes placeholder: Int? = null,
    colorFilter: ColorFilter? = null
) {
    // Before the first layout pass the model is the empty string; the positioning callback then
    // writes the sized URL, and because state compares by equality, repeated callbacks with the
    // same size do not recompose.
    val sizedImageUrl = remember {
        mutableStateOf("")
    }

    // Keyed on placeholder, so passing a different drawable id replaces the remembered value.
    val placeholderRes = remember(placeholder) {
        mutableStateOf(placeholder)
    }

    Box(
        modifier = modifier.onGloballyPositioned { coordinates ->
            sizedImageUrl.value = buildSizedUrl(
                url,
                coordinates.size.width,
                coordinates.size.height,
                by
            )
        }
    ) {
        // A painter exists only when a drawable id was given; otherwise AsyncImage gets a null
        // error painter.
        val painter = placeholderRes.value?.let { rememberAsyncImagePainter(it) }
        AsyncImage(
            model = sizedImageUrl.value, contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            error = painter,
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = colorFilter,
        )
    }
}

/**
 * Uses rememberAsyncImagePainter with an explicit ImageRequest rather than AsyncImage so that a
 * corner transformation can be attached.
 */
@Composable
fun RoundedUrlImage(
    url: String,
    modifier: Modifier = Modifier,
    radius: Float,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.None,
    by: LoadImageBy = LoadImageBy.BOTH,
    @DrawableRes placeholder: Int? = null
) {
    val context = LocalContext.current
    val sizedImageUrl = remember {
        mutableStateOf("")
    }
    val radiusState = remember {
        mutableStateOf(radius.dp)
    }

    val placeholderRes = remember {
        mutableStateOf(placeholder)
    }

    // The same radius is used for all four corners of RoundedCornersTransformation.
    val radiusFloat = radiusState.value.toPx()
    // Rebuilt on every recomposition from the current sized URL state, so the request follows each
    // URL written by the positioning callback.
    val imageBuilder = ImageRequest.Builder(context)
        .data(sizedImageUrl.value)
        .transformations(RoundedCornersTransformation(radiusFloat, radiusFloat, radiusFloat, radiusFloat))
        .build()

    val painter = rememberAsyncImagePainter(
        model = imageBuilder,
        error = rememberAsyncImagePainter(placeholderRes.value)
    )
    // The positioning modifier sits on the Image itself rather than on a wrapping Box, so the
    // measured size is the image's own.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .onGloballyPositioned { coordinates ->
            sizedImageUrl.value = buildSizedUrl(
                url,
                coordinates.size.width,
                coordinates.size.height,
                by
            )
        },
        alignment = alignment,
        contentScale = contentScale
    )
}

@Composable
fun UrlImageWithErrorContent(
    url: String,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale,
    by: LoadImageBy = LoadImageBy.BOTH,
    @DrawableRes placeholder: Int? = null,
    errorContent: @Composable () -> Unit
) {
    // Only onError sets this flag and nothing here clears it, so after one failure the error
    // content keeps showing while this composable stays in composition.
    val returnErrorContent = remember { mutableStateOf(false) }
    val imageUrlState = remember {
        mutableStateOf("")
    }
    val placeholderRes = remember(placeholder) {
        mutableStateOf(placeholder)
    }

    Box(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                imageUrlState.value = buildSizedUrl(
                    url,
                    coordinates.size.width,
                    coordinates.size.height,
                    by
                )
            }
    ) {
        AsyncImage(
            model = imageUrlState.value,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            error = placeholderRes.value?.let { rememberAsyncImagePainter(it) },
            alignment = alignment,
            contentScale = scale,
            onError = {
                returnErrorContent.value = true
            }
        )

        // Drawn after AsyncImage inside the same Box, so the error content is layered over the
        // image area.
        if (returnErrorContent.value){
            errorContent()
        }
    }
}

@Composable
fun UrlImageWithPlaceholder(
    url: String,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.None,
    by: LoadImageBy = LoadImageBy.BOTH,
    errorPlaceholder: @Composable () -> Unit
) {
    // Empty or whitespace-only URLs skip loading entirely and show only the fallback.
    if (url.isBlank()) {
        errorPlaceholder()
    } else {
        BoxWithConstraints(
            modifier = modifier
        ) {
            // The caller's modifier is applied to BoxWithConstraints, and UrlImage gets a plain
            // Modifier.
            UrlImage(url, Modifier, alignment, scale, by)
        }
    }
}

/**
 * Replaces the `{SIZE}` placeholder of [imgUrl] with the measured size, unless the original image is requested.
 */
internal fun buildSizedUrl(
    imgUrl: String,
    width: Int,
    height: Int,
    by: LoadImageBy
): String {
    // For width 300 and height 200, WIDTH gives "300x", HEIGHT gives "200x", and BOTH gives
    // "300x200", so "a/{SIZE}/b" becomes "a/300x200/b".
    val size = when (by) {
        LoadImageBy.WIDTH -> "${width}x"
        LoadImageBy.HEIGHT -> "${height}x"
        else -> "${width}x${height}"
    }
    // ORIGINAL returns the URL unchanged even though a size string was already computed above.
    if (by == LoadImageBy.ORIGINAL) {
        return imgUrl
    }
    // Every occurrence of "{SIZE}" is replaced, and a URL without the placeholder comes back
    // unchanged.
    return imgUrl.replace("{SIZE}", size)
}

/** Tablets and landscape screens take the horizontal asset, phones in portrait the vertical one. */
private fun ContentAssets.imageUrl(isLandscape: Boolean, isTablet: Boolean): String =
    if (isTablet || isLandscape) hContent else vContent
