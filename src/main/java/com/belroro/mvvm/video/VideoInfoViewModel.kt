/*
 * Holds the state of a video details screen: refresh loads the video for videoId on the IO
 * dispatcher, merges per-episode watch states into it and posts the result to video, from which
 * the other LiveData are derived. Reloads are started by the playback-change stream, the product
 * refresh stream and the refreshObserver flag, each observed forever from init; onCleared detaches
 * the first two. User actions (favourite, like, share, watch, trailer, download, purchase) usually
 * log an analytics event, check for a signed-in account, then route or call a repository off the
 * main thread. videoId must be set before refresh does anything, and video stays Video.EMPTY until
 * the first load finishes.
 */
package com.belroro.mvvm.video

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.entity.NetErrorEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.EpisodeState
import com.belroro.repositories.models.HboProductItem
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.NullableStatus
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductGroups
import com.belroro.repositories.models.Recommendation
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.WatchContext
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.router.MainRouter
import com.belroro.router.Router
import com.belroro.utils.AppLauncher
import com.belroro.utils.DownloadHelper
import com.belroro.utils.GeoErrorConsumer
import com.belroro.utils.HboProductRefreshConsumer
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.PlaybackChangeConsumer
import com.belroro.utils.ResourceReader
import com.belroro.utils.SingleLiveEvent
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.OnMultiProductPurchaseActionListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fulfils VideoDescBinding through the overridden video and expanded properties and
 * toggleExpanded; all dependencies arrive through the injected constructor.
 */
@UnstableApi
class VideoInfoViewModel @Inject constructor(
    val router: MainRouter,
    internal val accountManager: AccountManager,
    internal val contentRepository: ContentRepository,
    internal val experienceRepository: ExperienceRepository,
    internal val favoritesRepository: FavoritesRepository,
    internal val downloadHelper: DownloadHelper,
    internal val downloadVideoRepository: DownloadVideoRepository,
    private val appLauncher: AppLauncher,
    private val playBackHelper: PlayBackHelper,
    private val playbackChangeConsumer: PlaybackChangeConsumer,
    internal val showCasesRepository: ShowCasesRepository,
    internal val billingRepository: BillingRepository,
    private val billingClientHelper: BillingManager,
    private val resReader: ResourceReader,
    hboProductRefreshConsumer: HboProductRefreshConsumer,
    internal val geoErrorConsumer: GeoErrorConsumer,
    internal val analyticsHelper: AnalyticsHelper,
    private val screenRouter: Router
) : BaseViewModel(), VideoDescBinding {
    /**
     * onCleared removes downloadObserver from whatever stream is held here; while it is null that
     * step is skipped.
     */
    var downloadLiveData: LiveData<DownloadVideoAndState>? = null
    /**
     * Starts true so the view shows loading before the first load; refresh sets it true and
     * refreshWork posts false once video has been posted.
     */
    val refreshing = MutableSafeLiveData(true)
    /**
     * Copies only the state part of each emission into downloadItem, dropping the video part.
     */
    private val downloadObserver = Observer<DownloadVideoAndState> {
        downloadItem.value = it.state
    }
    /**
     * With a SupervisorJob, one failing child does not cancel its siblings; onCleared cancels the
     * whole scope.
     */
    private val job = SupervisorJob()
    internal val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * 0 means no video is chosen yet; refresh returns at once in that case.
     */
    var videoId: Long = 0
    val netError = MutableSafeLiveData(NetErrorEntity.DEFAULT)
    /**
     * hasRootDownload and ageMark are derived from this, and the screen-view event uses isEmpty to
     * choose between SKELETON and VIEW.
     */
    override val video = MutableSafeLiveData(Video.EMPTY)
    internal val videos = MutableSafeLiveData(listOf<Video>())
    val catalogueType = MutableSafeLiveData(CatalogueType.MOVIES)
    val watchContext: MutableSafeLiveData<WatchContext> = MutableSafeLiveData(WatchContext.EMPTY)
    override val expanded: MutableSafeLiveData<Boolean> = MutableSafeLiveData(true)
    val infoExpanded: MutableSafeLiveData<Boolean> = MutableSafeLiveData(true)
    val likeInProgress: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)
    val favorited: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)
    /**
     * Together with likeIcon this encodes three vote states; see setupLikeStatus for the mapping.
     */
    val likeStatus: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)
    val likeIcon: MutableSafeLiveData<Int> = MutableSafeLiveData(R.drawable.ic_like)
    /**
     * Carries string resource ids, delivered once per event rather than replayed.
     */
    val toastMessage = SingleLiveEvent<Int>()
    val downloadItem = MutableSafeLiveData(DownloadItem())

    /**
     * True once the account flow holds a non-empty account; asLiveData collects the flow only
     * while this LiveData is observed.
     */
    val hasAccount = accountManager.accountFlow.asLiveData().map { !it.isEmpty() }
    val hasRootDownload = video.map { !it.isEmpty }
    /**
     * The content-style age mark of the loaded video, as a drawable resource.
     */
    val ageMark: LiveData<Int> = video.map { it.ageRestrictions.getStyle(AgeMarkStyle.Content) }
    val purchasing = MutableSafeLiveData(false)
    val hboProducts = MutableSafeLiveData(listOf<HboProductItem>())

    /**
     * Backing lists for suitableProducts and filteredProducts; the purchase listener reads them
     * directly.
     */
    private var products: List<Product> = listOf()
    private var banners: List<ProductGroups> = listOf()

    /** The IO scope the banner sync runs on; cancelled in onCleared. */
    internal val backgroundScope: CoroutineScope get() = scope
    /** False when the video has at most one product group, so no banner is shown. */
    val hboBannerVisible = MutableSafeLiveData(false)
    /** Products found for the groups by the last banner sync; the purchase listener reads them. */
    internal var suitableProducts: List<Product>
        get() = products
        set(value) { products = value }
    /** The product groups of the loaded video that the banner is built from. */
    internal var filteredProducts: List<ProductGroups>
        get() = banners
        set(value) { banners = value }
    internal val productGroups: List<ProductGroups> get() = banners
    internal val billingManager: BillingManager get() = billingClientHelper
    internal val resourceProvider: ResourceReader get() = resReader
    /** Reports the screen under the loaded video's watch path, e.g. "/watch/movies_42_dune". */
    internal fun setPlayerSlug(path: String) = setAnalyticsContext(SimpleScreenContext(path))

    /**
     * A signed-out user is sent to login. Otherwise every product in products whose tariff has the
     * same license type as the clicked one is turned into banner text against banners; e.g. with
     * three products of which two share the clicked license type, prices has two entries. The
     * clicked product counts only if it is also in products.
     */
    val multiProductPurchaseActionListener = object : OnMultiProductPurchaseActionListener {
      override fun onProductPurchaseAction(product: Product, buyWithAd: Boolean) {
        if (accountManager.accountFlow.value.isEmpty()) {
            router.openLogin()
        } else {
            val licenseType = product.getTariff().licenseType
            val prices = products.filter {  it.getTariff().licenseType == licenseType }
                .map { Product.getBannerText(it, banners) }
            // The ad-supported path also carries the video's id, type and catalogue type so that
            // the flow can start playback; the purchase path needs only the title, background and
            // a copy of prices.
            val navigationState = if (buyWithAd) {
                PurchaseProductInitState.Watch(
                    products = prices,
                    background = video.value.assets.vProductBackground,
                    title = product.title,
                    videoId = video.value.id,
                    videoType = video.value.type,
                    catalogueType = catalogueType.value
                )
            } else {
                PurchaseProductInitState.Purchase(
                    product.title,
                    video.value.assets.vProductBackground,
                    ArrayList(prices)
                )
            }
            router.openPurchaseInit(navigationState)
        }
      }
    }

    /**
     * Shared entry point for a forced reload; the refreshObserver flag and the view both reach
     * refresh through it.
     */
    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            refresh()
        }

    }

    /**
     * Episode clicks are download actions: the clicked view id is passed on as the action, with
     * the episode's own id and EPISODE type.
     */
    private val onEpisodeClickListener: OnItemClickListener<Episode> =
        object : OnItemClickListener<Episode> {
            override fun onItemLongClick(position: Int, action: Int, model: Episode) {
            }

            override fun onItemClick(position: Int, action: Int, model: Episode) {
                val id = model.id
                val type = VideoType.EPISODE
                downloadStateAction(type, id, action)
            }
        }
    private val onVideoClickListener: OnItemClickListener<Video> = object : OnItemClickListener<Video> {
        override fun onItemLongClick(position: Int, action: Int, model: Video) {
        }

        override fun onItemClick(position: Int, action: Int, model: Video) {
            // A cover click opens the season by zero-based index, so seasonNumber 1 maps to index
            // 0; any other action starts playback of that item.
            if (action == R.id.cover) {
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                    EventMeta.ProductMeta.SeasonClick(model.id)
                }
                router.openNamedItem(model.seasonNumber - 1, video.value.slug, videoId)
            } else
                startWatching(model.id, model.type)
        }
    }

    private val onTrailersClickListener: OnItemClickListener<LineItem> = object : OnItemClickListener<LineItem> {
        override fun onItemLongClick(position: Int, action: Int, model: LineItem) {
        }

        override fun onItemClick(position: Int, action: Int, model: LineItem) {
            startWatching(model.id, VideoType.TRAILER)
        }
    }

    private val onRecommendationsClickListener: OnItemClickListener<Recommendation> =
        object : OnItemClickListener<Recommendation> {
            override fun onItemLongClick(position: Int, action: Int, model: Recommendation) {
            }

            override fun onItemClick(position: Int, action: Int, model: Recommendation) {
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                    EventMeta.ProductMeta.Recommendation(model.id, position)
                }
                // Movies and TV movies open through openChannelById; every other type opens
                // through openProfileById.
                if (model.type == VideoType.MOVIE || model.type == VideoType.TV_MOVIE) {
                    router.openChannelById(model.id)

                } else {
                    router.openProfileById(model.id)
                }


            }

        }

    /**
     * Any emission triggers a reload; the emitted value is ignored.
     */
    private val playbackChangeObserver = Observer<Any?> {
        refresh()
    }

    /**
     * Writing true here starts a reload through the observer set in init; false does nothing.
     */
    internal val refreshObserver = MutableSafeLiveData(false)

    private val hboRefreshLiveData = hboProductRefreshConsumer.observeRefresh()

    /**
     * Only an explicit true reloads; null, false and other values are ignored.
     */
    private val hboRefreshObserver = Observer<Any?> { needsRefresh ->
        if (needsRefresh == true)
            refresh()
    }

    /**
     * A ViewModel has no lifecycle owner, so these streams are observed forever and must be
     * detached in onCleared to stop calls into a cleared instance. The top-screen flow runs in
     * viewModelScope and ends with it.
     */
    init {
        playbackChangeConsumer.observePlaybackChange().observeForever(playbackChangeObserver)
        hboRefreshLiveData.observeForever(hboRefreshObserver)
        refreshObserver.observeForever(Observer { isRefreshing ->
            if (isRefreshing) onForceRefresh.onForceRefresh()
        })
        // Reports a screen view whenever this screen becomes the top one
        screenRouter.getTopScreenFlow().onEach {
            if (it.tag == "VideoInfoFragment") {
                // SKELETON means the view was shown before any video data had loaded.
                val action =
                    if (video.value.isEmpty) AnalyticsAction.SKELETON else AnalyticsAction.VIEW
                analyticsHelper.trackEvent(action, screenName) {
                    // Only views by a signed-in account carry the favourite and like state.
                    if (action == AnalyticsAction.VIEW && !accountManager.accountFlow.value.isEmpty())
                        // The like value is null when the user has not voted, true when the icon
                        // is filled, false when it is the disabled icon.
                        EventMeta.ProductMeta.View(favorited.value, if (likeStatus.value) likeIcon.value == R.drawable.ic_like_filled else null)
                    else emptyMap()
                }
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Detaches the forever-observers on the playback stream, the product refresh stream and on
     * downloadLiveData, then cancels
     * the IO scope.
     */
    override fun onCleared() {
        // Detaches in the same order the observers were attached, then cancels the IO scope so no
        // pending work outlives the ViewModel.
        playbackChangeConsumer.observePlaybackChange().removeObserver(playbackChangeObserver)
        hboRefreshLiveData.removeObserver(hboRefreshObserver)
        downloadLiveData?.removeObserver(downloadObserver)
        scope.cancel()
    }

    override fun toggleExpanded() {
        expanded.value = !expanded.value
    }

    /**
     * null maps to the plain icon with likeStatus false; true maps to the filled icon and false to
     * the disabled icon, both with likeStatus true, so likeStatus means a vote exists. postValue
     * lets onLikeWork call this from the IO dispatcher; the new values reach observers later on
     * the main thread.
     */
    fun setupLikeStatus(status: NullableStatus, byUser: Boolean) {
        status.status.let {
            if (it == null) {
                likeIcon.postValue(R.drawable.ic_like)
                likeStatus.postValue(false)
            } else if (it) {
                likeIcon.postValue(R.drawable.ic_like_filled)
                likeStatus.postValue(true)
            } else {
                likeIcon.postValue(R.drawable.ic_like_disabled)
                likeStatus.postValue(true)
            }
        }
        // Only changes the user made are logged as a vote click.
        if (byUser) {
            analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                EventMeta.ProductMeta.VoteButton(status.status, videoId)
            }
        }
    }

    /**
     * The id and type may name a trailer or episode, but the catalogue type, assets, title and
     * product ids always come from the loaded video.
     */
    fun startWatching(id: Long, videoType: VideoType) {
        val contentInfo = video.value
        val catalogType = catalogueType.value
        val assets = contentInfo.assets.toContentAssets()
        val title = contentInfo.title
        val productIds = ArrayList<Long>()
        // Flattens the ids of every product group, e.g. groups [1, 2] and [3] give [1, 2, 3].
        video.value.products.forEach { productIds.addAll(it.productIds) }
        // The screen reloads through playbackChangeObserver once the playback changes.
        playBackHelper.playEntity(
            videoType = videoType,
            videoId = id,
            catalogueType = catalogType,
            contentAssets = assets,
            title = title,
            productIds = productIds,
            callback = { entity -> entity?.let { router.openPlayback(it) } }
        )
    }

    /**
     * Runs on the IO dispatcher in viewModelScope. The saved download is looked up by id and by
     * the current profile id; the list is empty when the token has none.
     */
    private fun downloadStateAction(videoType: VideoType, id: Long, action: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val profileIds = listOfNotNull(accountManager.accountFlow.value.tokenInfo.profileId)
            val item = downloadVideoRepository.getDownloadStateByKeys(id, profileIds)
            when {
                // A delete action removes only an existing download and does nothing otherwise; an
                // existing item gets the action matching its current state, and no item starts a
                // new download using the loaded video's assets and title.
                action == R.id.videoDeleteTv || action == R.id.videoDeleteMb -> item?.let { downloadHelper.deleteDownload(it.state.id) }
                item != null -> downloadHelper.actionByState(item.state.state, item.state.id)
                else -> downloadHelper.startDownloadVideo(videoType, id, catalogueType.value, video.value.assets.toContentAssets(), video.value.title)
            }
        }
    }

    /**
     * Uses the loaded video's own id and type, unlike episode clicks.
     */
    fun onDownloadClick(action: Int) {
        val id = video.value.id
        val type = video.value.type
        downloadStateAction(type, id, action)
    }

    /**
     * Returns an empty list unchanged without a network call. States are keyed by episode id, so a
     * later duplicate replaces an earlier one, and episodes with no returned state get
     * EpisodeState.EMPTY; e.g. episodes 5 and 6 with a state only for 6 leave 5 with EMPTY.
     */
    internal suspend fun syncEpisodeStates(list: List<Episode>): List<Episode> {
        if (list.isNotEmpty()) {
            val episodeIds = list.map { it.id }
            val episodeStates = experienceRepository.getEpisodesState(ArrayList(episodeIds)).data
            val mutableMap = mutableMapOf<Long, EpisodeState>()
            episodeStates.forEach { mutableMap[it.episodeId] = it }
            return list.map { item ->
                val episodeState = mutableMap[item.id] ?: EpisodeState.EMPTY
                item.copy(state = episodeState)
            }
        }
        return list
    }

    internal suspend fun syncSeasonsWithEpisodeStates(videoId: Long): Video {
        // Always requests the SEASONS catalogue, whatever catalogueType holds.
        val result = contentRepository.getVideoMeta(videoId, CatalogueType.SEASONS)
        val episodes = result.data.episodes
        val synced = syncEpisodeStates(episodes)
        return result.data.copy(episodes = synced)
    }

    fun onAddToFavoriteClick() {
        // Logs the state the click aims for: true only when signed in and not yet favourited.
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
            EventMeta.ProductMeta.FavoriteButton(
                !accountManager.accountFlow.value.isEmpty() && !favorited.value,
                videoId
            )
        }
        if (accountManager.accountFlow.value.isEmpty()) {
            toastMessage.value = R.string.login_message
            return
        }
        // Flipped on the main thread before the coroutine starts, so onAddToFavoriteWork reads the
        // new value to choose add or delete.
        favorited.value = !favorited.value
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                onAddToFavoriteWork()
            }
        }
    }

    private suspend fun onAddToFavoriteWork() {
        if (favorited.value) favoritesRepository.addToFavorite(videoId) else favoritesRepository.deleteFavorite(videoId)
    }

    fun toggleInfoExpanded() {
        infoExpanded.value = !infoExpanded.value
    }

    fun onLikeClick() {
        if (accountManager.accountFlow.value.isEmpty()) {
            toastMessage.value = R.string.login_message_like
            // A signed-out like click is logged as a false vote and only shows the login prompt.
            analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                EventMeta.ProductMeta.VoteButton(false, videoId)
            }
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                onLikeWork()
            }
        }
    }

    private suspend fun onLikeWork() {
        // A liked title is un-liked (null), anything else becomes liked.
        val status = NullableStatus(if (likeIcon.value == R.drawable.ic_like_filled) null else true)
        // The like state on screen changes only after the request succeeds, through
        // setupLikeStatus with byUser true.
        val result = favoritesRepository.putLikeState(videoId, status)
        if (!result.hasError()) setupLikeStatus(status, true)
    }

    fun onShareClick() {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
            EventMeta.ProductMeta.ShareButton()
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The shared text is the short description, a newline, then a fixed site address followed
        // by the video's webUrl; the chooser is titled with the video title.
        val shareBody = video.value.shortDescription +
                "\n https://www.streaming.example" + video.value.webUrl
        intent.putExtra(Intent.EXTRA_TEXT, shareBody)
        intent.type = "text/plain"
        appLauncher.startChooser(intent, video.value.title)
    }

    fun onTrailerPreviewClick() {
        (video.value.trailers.firstOrNull() ?: LineItem.EMPTY).also { trailer ->
            if (!trailer.isEmpty()) {
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                    EventMeta.ProductMeta.TrailerButton(trailer.id)
                }
                startWatching(trailer.id, VideoType.TRAILER)
            }
        }
    }

    fun onWatchClick() {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
            EventMeta.ProductMeta.Watch(watchContext.value.playName, video.value.id)
        }
        // The click is always logged, but playback starts only when the watch context marks the
        // video as published.
        if (watchContext.value.videoPublished) {
            video.value.also { video ->
                startWatching(video.id, video.type)
            }
        }
    }

    fun refresh() {
        if (videoId == 0L) return
        // refreshing is set synchronously, so refresh must be called on the main thread; netError
        // is reset to its default before the new load.
        refreshing.value = true
        netError.postValue(NetErrorEntity.DEFAULT)

        // Runs in viewModelScope, so a load still in flight is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refreshWork()
            }
        }
    }

    private suspend fun refreshWork() {
        // video is posted before refreshing turns false, so the loading state ends only after the
        // new data is queued.
        video.postValue(syncSeasonsWithEpisodeStates(videoId))
        refreshing.postValue(false)
    }

}
