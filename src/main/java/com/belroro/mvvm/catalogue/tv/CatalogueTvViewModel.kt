/*
 * Loads the available TV channels, drops those whose group type is UNKNOWN, and groups the rest
 * into one CatalogueTvEntity per group type, published through channels. It also exposes loading,
 * network-error and internet-problem state for the layout. A fetch starts at construction and
 * again on each force refresh. All fetches run as children of one shared job, and each new fetch
 * cancels the earlier ones. A click on an item opens that channel through the router.
 */
package com.belroro.mvvm.catalogue.tv

import androidx.lifecycle.LifecycleObserver
import com.belroro.entity.CatalogueTvEntity
import com.belroro.entity.NetErrorEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.GroupType
import com.belroro.repositories.models.TvChannel
import com.belroro.repositories.onError
import com.belroro.repositories.tv.TvRepository
import com.belroro.router.MainRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class CatalogueTvViewModel @Inject constructor(
    private val tvRepository: TvRepository,
    private val showCasesRepository: ShowCasesRepository,
    private val router: MainRouter
) : BaseViewModel(), OnItemClickListener<CatalogueTvEntity>, LifecycleObserver {

    /**
     * With a SupervisorJob, a failed fetch does not cancel the parent, so later fetches can still
     * launch in the same scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    val channels = MutableSafeLiveData<List<CatalogueTvEntity>>(emptyList())

    val loading = MutableSafeLiveData(true)
    val netError = MutableSafeLiveData(NetErrorEntity.DEFAULT)
    val onForceRefresh: OnForceRefreshListener = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            fetchChannels()
        }
    }

    val internetProblem = MutableSafeLiveData(false)

    init {
        fetchChannels()
    }

    /**
     * Long clicks are deliberately ignored.
     */
    override fun onItemLongClick(position: Int, viewType: Int, entity: CatalogueTvEntity) = Unit

    override fun onItemClick(position: Int, viewType: Int, model: CatalogueTvEntity) {
        router.openChannelById(model.id)
    }

    override fun onCleared() {
        job.cancel()
        scope.cancel()
    }

    fun fetchChannels() {
        netError.value = NetErrorEntity.DEFAULT
        channels.postValue(emptyList())
        // Any fetch still running is cancelled before the new one launches, so an older response
        // is less likely to overwrite a newer one.
        job.cancelChildren()
        loading.postValue(true)
        scope.launch(Dispatchers.IO) {
            showCasesRepository.checkForProxy()
            val response = tvRepository.getAvailableTvChannels().onError { e ->
                netError.postValue(NetErrorEntity.from(e))
            }
            // Example: channels of group types A, A, B and UNKNOWN give two entities, [A, A] and
            // then [B], because groupBy keeps the order in which each key first appears.
            val list = response.data.filter { it.channelGroup.groupType != GroupType.UNKNOWN }.run {
                groupBy { it.channelGroup.groupType }.values.map { list ->
                    list.map { it.toCatalogueTvEntity() }.let {
                        CatalogueTvEntity(items = it)
                    }
                }
            }
            channels.postValue(list)
            loading.postValue(false)
        }
    }

    /**
     * Copies each field one to one into a single-channel entity, which is then nested inside its
     * group's entity.
     */
    private fun TvChannel.toCatalogueTvEntity() = CatalogueTvEntity(
        id = id,
        title = title,
        description = description,
        channelGroup = channelGroup,
        logo = logo,
        noTrimLogo = noTrimLogo,
        smallLogo = smallLogo,
        valvoroUrl = valvoroUrl,
        current = current,
        broadcasts = broadcasts,
    )
}
