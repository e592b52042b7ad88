/*
 * Shows one collection and routes its user actions. When the screen launches, it sets the view
 * model's analytics path and its videoId to this collectionId, calls fetchVideo and activates the
 * screen by its key. It then draws each new state from the view model's flow with
 * CollectionScreenContent. Every action from the content goes back through accept, which logs
 * clicks, navigates through mainRouter or reloads.
 */
package com.belroro.compose.video.collection

import com.belroro.utils.analytics.models.EventMeta
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.compose.video.collection.CollectionScreenActions.OnBackClick
import com.belroro.compose.video.collection.CollectionScreenActions.OnCollectionItemClick
import com.belroro.compose.video.collection.CollectionScreenActions.OnItemClick
import com.belroro.compose.video.collection.CollectionScreenActions.OnRefresh
import com.belroro.compose.video.collection.composables.CollectionScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.blureffect.RecordLayer
import com.belroro.repositories.models.VideoType
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect

import kotlinx.parcelize.Parcelize

@Parcelize
class CollectionScreen(val collectionId: Long = 0) : BaseScreen(CollectionScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model = hiltViewModel<CollectionViewModel>()

        LaunchedScreenEffect {
            model.updateScreenContext(
                context = SimpleScreenContext(
                    urlPath = CollectionViewModel.buildCollectionPath(collectionId, "")
                )
            )
            // videoId is assigned before fetchVideo is called, so the load is started after the id
            // is set.
            model.videoId = collectionId
            model.fetchVideo()
            model.activateScreen(screenKey.value)
        }

        // Each new value in the view model's state flow causes a recomposition with the new screen
        // state.
        val state by model.state.collectAsState()

        CollectionScreenContent(
            state = state,
            action = model::accept,
            modifier = Modifier.RecordLayer(),
        )

    }
}

/** Handles the collection screen's actions; the screen and the older fragment both send them here. */
internal fun CollectionViewModel.accept(actions: CollectionScreenActions) {
    when (actions) {
        is OnBackClick -> {
            mainRouter.close()
        }

        is OnCollectionItemClick -> {
            // The item id and its index are sent as the event data.
            analyticsHelper
                .trackEvent(
                    action = AnalyticsAction.CLICK,
                    urlPath = screenContext.urlPath,
                    rawMeta = { EventMeta.CollectionMeta.Click(actions.item.id, actions.index) }
                )

            // The click is tracked first, then the router opens the tapped collection by its id.
            mainRouter.openCollection(actions.item.id)
        }

        is OnItemClick -> {
            analyticsHelper
                .trackEvent(
                    action = AnalyticsAction.CLICK,
                    urlPath = screenContext.urlPath,
                    rawMeta = { EventMeta.CollectionMeta.Click(actions.item.id, actions.index) }
                )

            val item = actions.item

            // Only MOVIE and TV_MOVIE items open by channel id; every other type opens a profile
            // with the same id.
            if (item.type == VideoType.MOVIE || item.type == VideoType.TV_MOVIE) {
                mainRouter
                    .openChannelById(item.id)
            } else {
                mainRouter.openProfileById(actions.item.id)
            }
        }

        // A refresh reuses the same fetchVideo call that runs at launch.
        OnRefresh -> fetchVideo()
    }
}
