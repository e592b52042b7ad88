/*
 * Holds a single composable lambda that builds one sample promo playback line and renders it with
 * GeneralPromoPlaybackItem. The line is typed PROMO_PLAYBACK and carries a description, one image
 * layer used as the background of the promo product cover, and content. That content is a movie
 * with a badge whose text and background colours are hex strings, plus a product item cover URL.
 * Both image URLs keep a literal {SIZE} token in their text.
 */
package com.belroro.compose.general.lines.promo

import androidx.compose.runtime.Composable

import com.belroro.repositories.models.AssetLayer
import com.belroro.repositories.models.AssetLayerType
import com.belroro.repositories.models.AssetLayerUse
import com.belroro.repositories.models.Badge
import com.belroro.repositories.models.GeneralLineContent
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType

/**
 * An internal singleton, so the lambda object is created once and shared by every caller that
 * invokes content.
 */
internal object ComposableSingletonsGeneralPromoPlaybackItem {
    @JvmField
    val content : @Composable () -> Unit  = {
        var line_image = GeneralLines.Line(
            type = LineType.PROMO_PLAYBACK,
            title = "",
            description = "Мы любим животных и стараемся поддерживать тех из них, кому не посчастливилось " +
                    "иметь ласковых хозяев и тёплый кров. Один из проверенных способов это сделать",
            isFavorite = false,
            layeredAssets = LayeredAssets(
                promoProductCover = LayeredAssets.LayeredAsset(
                    layers = listOf(
                        AssetLayer(
                            type = AssetLayerType.IMAGE,
                            useAs = AssetLayerUse.BACKGROUND,
                            url = "https://images.stage.example/resize/{SIZE}/_stor_/cms/content-contentasset/3/9b/" +
                                    "e7cc96d08e48247537df85eda915139b-166217-ea16593e1b9648b0953bd3faa370b5e5.jpg"
                        )
                    )
                )
            ),
            content = GeneralLineContent(
                badge = Badge(
                    text = "Премьера",
                    textColor = "#000000",
                    backgroundColor = "#FEBA2B"
                ),
                type = VideoType.MOVIE,
                assets = VideoAssets(
                    productItemCover = "https://images.stage.example/trim/{SIZE}/_stor_/cms/" +
                       "content-contentasset/a/0c/30b2ea9eaabedd2ac7cddb6c88277a0c-207480-dd81224a5b494cb7ab5444255ab72766.png"
                )
            )
        )
        GeneralPromoPlaybackItem(line = line_image)
    }
}
