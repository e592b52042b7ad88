/*
 * Draws a scrollable row of tabs for the watching screen, where each tab shows its title and a 2dp
 * primary-coloured bar underlines the selected one. Each tab records its own measured width into a
 * remembered snapshot list, and the indicator reads that list to work out where to start and how
 * wide to be. A change in a tab's size therefore redraws the indicator. The caller owns the
 * selection: a click only reports the index through onTabSelect.
 */
package com.belroro.compose.watching.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belroro.compose.watching.WatchingTab
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.TabsBackgroundColor
import com.belroro.widget.compose.widget.ScrollableTabs

@Composable
fun WatchingTabMenu(
    modifier: Modifier = Modifier,
    selectedTab: Int,
    onTabSelect: (Int) -> Unit,
    tabs: List<WatchingTab>,
) {
    // Density converts each tab's measured pixel width to dp before it is stored.
    val density = LocalDensity.current
    // Tablets get an 18sp title; other devices get 16sp.
    val isTablet = LocalDeviceConfig.current.isTablet
    // measured width of every tab, used to place the indicator
    val tabWidths = remember { mutableStateListOf(*Array(tabs.size) { 0.dp }) }
    ScrollableTabs(
        selectedTab,
        modifier,
        TabsBackgroundColor,
        Color.Transparent,
        0.dp,
        Alignment.CenterEnd,
        {
            // No bar is drawn when selectedTab falls outside the list, for example -1. Before the
            // first layout every width is still 0.dp, so the bar has zero width until the tabs are
            // measured.
            if (selectedTab in tabWidths.indices) {
                // The start offset is the sum of the widths of all tabs before the selected one.
                // With widths 80, 100 and 90dp and selectedTab 2, the offset is 180dp and the bar
                // is 90dp wide.
                var offset = 0.dp
                for (i in 0 until selectedTab) {
                    offset += tabWidths[i]
                }

                Box(
                    Modifier
                        .padding(start = offset)
                        .width(tabWidths[selectedTab])
                        .height(2.dp)
                        .background(
                            color = MaterialTheme.colors.primary,
                            shape = RoundedCornerShape(
                                topStart = 2.dp,
                                topEnd = 2.dp
                            ),
                        ),
                )
            }
        },
        {},
        {
            tabs.forEachIndexed { index, tab ->
                // A tab carries no code line, so only the title is drawn.
                val code: String? = null
                // Selection affects both the colour and whether a click reports anything.
                val selected = index == selectedTab

                // onSizeChanged comes before the horizontal padding in the chain, so the stored
                // width includes the 12dp on each side. The indicator therefore spans the whole
                // padded tab.
                Column(
                    modifier = Modifier
                        .onSizeChanged { tabWidths[index] = with(density) { it.width.toDp() } }
                        .clickable {
                            // Tapping the tab that is already selected does nothing.
                            if (!selected)
                                onTabSelect(index)
                        }
                        .height(48.dp)
                        .padding(horizontal = 12.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Center
                ) {

                    // The selected tab uses the primary colour and the others use onBackground.
                    // Any second line is drawn in this same colour at medium alpha.
                    val elementColor =
                        if (selected) {
                            MaterialTheme.colors.primary
                        } else {
                            MaterialTheme.colors.onBackground
                        }

                    // When there is no second line, 9dp of vertical padding is added around the
                    // title to fill the space.
                    Text(
                        modifier = Modifier
                            .then(if (code.isNullOrBlank()) Modifier.padding(vertical = 9.dp) else Modifier),
                        text = stringResource(id = tab.tabItem.titleRes),
                        color = elementColor,
                        fontSize = if (isTablet) 18.sp else 16.sp,
                        style = MaterialTheme.typography.subtitle1
                    )

                    if (!code.isNullOrBlank())
                        Text(
                            modifier = Modifier,
                            text = code,
                            color = elementColor.copy(alpha = ContentAlpha.medium),
                            fontSize = 14.sp,
                            style = MaterialTheme.typography.subtitle2
                        )

                }
            }
        }
    )
}
