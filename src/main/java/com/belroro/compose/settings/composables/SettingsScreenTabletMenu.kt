/*
 * Builds the tablet settings menu: a fixed-height header with a title and a divider, then a
 * pull-to-refresh list of menu items from the screen state. The caller owns the selection. It
 * passes selectedIndex in and gets clicks back through onTabSelect, while actionHandler receives
 * the refresh and menu-click actions. The modifier parameter is applied to the list, not to the
 * outer column.
 */
package com.belroro.compose.settings.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.belroro.compose.settings.SettingsScreenAction
import com.belroro.compose.settings.SettingsScreenState
import com.belroro.widget.compose.theme.LineColor
import com.belroro.widget.compose.theme.menuTitle
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

import kotlin.text.Typography

/**
 * Nothing here stores the selection, so the highlight only moves when the caller feeds the index
 * from onTabSelect back as selectedIndex. An index outside menuItems highlights no row.
 */
@Composable
fun SettingsScreenTabletMenu(
    modifier: Modifier = Modifier,
    state: SettingsScreenState,
    selectedIndex: Int,
    actionHandler: (SettingsScreenAction) -> Unit,
    onTabSelect: (Int) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header takes the top bar's height so the title and divider line up with the top bar.
        Box(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.height_top_bar)),
        ) {
            Text(
                stringResource(R.string.ds_vd_menu_title),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.padding_large))
                    .padding(start = dimensionResource(id = R.dimen.padding_default))
                    .align(Alignment.CenterStart),
                style = Typography.menuTitle
            )
            // The divider is aligned to the header's bottom edge, under the title, and drawn in
            // LineColor at 40% alpha.
            Divider(
                modifier = Modifier
                    .background(
                        color = LineColor.copy(alpha = 0.4f), // color for line
                        shape = RectangleShape
                    )
                    .align(Alignment.BottomCenter)
            )
        }
        // A pull gesture sends OnRefresh through actionHandler. Whether pulling is enabled follows
        // state.isRefreshing.
        PullRefreshBox(
            modifier = Modifier.fillMaxWidth(1f),
            enabled = state.isRefreshing,
            onRefresh = { actionHandler(SettingsScreenAction.OnRefresh) },
        ) {
            LazyColumn(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
            ) {
                // A row is selected only when its position equals selectedIndex. For example,
                // selectedIndex 2 highlights the third item.
                itemsIndexed(state.menuItems) { index, item ->
                    val isSelected = index == selectedIndex
                    // On a click, the tab selection is reported first, then OnMenuClick is sent
                    // with the clicked item.
                    SettingsMenuItem(
                        stringResource(id = item.titleRes),
                        stringResource(id = item.descriptionRes),
                        isSelected,
                        iconResId = item.picture,
                        onClick = {
                            onTabSelect(index)
                            actionHandler(
                                SettingsScreenAction.OnMenuClick(item)
                            )
                        }
                    )
                }
            }
        }
    }
}
