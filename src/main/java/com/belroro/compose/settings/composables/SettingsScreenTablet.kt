/*
 * Draws the tablet settings screen: a fixed-height header with the title over a divider, then a
 * pull-to-refresh list of six menu rows and an optional subscribe button. Apart from the list's
 * scroll position, the composable holds no state. Everything it shows comes from
 * SettingsScreenState, and every tap or refresh goes to the action callback as a
 * SettingsScreenAction, so the caller owns selection and refreshing. Row highlighting compares
 * state.selectedMenu with MenuItems constants, while clicks send values of a separate
 * SettingsMenuItem type.
 */
package com.belroro.compose.settings.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.compose.settings.MenuItems
import com.belroro.compose.settings.SettingsScreenAction
import com.belroro.compose.settings.SettingsScreenState
import com.belroro.widget.compose.theme.onBackground
import com.belroro.widget.compose.theme.titleTextStyle
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import kotlin.text.Typography

/**
 * Stateless entry point, so redrawing a different selection or subscription flag means passing a
 * new SettingsScreenState; nothing inside changes it.
 */
@Composable
fun SettingsScreenTablet(
    state: SettingsScreenState,
    action: (SettingsScreenAction) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // The header's height is pinned to size_15, so the title sits centred vertically at the
        // start while the divider is placed at the bottom edge of the same box.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.height(dimensionResource(R.dimen.size_15))
        ) {
            Text(
                text = stringResource(R.string.settings_main_title),
                style = Typography.titleTextStyle,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.first_layer))
                    .padding(start = dimensionResource(R.dimen.horizontal_margin))
                    .align(Alignment.CenterStart)
            )
            // The divider's background is onBackground at 40% alpha, clipped to a plain rectangle
            // and aligned to the header's bottom centre.
            Divider(
                modifier = Modifier
                    .background(color = onBackground.copy(alpha = 0.40f), shape = RectangleShape)
                    .align(Alignment.BottomCenter)
            )
        }

        // BoxWithConstraints exposes maxHeight, which the list below uses to get an explicit
        // height equal to the space left under the header.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(fraction = 1.0f)
        ) {
            // A pull gesture sends OnRefresh to the caller, and state.isRefreshing is handed to
            // the box as its enabled flag.
            PullRefreshBox(
                enabled = state.isRefreshing,
                onRefresh = {
                    action(SettingsScreenAction.OnRefresh)
                },
                modifier = Modifier.fillMaxSize(1.0f)
            ) {
                // Remembered so the scroll offset survives recompositions, such as a change of
                // selection or subscription flag.
                val scrollState = rememberLazyListState()
                // The labelled this@BoxWithConstraints reaches the outer scope from inside the
                // PullRefreshBox content, so the list's height matches the constraint box's
                // maxHeight and not any scope PullRefreshBox provides.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1.0f)
                        .height(height = this@BoxWithConstraints.maxHeight),
                    state = scrollState
                ) {
                    // Every row and the button sit in one item, so the list composes and lays them
                    // out together as a single block rather than one entry per row.
                    item {
                        // Each row is selected by equality with a MenuItems constant. The click
                        // sends the fully qualified menu type, because the simple name
                        // SettingsMenuItem here resolves to the row composable.
                        SettingsMenuItem(
                            title = stringResource(id = R.string.settings_my_profile_title),
                            description = stringResource(id = R.string.settings_my_profile_subtitle),
                            isSelected = state.selectedMenu == MenuItems.MENU_PROFILES,
                            onClick = {
                                action(SettingsScreenAction.OnMenuClick(com.belroro.compose.settings.menu.SettingsMenuItem.PROFILES))
                            }
                        )
                        // For example, with selectedMenu equal to MENU_PURCHASES this row gets
                        // isSelected true, and the profile row above gets false.
                        SettingsMenuItem(
                            title = stringResource(id = R.string.settings_purchase_title),
                            description = stringResource(id = R.string.settings_purchase_subtitle),
                            isSelected = state.selectedMenu == MenuItems.MENU_PURCHASES,
                            onClick = {
                                action(SettingsScreenAction.OnMenuClick(com.belroro.compose.settings.menu.SettingsMenuItem.PURCHASES))
                            }
                        )
                        SettingsMenuItem(
                            title = stringResource(id = R.string.settings_downloads_title),
                            description = stringResource(id = R.string.settings_downloads_subtitle),
                            isSelected = state.selectedMenu == MenuItems.MENU_DOWNLOADS,
                            onClick = {
                                action(SettingsScreenAction.OnMenuClick(com.belroro.compose.settings.menu.SettingsMenuItem.DOWNLOADS))
                            }
                        )
                        SettingsMenuItem(
                            title = stringResource(id = R.string.settings_device_title),
                            description = stringResource(id = R.string.settings_device_subtitle),
                            isSelected = state.selectedMenu == MenuItems.MENU_DEVICES,
                            onClick = {
                                action(SettingsScreenAction.OnMenuClick(com.belroro.compose.settings.menu.SettingsMenuItem.DEVICES))
                            }
                        )
                        // This row pairs MENU_ACCOUNT for highlighting with ACCOUNT for the click,
                        // and its texts use the accounts_ string keys.
                        SettingsMenuItem(
                            title = stringResource(id = R.string.accounts_title),
                            description = stringResource(id = R.string.accounts_subtitle),
                            isSelected = state.selectedMenu == MenuItems.MENU_ACCOUNT,
                            onClick = {
                                action(SettingsScreenAction.OnMenuClick(com.belroro.compose.settings.menu.SettingsMenuItem.ACCOUNT))
                            }
                        )
                        SettingsMenuItem(
                            title = stringResource(id = R.string.settings_help_title),
                            description = stringResource(id = R.string.settings_help_subtitle),
                            isSelected = state.selectedMenu == MenuItems.MENU_HELP,
                            onClick = {
                                action(SettingsScreenAction.OnMenuClick(com.belroro.compose.settings.menu.SettingsMenuItem.HELP))
                            }
                        )
                        // When showSubscription is false, the list ends after the help row with no
                        // button.
                        if (state.showSubscription) {
                            // The button takes the horizontal margin on both sides and the same
                            // value as a top gap below the help row.
                            SecondaryButton(
                                text = stringResource(id = R.string.subscription_button_subscribe),
                                onClick = {
                                    action(SettingsScreenAction.OnToSubscriptionClick)
                                },
                                modifier = Modifier
                                    .padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin))
                                    .padding(top = dimensionResource(id = R.dimen.horizontal_margin))
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders on a tablet device profile with system bars, so the header and list can be checked at
 * tablet width.
 */
@Preview(
    showSystemUi = true,
    showBackground = true,
    device = Devices.PIXEL_TABLET
)
@Composable
private fun SettingsScreenTabletPreview() {
    // Only showSubscription is set, so the subscribe button shows and the other fields keep their
    // defaults. The empty lambda drops every action.
    SettingsScreenTablet(
        state = SettingsScreenState(showSubscription = true),
        action = {})
}
