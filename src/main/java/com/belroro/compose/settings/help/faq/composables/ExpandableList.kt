/*
 * Renders FAQ entries as a scrolling list where tapping a question row shows or hides its answer
 * beneath it. ExpandableList owns the state: a saveable map from list position to an expanded
 * flag, plus the position last tapped, which drives an automatic scroll. ExpandableItem holds no
 * state and only reports taps through its callback. Entries with isRoot set also draw their group
 * name as a section heading above the question.
 */
package com.belroro.compose.settings.help.faq.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource

import com.belroro.R
import com.belroro.entity.FaqEntity
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.highlightColor
import com.belroro.widget.compose.theme.itemBackgroundColor
import com.belroro.widget.compose.theme.itemTitle
import com.belroro.widget.compose.theme.sectionTitle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import kotlin.text.Typography

/**
 * Sample entries: only the first has isRoot set, so the group heading is drawn once above it and
 * the other two appear under that heading; all three share the same id.
 */
val items = listOf(
    FaqEntity(
        id = 0L,
        group = "Основные",
        question = "Можно ли поделиться сериалом в социальных социальных сетях?",
        answer = "Уверенность Ричарда сильно ослабла после того, как в интервью его затмил Джаред. Это усугубляется тем, что Лори и Моника заставляют его работать с «Элкоу», компанией работающей с искусственным интеллектом.",
        isRoot = true
    ),
    FaqEntity(
        id = 0L,
        group = "Основные",
        question = "Можно ли поделиться сериалом в социальных сетях?",
        answer = "Уверенность Ричарда сильно ослабла после того, как в интервью его затмил Джаред. Это усугубляется тем, что Лори и Моника заставляют его работать с «Элкоу», компанией работающей с искусственным интеллектом.",
        isRoot = false
    ),
    FaqEntity(
        id = 0L,
        group = "Основные",
        question = "Можно ли поделиться сериалом в  сетях?",
        answer = "Уверенность Ричарда сильно ослабла после того, как в интервью его затмил Джаред. Это усугубляется тем, что Лори и Моника заставляют его работать с «Элкоу», компанией работающей с искусственным интеллектом.",
        isRoot = false
    )
)

@Composable
fun ExpandableList(
    items: List<FaqEntity>,
    modifier: Modifier
) {
    // Expanded states are saved as a list of (position, expanded) pairs
    val expandedItemsMap = rememberSaveable(
        saver = Saver<SnapshotStateMap<Int, Boolean>, List<Pair<Int, Boolean>>>(
            save = { it.toList() },
            restore = { it.toMutableStateMap() }
        )
    ) { items.indices.map { it to false }.toMutableStateMap() }
    // Index of the most recently tapped row, with -1 meaning none yet. Because it is saveable, it
    // survives recreation, and the effect below then scrolls back to that row when it re-enters
    // composition.
    val expandedItemPosition = rememberSaveable { mutableIntStateOf(-1) }
    val listState = rememberLazyListState()
    // Keyed on the position, so tapping the same row again (for example, collapsing row 2 right
    // after expanding it) leaves the key at 2 and starts no new scroll. The > -1 check skips the
    // initial state.
    LaunchedEffect(expandedItemPosition.intValue) {
        if (expandedItemPosition.intValue > -1) listState.scrollToItem(expandedItemPosition.intValue)
    }
    LazyColumn(modifier = modifier, state = listState) {
        items.forEachIndexed { index, item ->
            item {
                // Rows toggle independently, so several answers can be open at once. An index
                // missing from the map, such as one added after the map was first built, reads as
                // collapsed and becomes true on its first tap.
                ExpandableItem(
                    data = item,
                    isExpanded = expandedItemsMap[index] == true,
                    onExpandClick = {
                        expandedItemsMap[index] = !(expandedItemsMap[index] ?: false)
                        expandedItemPosition.intValue = index
                    }
                )
            }
        }
    }
}

@Composable
fun ExpandableItem(
    data: FaqEntity,
    isExpanded: Boolean,
    onExpandClick: () -> Unit
) {
    // The arrow points up while the row is expanded and down while it is collapsed.
    val icon = if (isExpanded) ImageVector.vectorResource(id = R.drawable.ic_expand_isup)
    else ImageVector.vectorResource(id = R.drawable.ic_expand_isdown)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (data.isRoot) Text(
            text = data.group.uppercase(),
            modifier = Modifier.padding(
                dimensionResource(id = R.dimen.start),
                top = dimensionResource(id = R.dimen.space20)
            ),
            style = Typography.sectionTitle
        )
        // Modifier order matters here: the top padding sits outside the clickable and the
        // background, so that gap neither responds to taps nor takes the highlight. The horizontal
        // padding is applied inside the coloured area.
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.space12))
                .clickableRippleBounds { onExpandClick() }
                .background(
                    color = if (isExpanded) highlightColor.copy(alpha = 0.64f)
                    else itemBackgroundColor, shape = RectangleShape
                )
                .padding(horizontal = dimensionResource(id = R.dimen.start)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.space12)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the question all the width left after the icon, which keeps the icon
            // at the end of the row.
            Text(
                text = data.question,
                style = Typography.itemTitle,
                modifier = Modifier.weight(1f)
            )
            Image(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(dimensionResource(id = R.dimen.start))
            )
        }
        // The answer appears only when expanded, below the row and outside its highlighted
        // background.
        if (isExpanded) Text(
            text = data.answer,
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.start),
                vertical = dimensionResource(id = R.dimen.space12)
            ),
            style = Typography.body
        )
    }
}
