/*
 * Renders a vertical list of TV broadcasts where one row at a time can be expanded to show its
 * description beneath it, plus a fixed sample list of three broadcasts. BroadcastExpandableList
 * owns the selection as a saved position index and passes a selected flag and click lambda down to
 * broadcastItem. broadcastItem draws the card via broadcastCard and, only when selected, the
 * description text. A new items list resets the selection to none, so a stored index never points
 * at a different broadcast.
 */
package com.belroro.compose.catalogue.tv.channel.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.Image

import com.belroro.navigation.widget.bottomspacer.BottomSpacerInset
import com.belroro.repositories.models.TvChannel
import com.belroro.widget.compose.theme.ItemBackgroundColor
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.SelectedItemColor
import com.belroro.widget.compose.theme.descriptionStyle
import com.belroro.widget.compose.theme.itemStyle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.text.Typography

/**
 * Three fixed broadcasts built once when first read; the formatter exists only inside this block
 * and uses the device's default locale.
 */
internal val sampleBroadcasts: List<TvChannel.Broadcast> = run {
    // The pattern covers the date and time up to seconds; parse stops once the pattern is matched,
    // and the double-bang asserts each string parsed.
    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    // Each end time stops at second 59, one second before a minute boundary, so the second item
    // ends at 19:39:59 and the third starts at 19:40:00.
    listOf(
        TvChannel.Broadcast(
            210743L,
            "Море свободы",
            "Третий сезон сериала «Море свободы» посвящен мести во всех ее проявлениях. Кармине важно отомстить за смерть Нины, а юная девушка Роза пытается в свою очередь убить его — ведь парень лишил жизни ее брата Чиро. Филиппо находится на свободе, у него любовь с сокамерницей и невольной виновницей всех его бед Надицей. Он скучает по другу и обещает, что они встретятся очень скоро. Однако судьба имеет на парней совершенно другие планы — и выход из тюрьмы часто приносит не свободу и облегчение, а только новые проблемы.",
            format.parse("2024-06-22T17:10:00+03:00")!!,
            format.parse("2024-06-22T17:59:59+03:00")!!,
            seasonNumber = 3, episodeNumber = 4
        ),
        TvChannel.Broadcast(
            210745L,
            "Море свободы Море свободы Море свободы",
            "Третий сезон сериала «Море свободы» посвящен мести во всех ее проявлениях. Кармине важно отомстить за смерть Нины, а юная девушка Роза пытается в свою очередь убить его — ведь парень лишил жизни ее брата Чиро. Филиппо находится на свободе, у него любовь с сокамерницей и невольной виновницей всех его бед Надицей. Он скучает по другу и обещает, что они встретятся очень скоро. Однако судьба имеет на парней совершенно другие планы — и выход из тюрьмы часто приносит не свободу и облегчение, а только новые проблемы.",
            format.parse("2024-06-22T19:00:00+03:00")!!,
            format.parse("2024-06-22T19:39:59+03:00")!!,
            seasonNumber = 3, episodeNumber = 6
        ),
        TvChannel.Broadcast(
            210746L,
            "Женщина, которая убежала Женщина, которая убежала",
            "Пока муж в командировке, Кам-хи едет в пригород Сеула навестить трёх подруг, выпить и поговорить о жизни. За непринужденным общением приятельницы пытаются скрыть свои проблемы, только у Кам-хи всё хорошо — за пять лет счастливого брака она впервые разлучилась с мужем. Но тогда от чего она убежала?",
            format.parse("2024-06-22T19:40:00+03:00")!!,
            format.parse("2024-06-22T20:59:59+03:00")!!,
            seasonNumber = 0, episodeNumber = 0
        )
    )
}

/**
 * Emits one card per broadcast in list order, followed by a bottom inset spacer, and reports every
 * click to the caller.
 */
@Composable
internal fun BroadcastExpandableList(
    items: List<TvChannel.Broadcast>,
    modifier: Modifier = Modifier,
    onBroadCastClick: (TvChannel.Broadcast) -> Unit,
) {
    // Holds the position of the expanded row, with -1 meaning none; being saveable, it survives
    // recreation of the screen.
    val selectedItem = rememberSaveable {
        mutableIntStateOf(-1)
    }
    // Collapse the expanded item whenever the list changes.
    val shownItems = remember { mutableStateOf(items) }
    // Keyed on items, so it reruns only when the list value changes; the comparison skips the
    // reset when the remembered list already equals the new one, as on first composition.
    LaunchedEffect(key1 = items) {
        if (shownItems.value != items) {
            shownItems.value = items
            // Selection is by position, so keeping the old index after a list change could expand
            // an unrelated broadcast.
            selectedItem.intValue = -1
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clicking sets the index rather than toggling it, so clicking the open row leaves it open
        // while clicking another row moves the expansion there.
        items.forEachIndexed { index, broadcast ->
            broadcastItem(
                broadcast = broadcast,
                selected = selectedItem.intValue == index,
                onClick = {
                    selectedItem.intValue = index
                    onBroadCastClick(broadcast)
                }
            )
        }
        // Placed last inside the column so the spacer follows the final broadcast.
        BottomSpacerInset()
    }
}

/**
 * Emits the card and, when selected, a full-width description block tinted like the selected card
 * so the two read as one expanded item.
 */
@Composable
private fun broadcastItem(
    broadcast: TvChannel.Broadcast,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Both children go straight into the caller's Column, so the description stacks directly under
    // its own card.
    broadcastCard(broadcast, selected, onClick)
    // Unselected rows emit nothing extra, so only one description is shown at a time.
    if (selected) {
        Text(
            text = broadcast.description,
            modifier = Modifier
                .background(
                    color = SelectedItemColor.copy(alpha = 0.64f),
                    RectangleShape
                )
                .padding(
                    top = dimensionResource(R.dimen.margin_horizontal_main),
                    bottom = dimensionResource(R.dimen.margin_horizontal_main)
                )
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.margin_horizontal_main)),
            style = Typography.descriptionStyle.copy(color = SecondaryTextColor)
        )
    }
}

/**
 * Draws one row: start time on the left, title and optional season line in the middle, and an
 * expand arrow on the right only for broadcasts with a description.
 */
@Composable
private fun broadcastCard(
    broadcast: TvChannel.Broadcast,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The arrow drawable flips with the selected state; both are loaded as vector resources.
    val expandIcon = if (selected) {
        ImageVector.vectorResource(id = R.drawable.ic_expand_isdown)
    } else {
        ImageVector.vectorResource(id = R.drawable.ic_expand_isup)
    }
    // Modifier order matters: the top padding sits outside the clickable and tinted area, leaving
    // a gap between cards, while the start and end padding sit inside the background.
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.margin_vertical_base))
            .clickableRippleBounds(showRipple = broadcast.hasDescription(), onClick = onClick)
            .background(
                color = if (selected)
                    SelectedItemColor.copy(alpha = 0.64f)
                else
                    ItemBackgroundColor,
                RectangleShape
            )
            .padding(
                start = dimensionResource(R.dimen.margin_horizontal_main),
                end = dimensionResource(R.dimen.margin_horizontal_main)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_vertical_base))
    ) {
        // The time column takes 15 percent of the row width; the middle column then gets the
        // remaining width through its weight.
        Text(
            text = broadcast.time,
            modifier = Modifier.fillMaxWidth(fraction = 0.15f),
            style = Typography.itemStyle.copy(color = SecondaryTextColor)
        )
        // Weight 1 makes this column take whatever width the time text, the spacing and the arrow
        // leave.
        Column(
            modifier = Modifier.weight(weight = 1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A title shares its row budget with the season line: it gets one line when a season
            // line follows and two otherwise, with overflow cut by an ellipsis.
            Text(
                text = broadcast.title,
                modifier = Modifier.fillMaxWidth(fraction = 1.0f),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (broadcast.hasSeason()) 1 else 2,
                style = Typography.itemStyle
            )
            // The template receives season then episode, so a broadcast with season 3 and episode
            // 4 fills the first placeholder with 3 and the second with 4.
            if (broadcast.hasSeason())
                Text(
                    text = stringResource(
                        R.string.text_season_and_episode_number_template,
                        broadcast.seasonNumber,
                        broadcast.episodeNumber
                    ),
                    modifier = Modifier.fillMaxWidth(fraction = 1.0f),
                    style = Typography.itemStyle.copy(color = SecondaryTextColor)
                )
        }
        // Without a description nothing can expand, so no arrow is drawn.
        if (broadcast.hasDescription())
            // Decorative only, hence no content description; it aligns to the bottom of the row.
            Image(
                imageVector = expandIcon,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Bottom)
            )
    }
}
