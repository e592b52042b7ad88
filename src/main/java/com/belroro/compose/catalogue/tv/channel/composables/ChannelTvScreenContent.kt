/*
 * Draws a TV channel screen from a ChannelTvScreenState, laying it out side by side on wide
 * screens and stacked otherwise. ChannelTvScreen reads the device config, picks
 * ChannelTvRowContent or ChannelTvColumnContent, and gives both the same two lambdas, which wrap
 * banner and broadcast clicks into actions for the one action callback. Both layouts read only
 * state.currentChannel. Its banner is always drawn, while the program header and
 * BroadcastExpandableList appear only when that channel has broadcasts. The layouts keep no state
 * of their own, so every click goes back to the caller through action.
 */
package com.belroro.compose.catalogue.tv.channel.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.belroro.R
import com.belroro.compose.catalogue.tv.channel.ChannelTvScreenActions
import com.belroro.compose.catalogue.tv.channel.ChannelTvScreenState
import com.belroro.repositories.models.TvChannel
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.subtitleStyle
import com.belroro.widget.compose.theme.titleStyle

import kotlin.text.Typography

/**
 * Turns the layout callbacks into ChannelTvScreenActions values: a banner click watches that channel.
 */
@Composable
fun ChannelTvScreen(
    state: ChannelTvScreenState,
    action: (ChannelTvScreenActions) -> Unit,
    modifier: Modifier = Modifier,
) {

    Surface(modifier = modifier, color = BackgroundColor) {
        // The branch is chosen from the composition local on each recomposition, so a change in
        // LocalDeviceConfig swaps the whole layout. Both branches map clicks the same way, so a
        // given click yields the same action in either layout.
        if (LocalDeviceConfig.current.isWideScreen) {
            ChannelTvRowContent(
                state = state,
                onClickViewAllChannels = {
                    action(ChannelTvScreenActions.OnWatchChannelClick(it))
                },
                onClickBroadcastItem = {
                    action(ChannelTvScreenActions.OnBroadCastClick(it))
                },
            )
        } else {
            ChannelTvColumnContent(
                state = state,
                onClickViewAllChannels = {
                    action(ChannelTvScreenActions.OnWatchChannelClick(it))
                },
                onClickBroadcastItem = {
                    action(ChannelTvScreenActions.OnBroadCastClick(it))
                },
            )
        }
    }
}

/**
 * Wide layout: the left column holds the channel header and banner, and the right column holds the
 * program list.
 */
@Composable
fun ChannelTvRowContent(
    state: ChannelTvScreenState,
    onClickViewAllChannels: (TvChannel) -> Unit,
    onClickBroadcastItem: (TvChannel.Broadcast) -> Unit,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The left column takes half the Row's maximum width, for example 500dp of a 1000dp row,
        // and the right column is measured in the width that is left.
        Column(
            modifier = Modifier.fillMaxWidth(.5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.text_channels_list_header),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.horizontal_paddings_xlarge))
                    .padding(horizontal = dimensionResource(R.dimen.horizontal_paddings_normal)),
                style = Typography.titleStyle
            )

            val channel = state.currentChannel

            ChannelTvBanner(
                model = channel,
                onItemClick = { it?.let(onClickViewAllChannels) },
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.horizontal_paddings_many_xlarge))
                    .padding(horizontal = dimensionResource(R.dimen.horizontal_paddings_normal))
            )
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // With an empty broadcast list, neither the header nor the list is composed, and this
            // column stays empty.
            if (state.currentChannel.broadcasts.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.text_program_list_header),
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.horizontal_paddings_xlarge))
                        .padding(horizontal = dimensionResource(R.dimen.horizontal_paddings_normal)),
                    style = Typography.subtitleStyle
                )

                BroadcastExpandableList(
                    items = state.currentChannel.broadcasts,
                    onBroadCastClick = onClickBroadcastItem
                )
            }
        }
    }
}

/**
 * Narrow layout: the same header, banner, program header and list, stacked in one column in the
 * same order and with the same paddings as the wide layout.
 */
@Composable
fun ChannelTvColumnContent(
    state: ChannelTvScreenState,
    onClickViewAllChannels: (TvChannel) -> Unit,
    onClickBroadcastItem: (TvChannel.Broadcast) -> Unit,
) {
    Column {
    Text(
        text = stringResource(R.string.text_channels_list_header),
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.horizontal_paddings_xlarge))
            .padding(horizontal = dimensionResource(R.dimen.horizontal_paddings_normal)),
        style = Typography.titleStyle
    )

    // The channel is read once here and reused for the banner, the emptiness check and the list,
    // so all three see the same value within one composition.
    val channel = state.currentChannel

    ChannelTvBanner(
        model = channel,
        onItemClick = { it?.let(onClickViewAllChannels) },
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.horizontal_paddings_many_xlarge))
            .padding(horizontal = dimensionResource(R.dimen.horizontal_paddings_normal))
    )

    // The rule matches the wide layout: no broadcasts means no program header and no list below
    // the banner.
    if (channel.broadcasts.isNotEmpty()) {
        Text(
            text = stringResource(R.string.text_program_list_header),
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.horizontal_paddings_xlarge))
                .padding(horizontal = dimensionResource(R.dimen.horizontal_paddings_normal)),
            style = Typography.subtitleStyle
        )

        BroadcastExpandableList(
            items = channel.broadcasts,
            onBroadCastClick = onClickBroadcastItem
        )
    }
    }
}
