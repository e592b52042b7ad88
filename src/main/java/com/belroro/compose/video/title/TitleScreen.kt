/*
 * Shows one title (a video id, a catalogue type and a season) as a parcelable navigation screen
 * and passes every user action from its composable to a Hilt view model. On first launch the
 * screen copies its arguments into the view model and starts loading. Later launches only
 * reactivate the view model. The view model's uiState feeds the composable. Each
 * TitleScreenActions case usually records a click event first, then navigates through a router,
 * launches a coroutine in the view model scope, or starts an intent. Several actions read and
 * write shared view model state: the season number, the loaded videos list and the episode scroll
 * positions.
 */
package com.belroro.compose.video.title

import com.belroro.R

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.video.title.composable.TitleScreen
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.blureffect.RecordLayer
import com.belroro.repositories.models.Product
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.analytics.models.AnalyticsAction
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The constructor arguments are the screen's saved parameters. The base screen receives the class,
 * the video id and the current time in milliseconds from Date().time.
 */
@UnstableApi
@Parcelize
class TitleScreen(
    val videoId: Long,
    val catalogueType: CatalogueType,
    val seasonNumber: Int,
) : BaseScreen(TitleScreen::class, videoId, Date().time) {

    /**
     * The no-argument form gives video id 0, which is the value that the first-launch check below
     * treats as an uninitialised view model.
     */
    constructor() : this(0, CatalogueType.MOVIES, 1)

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // The key is this screen's key value, so hiltViewModel returns a separate view model
        // instance for each distinct key instead of one shared per type.
        val viewModel = hiltViewModel<TitleViewModel>(key = screenKey.value)
        // A local value takes precedence over any same-named view model member inside
        // with(viewModel), so the effect below always uses this screen's key.
        val screenKey = this.screenKey

        // Inside with(viewModel), unqualified names such as videoId resolve to the view model, so
        // the screen's own arguments need the this@TitleScreen qualifier.
        LaunchedScreenEffect {
            with(viewModel) {
                // the view model is initialised only once
                if (videoId == 0L) {
                    // For example, a screen built as (42, SERIES, 3) sets view model videoId to 42
                    // and seasonNumber to 3. Only a view model whose videoId is still 0 gets these
                    // values.
                    this.videoId = this@TitleScreen.videoId
                    this.catalogueType = this@TitleScreen.catalogueType
                    this.seasonNumber = if(this@TitleScreen.seasonNumber == 0) 0 else this@TitleScreen.seasonNumber
                    // A season is marked as chosen only when a positive number was passed: season
                    // 3 gives true, season 0 gives false.
                    this.seasonSelected = this@TitleScreen.seasonNumber > 0
                    // Loading starts only in the first-launch branch and after all four fields are
                    // assigned.
                    loadTitle()
                }
                // Runs on every launch, including when the view model was already initialised, for
                // example when the user returns to this screen.
                activateScreen(screenKey.value)
            }
        }

        // Each new uiState emission recomposes the composable below with the latest state.
        val state by viewModel.uiState.collectAsState()

        TitleScreen(
            modifier = Modifier.RecordLayer(),
            uiState = state,
            onAction = { screenAction ->
                when (screenAction) {
                    // Reloads using the fields already stored in the view model; the screen
                    // arguments are not copied again.
                    TitleScreenActions.ForceRefresh -> {
                        viewModel.loadTitle()
                    }
                    TitleScreenActions.OnBackClick -> viewModel.router.close()
                    TitleScreenActions.OnWatchClick -> {
                        // The logged label depends on publication and playback URL. A published
                        // video with a non-blank playbackUrl logs "watch-videofile". A published
                        // video with a blank URL logs "watch-videoasset". An unpublished one logs
                        // "soon".
                        viewModel.analytics.trackEvent(
                            AnalyticsAction.CLICK,
                            viewModel.screenContext.urlPath
                        ) {
                            val main = viewModel.mutableUiState.value.watchContext.videoPublished
                            mapOf("batchAction" to if (main) {
                                if (viewModel.mutableUiState.value.video.playbackUrl.isNotBlank()) {
                                    "watch-videofile"
                                } else {
                                    "watch-videoasset"
                                }
                            } else { "soon" })
                        }

                        // An unpublished title only records the click; the video opens only when
                        // videoPublished is true.
                        if (viewModel.mutableUiState.value.watchContext.videoPublished) {
                            val type = viewModel.mutableUiState.value.video.type
                            viewModel.openVideo(viewModel.mutableUiState.value.video.id,type)
                        }
                    }

                    TitleScreenActions.OnAllSeriesClick -> {
                        // Looks for the first video in the current season. If none matches, the
                        // run block falls back to the first video of the whole list. If the list
                        // is empty, nothing is logged or opened.
                        val index = viewModel.videos.firstOrNull {
                            it.seasonNumber == viewModel.seasonNumber
                        }
                        index?.let { video ->

                            viewModel.analytics.trackEvent(
                                AnalyticsAction.CLICK,
                                viewModel.screenContext.urlPath
                            ) {
                                // For example, a video with id 7 and slug "s1" logs the catalogue
                                // prefix followed by "_groupitem_episodes_7_s1".
                                val action = "groupitem_" + "episodes" + "_${video.id}_${video.slug}"
                                mapOf("batchAction" to "${Constants.CATALOGUE}_${action}")
                            }

                            // The catalogue receives the chosen video's id and slug together with
                            // the title's own id, catalogue type and current season.
                            viewModel.router.openCatalogue(
                                video.id,
                                viewModel.videoId,
                                viewModel.catalogueType,
                                viewModel.seasonNumber,
                                video.slug
                            )
                        } ?: run {

                            // This fallback logs the same label and opens the catalogue with the
                            // same arguments as the matched branch, using the first video instead.
                            val index2 = viewModel.videos.firstOrNull()
                            index2?.let { video ->
                                viewModel.analytics.trackEvent(
                                    AnalyticsAction.CLICK,
                                    viewModel.screenContext.urlPath
                                ) {
                                    val action = "groupitem_" + "episodes" + "_${video.id}_${video.slug}"
                                    mapOf("batchAction" to "${Constants.CATALOGUE}_${action}")
                                }
                                viewModel.router.openCatalogue(
                                    video.id,
                                    viewModel.videoId,
                                    viewModel.catalogueType,
                                    viewModel.seasonNumber,
                                    video.slug
                                )
                            }
                        }
                    }

                    is TitleScreenActions.OnCollectionClick -> {
                        // The position is zero-based and is logged one higher: position 0 with
                        // collection 15 gives "collection-rating_1_15".
                        val (collectionId, position) = screenAction

                        viewModel.analytics.trackEvent(
                            AnalyticsAction.CLICK,
                            viewModel.screenContext.urlPath
                        ) {
                            val action = "collection-rating_" + "${position+1}" + "_$collectionId"
                            mapOf("batchAction" to "${Constants.TITLE}_${action}")
                        }
                        viewModel.router.openCollection(collectionId)
                    }
                    is TitleScreenActions.OnDownloadMenuAction -> {
                        // A whole-season download starts for a SEASON, or for a TV_MOVIE with more
                        // than one episode. A TV_MOVIE with exactly one episode goes to the
                        // per-item handler. Both paths run on Dispatchers.IO inside
                        // viewModelScope.
                        if (
                            screenAction.type == VideoType.SEASON ||
                                    (screenAction.type == VideoType.TV_MOVIE && viewModel.video.episodes.size > 1)
                        ) {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.startDownloadSeason()
                            }
                        } else {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.handleVideoDownloadMenuAction(
                                    type = screenAction.type,
                                    itemId = screenAction.id,
                                    action = screenAction.menuAction
                                )
                            }

                        }
                    }
                    is TitleScreenActions.OnEpisodeClick -> {
                        // Only the first component is destructured, as the episode id. This event
                        // logs a "videoid" key instead of a "batchAction" label.
                        screenAction.let { (episodeId) ->

                            viewModel.analytics.trackEvent(
                                AnalyticsAction.CLICK,
                                viewModel.screenContext.urlPath
                            ) {
                                mapOf("videoid" to episodeId)
                            }

                            viewModel.openVideo(episodeId, VideoType.EPISODE)
                        }
                    }
                    is TitleScreenActions.OnEpisodeLineScroll -> {
                        // The map is keyed by the current season number, so each season keeps its
                        // own position and a new scroll replaces the earlier value for that
                        // season.
                        viewModel.episodeLineScrollPositions[viewModel.seasonNumber] = screenAction.firstVisibleItem
                    }
                    TitleScreenActions.OnFavouriteClick -> {
                        val action = "addtofavorites"
                        // The value is the stored favourite flag only for a signed-in user; signed
                        // out it is always false. The click is logged before the sign-in check, so
                        // unauthenticated taps are recorded as "addtofavorites".
                        val value = viewModel.currentUser()?.let {
                            viewModel.mutableUiState.value.isFavourite
                        } ?: false
                        viewModel.analytics.trackEvent(
                            AnalyticsAction.CLICK,
                            viewModel.screenContext.urlPath
                        ) {
                            val v = if (value) "del_favorite" else action
                            mapOf("batchAction" to "${Constants.TITLE}_${v}")
                        }

                        if (viewModel.currentUser() == null) {
                            viewModel.showToast(R.string.text_add_to_favorite_unauthorized_error)
                            // Returns from the onAction lambda (labelled by the TitleScreen call),
                            // so no coroutine is launched for a signed-out user.
                            return@TitleScreen
                        }
                        viewModel.viewModelScope.launch {
                            // Receives the current favourite state, so true here means the title
                            // is already a favourite when tapped.
                            viewModel.onFavoriteClick(value)
                        }
                    }
                    TitleScreenActions.OnLikeClick -> {
                        // Unlike favourites, a like logs an event only in the signed-out case. A
                        // signed-in like records nothing here.
                        if (viewModel.currentUser() == null) {
                            viewModel.showToast(R.string.login_message_like)
                            val action = "addtolike_unauthorized"
                            viewModel.analytics.trackEvent(
                                AnalyticsAction.CLICK,
                                viewModel.screenContext.urlPath
                            ) {
                                mapOf("batchAction" to "${Constants.TITLE}_${action}")
                            }
                            return@TitleScreen
                        }
                        // The like is handled off the main thread on Dispatchers.IO within
                        // viewModelScope.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.onLikeClick()
                        }
                    }
                    TitleScreenActions.OnTrailerButtonClick -> {
                        // Only the first trailer is used; a title with no trailers ignores the
                        // button.
                        val index = viewModel.video.trailers.firstOrNull()
                        index?.let { trailer ->

                            viewModel.analytics.trackEvent(
                                AnalyticsAction.CLICK,
                                viewModel.screenContext.urlPath
                            ) {
                                // A trailer line item carries no slug, so only its id is logged.
                                val action = "groupitem_" + "trailer" + "_${trailer.id}"
                                mapOf("batchAction" to "${Constants.CATALOGUE}_${action}")
                            }
                            viewModel.openVideo(trailer.id,VideoType.TRAILER)
                        }
                    }
                    is TitleScreenActions.OnTrailerClick -> {
                        // For example, position 2 and trailer id 99 log "trailer-rating_3_99"
                        // after the title prefix.
                        screenAction.let { (trailerId, position) ->

                            viewModel.analytics.trackEvent(
                                AnalyticsAction.CLICK,
                                viewModel.screenContext.urlPath
                            ) {
                                val index = position + 1
                                val action = "trailer-rating_$index" + "_$trailerId"
                                mapOf("batchAction" to "${Constants.TITLE}_${action}")
                            }

                            viewModel.openVideo(trailerId,VideoType.TRAILER)
                        }
                    }
                    is TitleScreenActions.OnChangeSeason -> {
                        // The season is stored before the lookup, so the lookup, the logged id and
                        // reloadSeason all use the newly chosen season.
                        viewModel.seasonNumber = screenAction.seasonNumber
                        viewModel.seasonSelected = true

                        val index = viewModel.videos.firstOrNull {
                            it.seasonNumber == viewModel.seasonNumber
                        }
                        // falls back to the title id when the season has no video
                        val id = index?.id ?: viewModel.videoId
                        viewModel.analytics.trackEvent(
                            AnalyticsAction.CLICK,
                            viewModel.screenContext.urlPath
                        ) {
                            // For example, if season 2's first video has id 31, this logs
                            // "groupitem_episodes_31". With no video for the season, the title's
                            // own id is logged instead.
                            val action = "groupitem_" + "episodes" + "_$id"
                            mapOf("batchAction" to "${Constants.CATALOGUE}_${action}")
                        }
                        viewModel.reloadSeason()
                    }
                    TitleScreenActions.OnShareClick -> {
                        val action = "share"
                        viewModel.analytics.trackEvent(
                            AnalyticsAction.CLICK,
                            viewModel.screenContext.urlPath
                        ) {
                            mapOf("batchAction" to "${Constants.TITLE}_${action}")
                        }
                        // Builds a plain-text send intent: the short description, then a newline
                        // and a space, then the site address joined with the title's webUrl. The
                        // chooser is titled with the video title.
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            viewModel.video.shortDescription + "\n " + "https://www.videoservice.example" + viewModel.video.webUrl
                        )
                        intent.type = "text/plain"
                        viewModel.appLauncher.startChooser(intent, title = viewModel.video.title)
                    }
                    is TitleScreenActions.OnSimilarClick -> {
                        // Zero-based position again: position 0 and item 12 log
                        // "similarcarousel-rating_1_12". MOVIE and TV_MOVIE items open by channel
                        // id; every other type opens by profile id.
                        screenAction.let { (itemId, type, position) ->

                            viewModel.analytics.trackEvent(
                                AnalyticsAction.CLICK,
                                viewModel.screenContext.urlPath
                            ) {
                                val index = position + 1
                                val action = "similarcarousel-rating_$index" + "_$itemId"
                                mapOf("batchAction" to "${Constants.TITLE}_${action}")
                            }

                            when(type) {
                                VideoType.MOVIE,
                                VideoType.TV_MOVIE -> {
                                    viewModel.router.openChannelById(itemId)
                                }
                                else -> {
                                    viewModel.router.openProfileById(itemId)
                                }
                            }
                        }
                    }
                    is TitleScreenActions.OnHboPurchaseClick -> {
                        // A signed-out user is sent to the united auth flow instead. The flow
                        // starts from a Watch origin that carries this title's assets, title, id,
                        // type and catalogue type.
                        val item = screenAction.item


                        if (viewModel.currentUser()==null) {
                            viewModel.authRouter.openUnitedAuth(
                                AuthStartedFrom.Watch(
                                    background = viewModel.video.assets,
                                    title = viewModel.video.title,
                                    contentId = viewModel.videoId,
                                    videoType = viewModel.video.type,
                                    catalogueType = viewModel.catalogueType
                                ),
                                false
                            )
                            return@TitleScreen
                        }

                        // Products are kept only when their tariff licence type equals the licence
                        // type of the clicked item.
                        val yourLicenseType = item.licenseType

                        // определяем список подходящих продуктов + их параметры
                        val productName = item.title

                        // оборачиваем данные о продуктах в специальные структуры BannerText
                        val filteredProducts = viewModel.products
                            .filter { it.getTariff().licenseType == yourLicenseType }
                        // Each kept product is turned into banner data using the view model's
                        // banner texts. An empty filter result passes an empty list to the
                        // purchase screen.
                        val bannerTextDataList = filteredProducts
                            .map { Product.getBannerText(it, viewModel.bannerTexts) }

                        // A season bought for ever or rented is tied to this content and opens the
                        // Watch flow; a subscription opens a plain purchase screen with the same
                        // products.
                        val purchaseProductInitState = if (item.licenseType != LicenseType.SUBSCRIPTION) {
                            // The Watch state also carries the title's video id, type and
                            // catalogue type, and it passes 0L as the selected tariff id.
                            val productBackground = viewModel.video.assets.vProductBackground
                            PurchaseProductInitState.Watch(
                                products = bannerTextDataList,
                                title = productName,
                                background = productBackground,
                                videoId = viewModel.video.id,
                                videoType = viewModel.video.type,
                                catalogueType = viewModel.catalogueType,
                                selectedTariffId = 0L,
                            )
                        } else {
                            // The Purchase state receives a new ArrayList built from the banner
                            // data list.
                            PurchaseProductInitState.Purchase(
                                title = productName,
                                background = viewModel.video.assets.vProductBackground,
                                products = ArrayList(bannerTextDataList)
                            )
                        }

                        // Both branches go through the same router call; only the state variant
                        // differs.
                        viewModel.router.openPurchaseInit(
                            state = purchaseProductInitState
                        )
                    }

                    is TitleScreenActions.HboMaxButtonClick -> {
                        // Opens the link carried by the action, passing a string resource as the
                        // first argument.
                        viewModel.appLauncher.openUrl(R.string.uri_hbomax, screenAction.link)
                    }

                    is TitleScreenActions.OnCharacterClick -> {
                        // The logged label uses the one-based position and the character id:
                        // position 0 and character 5 give "cast_1_5".
                        val (personId, characterId, position) = screenAction
                        viewModel.analytics.trackEvent(
                            AnalyticsAction.CLICK,
                            viewModel.screenContext.urlPath
                        ) {
                            val index = position + 1
                            val action = "cast_$index" + "_${characterId}"
                            mapOf("batchAction" to "${Constants.TITLE}_${action}")
                        }
                    }

                    is TitleScreenActions.OnPersonClick -> {
                        // The label adds the role after the person id: position 1, person 8 and
                        // role "actor" give "people_2_8_actor".
                        val (personId, personRole, position) = screenAction
                        viewModel.analytics.trackEvent(
                            AnalyticsAction.CLICK,
                            viewModel.screenContext.urlPath
                        ) {
                            val index = position + 1
                            val action = "people_$index" + "_${personId}_${personRole}"
                            mapOf("batchAction" to "${Constants.TITLE}_${action}")
                        }
                    }
                }
            },
        )
    }

}
