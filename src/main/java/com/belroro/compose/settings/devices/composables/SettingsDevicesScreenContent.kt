/*
 * Renders the device settings screen from a SettingsDevicesScreenState, showing either a
 * network-error view, a pull-to-refresh grid of devices or an empty view. No gesture changes state
 * here: each back, refresh or item click becomes a SettingsDevicesScreenAction passed to the
 * action callback, so the caller owns all state changes. Column count and grid spacing depend on
 * whether LocalDeviceConfig reports a tablet.
 */
package com.belroro.compose.settings.devices.composables

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.belroro.compose.settings.devices.SettingsDevicesScreenAction
import com.belroro.compose.settings.devices.SettingsDevicesScreenState
import com.belroro.entity.DeviceEntity
import com.belroro.navigation.widget.bottomspacer.bottomContentPadding
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.compose.widget.InternetProblem

@Composable
fun SettingsDevicesScreenContent(
    state: SettingsDevicesScreenState,
    action: (SettingsDevicesScreenAction) -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val isTabletDevice = LocalDeviceConfig.current.isTabletDevice
    val isLandscape = LocalDeviceConfig.current.isLandscape
    // Tablets get one column and phones two; remember has no key, so the value first computed is
    // kept while this composable stays in composition.
    val columns = remember { mutableIntStateOf(if (isTabletDevice) 1 else 2) }
    // Tablets get wider horizontal gaps and no vertical gap between rows, while phones get a 1dp
    // gap both ways.
    val horizontalArrangement = if (isTabletDevice) {
        Arrangement.spacedBy(dimensionResource(R.dimen.dp_10))
    } else {
        Arrangement.spacedBy(dimensionResource(R.dimen.dp_1))
    }
    val verticalArrangement = if (isTabletDevice) {
        Arrangement.spacedBy(0.dp)
    } else {
        Arrangement.spacedBy(dimensionResource(R.dimen.dp_1))
    }
    val errorType = state.networkError
    val isRefreshing = state.isRefreshing

    // Any error other than NO_ERROR replaces the whole screen, header included, and retrying from
    // it sends OnRefresh.
    if (errorType != NetErrorType.NO_ERROR) {
        InternetProblem(onRefresh = { action(SettingsDevicesScreenAction.OnRefresh) }, type = errorType)
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier.fillMaxWidth(),
        ) {
            SettingsHeader(title = context.getString(R.string.header_devices), onClick = { action(SettingsDevicesScreenAction.OnBackClick) })
            // The grid also shows during a refresh with no data yet; for example, isRefreshing
            // false with empty data falls through to SettingsDevicesEmpty.
            if (isRefreshing || state.data.isNotEmpty()) {
                PullRefreshBox(modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_14)).fillMaxWidth(), enabled = isRefreshing, onRefresh = { action(SettingsDevicesScreenAction.OnRefresh) }) {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(columns.intValue),
                        horizontalArrangement = horizontalArrangement,
                        verticalArrangement = verticalArrangement,
                        userScrollEnabled = true,
                        modifier = Modifier.bottomContentPadding().fillMaxWidth()
                    ) {
                        items(state.data) { device ->
                            if (device == DeviceEntity.EMPTY) {
                                // Entries equal to DeviceEntity.EMPTY draw a skeleton placeholder
                                // instead of a device row, so state.data can hold placeholder
                                // entries.
                                SettingsDeviceItemSkeleton()
                            } else {
                                // Remember the click lambda for the current action
                                val mAction = remember(action) {
                                    { entity: DeviceEntity -> action(SettingsDevicesScreenAction.OnItemClick(entity)) }
                                }

                                // Because the lambda is remembered with action as its key, it is
                                // rebuilt only when action changes; the item hands back its
                                // entity, which is sent as OnItemClick.
                                SettingsDeviceItem(
                                    model = device,
                                    onCLick = mAction
                                )
                            }
                        }
                    }
                }
            } else {
                // The empty view gets the refreshing flag and its own refresh path, so a refresh
                // can be started even when no devices are listed.
                SettingsDevicesEmpty(onRefresh = { action(SettingsDevicesScreenAction.OnRefresh) }, modifier = Modifier.fillMaxWidth().bottomContentPadding(), refreshing = isRefreshing)
            }
        }
    }
}
