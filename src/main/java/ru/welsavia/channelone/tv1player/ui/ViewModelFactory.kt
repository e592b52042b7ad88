/*
 * Builds the player screen's ValvoroTVPlayerViewModel for ViewModelProvider. It passes along the
 * config parser, resolver, preferences, statistics tracker, context and video player given to the
 * factory. Each create call makes a new view model that shares these same instances, and the
 * provider decides when to call it.
 */
package ru.welsavia.channelone.tv1player.ui

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.PreferencesHelper

class ViewModelFactory(

    private val configParser: ConfigParser,
    private val apiMustacheResolver: ApiMustacheResolver,
    private val preferencesHelper: PreferencesHelper,
    private val statisticTrackerManager: StatisticTrackerManager,
    private val context: Context,
    val videoPlayer: VideoPlayer

) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ValvoroTVPlayerViewModel or any supertype of it; any other class throws
        // IllegalArgumentException, which is what makes the unchecked cast below hold.
        require(modelClass.isAssignableFrom(ValvoroTVPlayerViewModel::class.java))
        { "Unknown ViewModel class" }

        // A new instance is built on each call. ViewModelProvider keeps it in the owner's
        // ViewModelStore, so later requests from the same owner get this one back.
        return ValvoroTVPlayerViewModel(

            configParser = configParser,
            apiMustacheResolver = apiMustacheResolver,
            preferencesHelper = preferencesHelper,
            statisticTrackerManager = statisticTrackerManager,
            context = context,
            videoPlayer = videoPlayer

        ) as T
    }
}
