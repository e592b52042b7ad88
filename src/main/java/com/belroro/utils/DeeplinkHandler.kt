/*
 * Routes each incoming deep link to a screen, tab, purchase flow, sign-in flow or playback. A
 * coroutine started at construction loads the trailers and Dazn flags from the catalogue, and
 * until it finishes the defaults apply. openDeepLink suspends until loadingState is true, closes
 * all dialogs, and then branches on the link subtype. Many branches check isWideLayout() and then
 * call either mainRouter.openDeeplink with one named argument or a narrower router method.
 * Purchase links go through showPurchase, and player links go through openPlayer.
 */
package com.belroro.utils

import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.compose.catalogue.CatalogueScreensResolver
import com.belroro.compose.catalogue.CatalogueTabItems
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.watching.WatchingScreenResolver
import com.belroro.compose.watching.WatchingTabItems
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.tv.TvRepository
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * As a singleton, one loadingState and one pair of feature flags are shared by every caller that
 * injects this handler.
 */
@Singleton
class DeeplinkHandler @Inject constructor(
    private val dialogResolver: DialogResolver,
    private val mainRouter: MainRouter,
    private val authRouter: AuthRouter,
    private val accountManager: AccountManager,
    private val catalogueScreensResolver: CatalogueScreensResolver,
    private val watchingScreenResolver: WatchingScreenResolver,
    private val commonRepository: CommonRepository,
    private val billingRepository: BillingRepository,
    private val playBackHelper: PlayBackHelper,
    private val tvRepository: TvRepository,
    private val settingsRouter: SettingsRouter,
) {

    /**
     * openDeepLink waits while this is false, and nothing in this class sets it to true, so some
     * outside caller must set it or every link stays pending.
     */
    val loadingState = MutableStateFlow<Boolean>(false)

    /**
     * Parent job of the coroutine launched in init; nothing in this class cancels it.
     */
    private val job = SupervisorJob()
    /**
     * Until the catalogue request finishes, trailers pages fall back to the main screen and Dazn
     * pages open, because these starting values apply.
     */
    private var trailersEnabled = false
    private var daznEnabled = true
    init {
        val scope = CoroutineScope(Dispatchers.IO + job)
        scope.launch {
            // The flags take whatever the result's data holds; no hasError check is made here,
            // unlike in getGenre.
            commonRepository.getCatalogue().data.let {
                trailersEnabled = it.trailers
                daznEnabled = it.dazn
            }
        }
    }

    /**
     * Finds the genre whose slug matches the link, for the Series, Movies and Kino1Tv tabs only.
     * For example, a Series page with slug "drama" loads the SERIES genres and returns the first
     * one whose slug is "drama". Any other page, a failed request or no matching slug gives null.
     */
    suspend fun getGenre(link: DeepLink.OpenCatalogueGenre): Genre? {
        val type = when(link.page) {
            is CatalogueTabItems.Series -> CatalogueType.SERIES
            is CatalogueTabItems.Movies -> CatalogueType.MOVIES
            is CatalogueTabItems.Kino1Tv -> CatalogueType.KINO_1_TV
            else -> return null
        }

        val catalogue = commonRepository.getGenres(type)
        if (catalogue.hasError()) return null

        return catalogue.data.find { it.slug == link.genreSlug }
    }

    /**
     * Returns the current tokenStatus value without suspending, so each branch reads it at the
     * moment it runs.
     */
    private fun isWideLayout() = accountManager.tokenStatus.value

    suspend fun openDeepLink(link: DeepLink) {
        // Deep links are held back until the state flow reports true.
        if (!loadingState.value) {
            // first suspends until the flow emits true. Checking value beforehand skips that wait
            // when loading has already finished.
            loadingState.first { it == true }
        }

        // Any open dialog is closed before the link navigates anywhere.
        dialogResolver.dismissAll()

        when (link) {
            is DeepLink.OpenCatalogueGenre -> {
                val index = catalogueScreensResolver.indexOfItem(link.page)
                // The genre is null when the page has no genre catalogue, the request fails or the
                // slug is unknown.
                val genreId = getGenre(link)?.id

                // Only this branch switches to the main dispatcher; the router calls in the other
                // branches run on the caller's context.
                withContext(Dispatchers.Main) {
                    if (isWideLayout()) {
                        mainRouter.openDeeplink(contentNavScreenIndex = index, genreId = genreId)
                    } else {
                        // Without a matched genre, the non-wide path shows the main screen,
                        // whereas the wide path still calls openDeeplink with a null genreId.
                        if (genreId != null) {
                            mainRouter.openPlayerAt(index, genreId = genreId)
                        } else {
                            mainRouter.openMainScreen()
                        }
                    }
                }
            }

            is DeepLink.OpenCataloguePage -> {
                // If resolving the tab index throws, the main screen opens and openDeepLink
                // returns at once.
                val index = try {
                    catalogueScreensResolver.indexOfItem(link.page)
                } catch (e: Throwable) {
                    mainRouter.openMainScreen()
                    return
                }

                // On the wide path the trailers and Dazn flags are not consulted.
                if (isWideLayout()) {
                    mainRouter.openDeeplink(contentNavScreenIndex = index)
                } else {
                    // A trailers page opens only when trailers are enabled. A Dazn page opens only
                    // when Dazn is enabled. Every other page always opens its tab. Anything else
                    // falls back to the main screen.
                    if ((link.page is CatalogueTabItems.Trailers && trailersEnabled) ||
                        (link.page is CatalogueTabItems.DaznBroadcast && daznEnabled) ||
                        (link.page !is CatalogueTabItems.Trailers && link.page !is CatalogueTabItems.DaznBroadcast)) {
                        mainRouter.openPlayerAt(index)
                    } else {
                        mainRouter.openMainScreen()
                    }
                }
            }

            is DeepLink.OpenVideoContent -> {
                // Only MOVIES and SERIES navigate; any other catalogue type leaves the current
                // screen as it is, with no main-screen fallback.
                when (link.catalogueType) {
                    CatalogueType.MOVIES -> {
                        mainRouter.openChannelById(link.videoId)
                    }
                    CatalogueType.SERIES -> {
                        mainRouter.openProfileById(link.videoId)
                    }
                    else -> Unit
                }
            }

            is DeepLink.OpenVideoContentSeason -> {
                // Passes -1 in the position that the series-and-season branch below fills with
                // link.seasonNum.
                mainRouter.openItemAt(-1, link.videoId)
            }

            is DeepLink.OpenVideoContentSeriesAndSeason -> {
                mainRouter.openItemAt(link.seasonNum, link.seriesId)
            }

            is DeepLink.OpenVideoContentEpisode -> {
                mainRouter.openNamedItem(link.seasonNum, link.slug, link.seriesId)
            }

            is DeepLink.OpenDownload -> {
                mainRouter.openTabIndex(watchingScreenResolver.indexOf(WatchingTabItems.Downloads))
            }

            is DeepLink.OpenFavourites -> {
                mainRouter.openTabIndex(watchingScreenResolver.indexOf(WatchingTabItems.Favourites))
            }

            is DeepLink.OpenPurchases -> {
                if (isWideLayout()) {
                    // Here the tab position comes from Purchases.order directly, while the other
                    // path asks watchingScreenResolver for it.
                    mainRouter.openDeeplink(watchingNavScreenIndex = WatchingTabItems.Purchases.order)
                } else {
                    mainRouter.openTabIndex(watchingScreenResolver.indexOf(WatchingTabItems.Purchases))
                }
            }

            is DeepLink.OpenTV -> {
                // The TV tab index is used only on the wide path; the other path opens by channel
                // id.
                val tvDeepLink = catalogueScreensResolver.indexOfItem(CatalogueTabItems.TvCatalogue)
                if (isWideLayout()) {
                    mainRouter.openDeeplink(contentNavScreenIndex = tvDeepLink)
                } else {
                    mainRouter.openContentById(link.channelId)
                }
            }

            is DeepLink.OpenCollection -> {
                if (isWideLayout()) {
                    mainRouter.openDeeplink(
                        watchingCreatePublicCollectioParams = link.collectionId,
                    )
                } else {
                    mainRouter.openCollection(link.collectionId)
                }
            }

            is DeepLink.OpenLiveBroadcastCatalogue -> {
                // When Dazn is disabled, this link always lands on the main screen instead of the
                // Dazn tab.
                if (!daznEnabled) {
                    mainRouter.openMainScreen()
                    return
                }

                val daznIndex = catalogueScreensResolver.indexOfItem(CatalogueTabItems.DaznBroadcast)
                if (isWideLayout()) {
                    mainRouter.openDeeplink(contentNavScreenIndex = daznIndex)
                } else {
                    mainRouter.openPlayerAt(daznIndex)
                }
            }

            is DeepLink.OpenLiveBroadcast -> {
                if (isWideLayout()) {
                    // The same category slug goes to openDeeplink on the wide path and to openUrl
                    // otherwise.
                    mainRouter.openDeeplink(openDaznSlug = link.categorySlug)
                } else {
                    mainRouter.openUrl(link.categorySlug)
                }
            }

            is DeepLink.OpenTariff -> {
                // The billing request runs inside dialogResolver.awaitResult, and its data is used
                // as is. Product.EMPTY, meaning no product was found, sends the user to the main
                // screen.
                val product = dialogResolver.awaitResult {
                    billingRepository.getProductByTariff(link.tariffId)
                }.data

                if (product != Product.EMPTY) {
                    showPurchase(product, link.tariffId)
                } else {
                    mainRouter.openMainScreen()
                }
            }

            is DeepLink.OpenPlayer -> {
                // The main screen opens first, then playback starts.
                mainRouter.openMainScreen()
                openPlayer(link)
            }

            is DeepLink.OpenProduct -> {
                val products = dialogResolver.awaitResult {
                    // The single product id is sent as a one-element string list, and only the
                    // first result is used.
                    billingRepository.getAllProductsByIds(listOf(link.productId.toString()))
                }.data.results

                val product = products.firstOrNull()
                // A missing or EMPTY product opens nothing. A product with accesses leads to the
                // main screen, and one without accesses opens the purchase flow with -1 as the
                // selected tariff.
                if (product != null && product != Product.EMPTY) {
                    if (product.accesses.isNotEmpty()) {
                        mainRouter.openMainScreen()
                    } else {
                        showPurchase(product, selectedTariffId = -1)
                    }
                }
            }

            is DeepLink.OpenBindTv -> {
                // A signed-in account goes straight to TV binding with the link's code. Otherwise
                // sign-in starts and carries the code along in its start reason.
                if (!accountManager.accountFlow.value.isEmpty()) {
                    settingsRouter.showBindTv(link.code, true)
                } else {
                    authRouter.openUnitedAuth(AuthStartedFrom.BindTvDeeplLink(link.code), false)
                }
            }

            else -> {
                mainRouter.openMainScreen()
            }
        }
    }

    /**
     * Builds a deeplink purchase state holding only this product, with its title and background.
     */
    private fun showPurchase(product: Product, selectedTariffId: Long) {
        val initState = PurchaseProductInitState.Deeplink(
            products = listOf(product),
            title = product.title,
            background = product.assets.vGoodsBackground,
            selectedTariffId = selectedTariffId
        )

        // The wide path hands the state to openDeeplink without checking the account; the other
        // path opens the purchase only when the account is not EMPTY, and otherwise starts
        // onboarding sign-in for this product.
        if (isWideLayout()) {
            mainRouter.openDeeplink(purchaseProductInitState = initState)
            return
        }

        if (accountManager.accountFlow.value != Account.EMPTY) {
            mainRouter.openPurchaseInit(initState)
        } else {
            authRouter.openUnitedAuth(AuthStartedFrom.OnBoarding(product), false)
        }
    }

    private suspend fun openPlayer(link: DeepLink.OpenPlayer) {
        // A title is fetched only for TV and TV-channel videos; no content assets are passed.
        val title = if (link.videoType == VideoType.TV || link.videoType == VideoType.TV_CHANNEL) {
            // The channel's title is taken straight from the result's data, without checking for
            // an error.
            tvRepository.getTvChannel(link.id).data.title
        } else {
            ""
        }

        playBackHelper.playVideo(
            videoType = link.videoType,
            videoId = link.id,
            contentAssets = null,
            title = title
        )
    }
}
