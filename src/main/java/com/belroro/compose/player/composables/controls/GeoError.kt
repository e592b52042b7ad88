/*
 * Provides the layout pieces for a geographic-restriction error screen. GeoErrorLayout places the
 * given children in a column or a row with the same medium spacing, depending on its flag.
 * GeoErrorView fills its bounds and centres a translucent, flat, rounded card holding a spacer and
 * a globe icon, sizing the card differently on tablets and other devices.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belroro.compose.player.ActionButtonState
import com.belroro.compose.player.PlayerActions
import com.belroro.compose.player.GeoError
import com.belroro.compose.player.R
import com.belroro.widget.compose.theme.CardBackground
import com.belroro.widget.compose.theme.localDeviceConfig

@Composable
internal fun GeoErrorLayout(
    vertical: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // When vertical is true, children stack top to bottom and are centred horizontally; when
    // false, they run left to right and are centred vertically.
    if (vertical) Column(
        modifier = modifier,
        content = { content() },
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_medium)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) else Row(
        modifier = modifier,
        content = { content() },
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_medium)),
        verticalAlignment = Alignment.CenterVertically
    )
}

@Composable
internal fun GeoErrorView(
    state: GeoError,
    actions: (PlayerActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tablet flag read from the device configuration decides how wide the card below is.
    val isTablet = localDeviceConfig().current.isTablet
    val painter = painterResource(id = R.drawable.ic_globe)
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // On tablets the card takes 70% of the available width and only the height its content
        // needs; elsewhere it keeps its natural width with extra-large vertical padding around it.
        // The 0.8 alpha lets what lies behind show through, and zero elevation draws no shadow.
        Card(
            modifier = if (isTablet) Modifier.wrapContentHeight().fillMaxWidth(0.7f) else Modifier.padding(
                vertical = dimensionResource(id = R.dimen.margin_xlarge)
            ),
            backgroundColor = CardBackground.copy(alpha = 0.8f),
            elevation = 0.dp,
            content = {
                Column(
                    modifier = Modifier,
                    content = {
                        Spacer(modifier = Modifier.padding(8.dp))

                        Icon(
                            modifier = Modifier.padding(
                                vertical = dimensionResource(id = R.dimen.margin_medium)
                            ).align(Alignment.CenterHorizontally),
                            contentDescription = null,
                            painter = painter
                        )
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                )
            },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_small))
        )
    }
}
