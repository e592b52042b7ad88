/*
 * Describes a navigation screen that shows one TV channel, which it finds by channelId, and links
 * it to a Hilt-provided ChannelTvViewModel. On launch, the screen passes its context and key to
 * the model and asks for a load only if no channel is in the state yet. It then redraws the
 * channel view from the collected uiState and sends user actions to model::accept.
 */
package com.belroro.compose.catalogue.tv.channel

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.catalogue.tv.channel.composables.ChannelTvScreen
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.blureffect.RecordLayer
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize

@Parcelize
@UnstableApi
class ChannelTvScreen(val channelId: Long = -1) : BaseScreen(ChannelTvScreen::class), Parcelable {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model = hiltViewModel<ChannelTvViewModel>()
        LaunchedScreenEffect {
            model.updateScreenContext(screenContext)
            // A current channel id of 0 means no channel has been loaded yet; for example, coming
            // back to a screen with a channel already loaded skips the reload.
            if (model.uiState.value.currentChannel.id == 0L) {
                model.refreshChannel(channelId = channelId)
            }
            model.activateScreen(screenKey.value)
        }
        val state by model.uiState.collectAsState()
        // Built on every recomposition; RecordLayer is applied first, then padding for the status
        // bar.
        val prepareModifier = Modifier.RecordLayer().statusBarPadding()
        ChannelTvScreen(
            state = state,
            action = model::accept,
            modifier = prepareModifier,
        )
    }

    companion object {
        /**
         * Every instance shares the "/tv/" path, and this context is passed to the model on each
         * launch.
         */
        val screenContext = SimpleScreenContext("/tv/")
    }
}
