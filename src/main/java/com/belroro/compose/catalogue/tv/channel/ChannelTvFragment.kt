/*
 * Shows the TV channel screen in a fragment whose view is Compose content. onCreateView sets the
 * analytics context and reads a channel id from the arguments. If the view model has no channel
 * loaded, it asks the view model to load that id. It then renders ChannelTvScreen from the
 * collected UI state and routes user actions to viewModel.accept.
 */
package com.belroro.compose.catalogue.tv.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.catalogue.tv.channel.composables.ChannelTvScreen
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * AndroidEntryPoint lets Hilt inject this fragment's dependencies.
 */
@UnstableApi
@AndroidEntryPoint
class ChannelTvFragment : Hilt_ChannelTvFragment<ChannelTvViewModel>() {

    companion object {
        val tag: String = ChannelTvFragment::class.java.simpleName
        val screenContext = SimpleScreenContext("/tv/")
    }

    // Channel id passed by a deep link, -1 when the argument is absent
    private val deepLinkChannelId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_DEEPLINK_CHANNEL_ID_KEY") ?: -1L
        // A stored value of another type, such as an Int, fails here instead of being converted.
        if (value !is Long) {
            throw ClassCastException("Property BUNDLE_DEEPLINK_CHANNEL_ID_KEY has different class type")
        }
        value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        content {
            setAnalyticsContext(ChannelTvFragment.screenContext)
            val vm = viewModel
            val channelId = deepLinkChannelId
            // Keyed on channelId, so the load runs again only when the id changes, not on every
            // recomposition.
            LaunchedEffect(channelId) {
                vm.apply {
                    // Refreshes only while the current channel id is 0, so a state that already
                    // holds channel 42 is not replaced by the deep-link id.
                    if (uiState.value.currentChannel.id == 0L) {
                        refreshChannel(channelId)
                    }
                }
            }
            // The screen recomposes whenever uiState emits a new value.
            val state = viewModel.uiState.collectAsState()
            AppTheme(false) {
                ChannelTvScreen(
                    state = state.value,
                    action = viewModel::accept
                )
            }
        }
}
