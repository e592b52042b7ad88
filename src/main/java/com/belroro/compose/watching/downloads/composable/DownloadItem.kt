/*
 * Draws one download card and the captions around it. DownloadItem derives the card height from
 * the smaller screen side, the device kind and whether the entity is landscape, and
 * DownloadItemContent fills the card with the poster, titles, a group count and a state icon. Taps
 * and long taps on the card go to the item callbacks. A choice from the state icon is mapped by
 * menuActionFor to a DownloadStateMenuActions and passed to onMenuAction. DownloadLabel shows a
 * caption only where isVisibleTablet holds, and a spacer elsewhere.
 */
package com.belroro.compose.watching.downloads.composable

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import com.belroro.repositories.models.DownloadState
import com.belroro.widget.compose.widget.DownloadStateIcon
import com.belroro.widget.compose.widget.UrlImage
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belroro.compose.R
import com.belroro.compose.watching.downloads.DownloadStateMenuActions
import com.belroro.entity.DownloadEntity
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.SecondaryText
import com.belroro.widget.compose.theme.caption
import com.belroro.widget.compose.theme.label
import com.belroro.widget.compose.widget.utils.spacerDimenRes
import kotlin.text.Typography

/**
 * Карточка загрузки в "Загрузках"
 */
@Composable
fun DownloadItem(
    modifier: Modifier = Modifier,

    model: DownloadEntity,
    onItemClick: (entity: DownloadEntity) -> Unit,
    onItemLongClick: (entity: DownloadEntity) -> Unit,
    onMenuAction: (entity: DownloadEntity, action: DownloadStateMenuActions) -> Unit
) {
    // Despite its name, this holds the whole Configuration, and only its screen width and height
    // in dp are read.
    val orientation = LocalConfiguration.current
    val isTablet = LocalDeviceConfig.current.isTablet

    // Taking the smaller side keeps the card the same size in both orientations: a 400x800 dp
    // screen gives 400 either way.
    val evaluateSpace = Integer.min(
        orientation.screenWidthDp,
        orientation.screenHeightDp
    )

    // The same shape also clips the poster in DownloadItemContent.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_10))

    // Соотношение сторон и ширина карточки зависят от вида загрузки и устройства
    val aspectRatio = remember(model.isLandscape()) { if (!model.isLandscape()) 1.3793104f else 1.6666666f }
    // For a landscape item on a phone with evaluateSpace 400, this gives 400 / 2.4 ≈ 166.7 and a
    // height of 166.7 / 1.6666666 ≈ 100 dp. A portrait item gives 400 / 3.75 ≈ 106.7 and about
    // 77.3 dp. Tablets divide by 2.25 for both kinds, so only the aspect ratio separates them.
    val cardWidth = remember(model.isLandscape(), isTablet, evaluateSpace) {
        if (model.isLandscape()) {
            if (!isTablet) evaluateSpace / 2.4f else evaluateSpace / 2.25f
        } else {
            if (!isTablet) evaluateSpace / 3.75f else evaluateSpace / 2.25f
        }
    }
    // remember is keyed on the values it reads, so width and height follow changes of the model
    // and screen configuration while the item stays composed.
    val cardHeight = remember(cardWidth, aspectRatio) { cardWidth / aspectRatio }

    // cardWidth never becomes a width here: the card fills the available width and takes only its
    // height from it. The poster then fills that height at the same ratio, so it ends up cardWidth
    // wide.
    Card(
        modifier = modifier
            .height(cardHeight.dp)
            .fillMaxWidth(fraction = 1f)
            .combinedClickable(
                onLongClick = { onItemLongClick(model) },
                onClick = { onItemClick(model) }
            ),
        content = {
            DownloadItemContent(
                model = model,
                aspectRatio = aspectRatio,
                shape = shape,
                onMenuAction = onMenuAction
            )
        }
    )
}

@Composable
fun DownloadLabel(label: String) {
    // On other devices no text is shown at all, only a spacer of downloads_label_spacer.
    if (LocalDeviceConfig.current.isVisibleTablet) {
        Text(
            text = label,
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.dp_16),
                bottom = dimensionResource(R.dimen.dp_8)
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.label,
            color = SecondaryText
        )
    } else {
        spacerDimenRes(R.dimen.downloads_label_spacer)
    }
}

@Composable
fun DownloadCountLabel(count: Int) {
    // count is passed twice: once to choose the plural form, and once as the format argument
    // inserted into the text.
    Text(
        text = pluralStringResource(R.plurals.downloads_download_number, count, count),
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.dp_16),
            bottom = dimensionResource(R.dimen.downloads_count_label_bottom)
        ),
        style = Typography.caption,
        color = SecondaryText
    )
}

/**
 * Episodes and live broadcasts carry a landscape freeze frame; series and movie cards carry a
 * portrait poster.
 */
private fun DownloadEntity.isLandscape(): Boolean = episodeNumber > 0 || isLiveBroadcast

/**
 * The menu entry of DownloadStateIcon is named after the item's state; this is the action it
 * stands for.
 */
private fun menuActionFor(state: DownloadState): DownloadStateMenuActions = when (state) {
    // These four states are running or waiting to run, so the menu offers to pause each of them.
    DownloadState.IN_PROGRESS, DownloadState.QUEUED, DownloadState.INITIALIZATION,
    DownloadState.WAIT_CAPABILITY -> DownloadStateMenuActions.Pause
    DownloadState.PAUSED -> DownloadStateMenuActions.Resume
    DownloadState.ERROR -> DownloadStateMenuActions.Retry
    // Any state not named here falls through to Start.
    DownloadState.COMPLETED -> DownloadStateMenuActions.Delete
    else -> DownloadStateMenuActions.Start
}

/**
 * Poster in the card's shape and aspect ratio, then the title, the original title of an episode,
 * the count of a group's downloads and the download state with its menu.
 */
@Composable
fun DownloadItemContent(
    model: DownloadEntity,
    aspectRatio: Float,
    shape: Shape,
    onMenuAction: (entity: DownloadEntity, action: DownloadStateMenuActions) -> Unit
) {
    // The poster takes the full card height at a fixed ratio, and the weighted Column gets
    // whatever width is left.
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Crop fills the clipped box even when the image has another ratio, cutting off the edges
        // that overflow.
        UrlImage(
            url = model.poster,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(aspectRatio)
                .clip(shape),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.dp_16))
        ) {
            Text(
                text = model.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.label
            )
            // When hasEpisodeInfo is false, the title is followed directly by the count or the
            // state icon.
            if (model.hasEpisodeInfo()) {
                Text(
                    text = model.originalTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.caption,
                    color = SecondaryText
                )
            }
            // A count of zero or less shows no count line.
            if (model.subItemCount > 0) {
                DownloadCountLabel(model.subItemCount)
            }
            // The action comes from the state of the item the icon reports back. It is sent
            // together with the card's own model.
            DownloadStateIcon(
                downloadState = model.downloadItem,
                stateText = model.stateText,
                showText = true,
                onItemClick = { item -> onMenuAction(model, menuActionFor(item.state)) }
            )
        }
    }
}
