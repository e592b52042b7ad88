/*
 * Backs a TV channel screen. It loads the channels grouped with a requested channel id and loads
 * full details for whichever list position is selected. It turns that channel's broadcasts into
 * expandable rows and sends a watch click either to playback or to a web page. State lives in
 * MutableSafeLiveData fields, and observers registered in init chain them: selectedPosition feeds
 * currentChannel, and currentChannel feeds broadcasts. Network work runs in a private IO scope
 * that is cancelled in onCleared, and channelId must be set before loadChannelGroupByChannelId is
 * called.
 */
package com.belroro.mvvm.catalogue.tv.channel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.entity.BroadcastEntity
import com.belroro.entity.NetErrorEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.GroupType
import com.belroro.repositories.models.TvChannel
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.onError
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.tv.TvRepository
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.PlayBackHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelTvViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val repository: TvRepository,
    val router: MainRouter,
    val playBackHelper: PlayBackHelper,
    val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(), OnItemClickListener<BroadcastEntity>, LifecycleObserver {

    /**
     * A SupervisorJob keeps one failed child launch from cancelling the whole scope, and it also
     * lets cancelChildren drop older loads without killing the scope.
     */
    val job = SupervisorJob()

    /**
     * Work in this scope runs on IO threads, so it updates LiveData through postValue.
     */
    val scope = CoroutineScope(Dispatchers.IO + job)

    val loading = MutableSafeLiveData(true)

    val channels = MutableSafeLiveData(listOf<TvChannel>())
    val currentChannel =
        MutableSafeLiveData(TvChannel.EMPTY)

    val broadcasts = MutableSafeLiveData(listOf<BroadcastEntity>())

    /**
     * The starting value of -1 means no channel is selected yet, so the first valid selection
     * always differs from it and is tracked.
     */
    val selectedChannelId = MutableSafeLiveData(-1L)


    /**
     * This is read once at the start of loadChannelGroupByChannelId, so it has to be set first.
     */
    var channelId = -1L
    /**
     * A value of -1 or any index past the end of channels fails the range checks in init and is
     * ignored.
     */
    val selectedPosition = MutableSafeLiveData(-1)

    val error = MutableSafeLiveData<NetErrorEntity>(NetErrorEntity.DEFAULT)

    val channelGroupLoaded = MutableSafeLiveData(false)

    /**
     * For GOVERNMENT channels the channel's own valvoro fields are opened as a web page; every
     * other group goes through playBackHelper, and the router opens playback only when the
     * callback gets a non-null entity.
     */
    fun onWatchChannelClick(){
        currentChannel.value.let{ channel ->
            if(channel.channelGroup.groupType != GroupType.GOVERNMENT){
                playBackHelper.playEntity(
                    VideoType.TV,
                    channel.id,
                    CatalogueType.UNKNOWN,
                    title = channel.title,
                    callback = { entity ->
                        entity?.run{
                            router.openPlayback(entity)
                        }
                    }
                )
            } else {
                val valvoroUrl = channel.valvoroUrl
                val valvoroVlight = channel.valvoroVlight
                router.openWebPage(
                    valvoroUrl,
                    valvoroVlight
                )
            }
        }
    }

    val onForceRefresh =  object : OnForceRefreshListener{
        override fun onForceRefresh() {
            loadChannelGroupByChannelId()
        }
    }

    val refreshRequested = MutableSafeLiveData(false)

    fun loadChannelGroupByChannelId(){
        channels.postValue(listOf())
        // The id is copied to a local so the filter below uses the value that was current when the
        // load began.
        val channelId = this.channelId
        error.postValue(NetErrorEntity.DEFAULT)
        loading.value=true
        currentChannel.postValue(TvChannel.EMPTY)
        scope.launch {
            showCasesRepository.checkForProxy()
            val response = repository.getAvailableTvChannels()
            // The error is published, but the steps below still run on response.data.
            response.onError {
                error.postValue(NetErrorEntity.from(it))
            }
            val channels = response.data
            // If no channel has the requested id (for example the default -1), groupType falls
            // back to UNKNOWN and the else branch runs.
            val currentChannel = channels.firstOrNull { it.id == channelId}
            val groupType = currentChannel?.channelGroup?.groupType ?: GroupType.UNKNOWN

            if (groupType != GroupType.UNKNOWN){


                // GOVERNMENT channels are listed only with each other, while a channel from any
                // other known group gets all OBVERIX and LIVE channels.
                val channelsOfTheSameGroup = if(groupType == GroupType.GOVERNMENT) {
                    channels.filter {
                        it.channelGroup.groupType == groupType
                    }
                } else {
                    channels.filter {
                        it.channelGroup.groupType == GroupType.OBVERIX || it.channelGroup.groupType == GroupType.LIVE
                    }
                }

                this@ChannelTvViewModel.channels.postValue(channelsOfTheSameGroup)


                // Loading is cleared only on this branch; the UNKNOWN branch leaves it as it was
                // set above.
                loading.postValue(false)
            } else {
                // The requested channel belongs to no known group
                withContext(Dispatchers.Main) {


                    channelGroupLoaded.postValue(true)
                    cancel()
                }
            }
        }

    }

    /**
     * This LiveData follows currentChannel and emits that channel's current broadcast.
     */
    fun getCurrentBroadcast() = currentChannel.map { it.current }


    init {
        selectedPosition.observeForever { position ->
            if (position < channels.value.size && position >= 0) {
                // A view is tracked only when the selected channel id changes, with a path such as
                // "/tv/" plus the channel's slug, so selecting the same channel again sends
                // nothing.
                if(selectedChannelId.value != channels.value.get(position).id){
                    val urlPath = "/tv/${channels.value[position].slug}"
                    viewModelScope.launch(Dispatchers.IO) {
                        analyticsHelper.trackEvent(AnalyticsAction.VIEW, urlPath) { emptyMap() }
                    }
                    selectedChannelId.value = channels.value.get(position).id
                }
            }
            if (position < channels.value.size && position >= 0){
                if(channels.value.get(position).id != currentChannel.value.id){
                    val channelId = channels.value.get(position).id
                    loading.postValue(true)
                    currentChannel.postValue(TvChannel.EMPTY)
                    // Earlier loads still running in scope are cancelled here, including a group
                    // load, so that only the newest selection posts its details; the isActive
                    // check below stops a cancelled load from posting.
                    job.cancelChildren()
                    scope.launch {
                        val response = repository.getTvChannel(channelId)
                                response.onError {
                                    error.postValue(NetErrorEntity.from(it))
                                }

                        if (isActive) {
                            currentChannel.postValue(response.data)
                            loading.postValue(false)
                        }

                    }
                }
            }
        }

        // Only true triggers a reload; false is ignored.
        refreshRequested.observeForever {
            if(it) this.onForceRefresh.onForceRefresh()
        }
        currentChannel.observeForever {
            // Each change to the channel rebuilds the rows with expanded set to false, and empty
            // broadcasts become the EMPTY placeholder.
            val source = currentChannel.value.broadcasts.map { broadcast ->
                if (broadcast.isEmpty()) {
                    BroadcastEntity.EMPTY
                }
                else {
                    BroadcastEntity(broadcast.id,broadcast.title,false,broadcast.hasSeason(),broadcast.time,broadcast.description,broadcast.seasonNumber,broadcast.episodeNumber)
                }}
            broadcasts.value = source
        }
    }

    override fun onItemLongClick(position: Int, id: Int, item: BroadcastEntity) {

    }

    /**
     * The rows behave as an accordion. If A is expanded and B is clicked, A collapses and B
     * expands; clicking B again collapses it. Rows are matched by equality, so every row equal to
     * the model toggles.
     */
    override fun onItemClick(position: Int, id: Int, model: BroadcastEntity) {
        val source = broadcasts.value.map { entity ->
            when {
                model == entity -> model.copy(expanded = !model.expanded)
                entity.expanded -> entity.copy(expanded = false)

                else -> entity
            }
        }
        broadcasts.value = source
    }

    /**
     * Only the private scope is cancelled here; the analytics launch uses viewModelScope.
     */
    override fun onCleared() {
        scope.cancel()
    }

}
