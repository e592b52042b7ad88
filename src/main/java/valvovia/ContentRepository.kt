package valvovia

import com.belroro.repositories.models.Catalogue
import com.belroro.repositories.models.DefaultAssets
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.IPResponse
import com.belroro.repositories.models.OnBoarding
import com.belroro.repositories.models.OnBoardingType
import com.belroro.repositories.source.network.exceptions.ApiException

import com.belroro.R
import com.belroro.core.network.impl.internal.datasource.common.CommonDataSource
import ru.obverix.core.network.api.models.common.CatalogueApi
import ru.obverix.core.network.api.models.common.DefaultAssetsApi
import ru.obverix.core.network.api.models.common.ProductContentApi
import ru.obverix.core.network.api.models.common.onboarding.OnBoardingTypeApi

/**
 * The core-network copy of the common repository: every load calls [dataSource] and turns its
 * ApiResult into a Result, the fallback value plus the error when the call fails.
 */
class ContentRepository internal constructor(
    internal val dataSource: CommonDataSource,
    val featureFlags: FeatureToggles
) {
    var cachedCatalogue: Catalogue? = null

    /**
     * A non-null cachedCatalogue is returned without calling the data source. Only a successful
     * load is stored; a failure returns Catalogue.DEFAULT and the next call asks again.
     */
    suspend fun loadCatalogue(): Result<Catalogue> =
        cachedCatalogue?.let { Result(it, null) } ?: dataSource.getCatalogue()
            .toResult(Catalogue.DEFAULT) { it.toCatalogue().also { catalogue -> cachedCatalogue = catalogue } }

    suspend fun loadGenres(genre: String): Result<List<Genre>> =
        dataSource.getGenres(genre)
            .toResult(emptyList()) { genres -> genres.map { Genre(it.id, it.name, it.slug) } }

    // The products' episodes keyed by external id, as the API models: this layer has no domain
    // model for them.
    suspend fun loadProductContent(productId: String): Result<Map<String, List<ProductContentApi>>> =
        dataSource.getProductContent(productId)
            .toResult(emptyMap()) { it }

    suspend fun loadDefaultAssets(): Result<DefaultAssets> =
        dataSource.getDefaultAssets()
            .toResult(DefaultAssets.EMPTY) { it.toDefaultAssets() }

    // Bundled offline slides (OfflineItem) unless the old onboarding flag is on; then the old
    // onboarding's slides from the server (OnBoarding).
    suspend fun loadOnBoarding(): Result<List<Any>> =
        if (featureFlags.unleash.isEnabled("android-enable-old-onboarding")) {
            dataSource.getOnBoarding()
                .toResult(emptyList()) { slides -> slides.map { it.toOnBoarding() } }
        } else {
            // The list is sorted by slide index, so the order written here need not be the order
            // returned. Only the last slide uses Subscribe as its primary action.
            val slides = listOf(
                OfflineItem(
                    1L, AssetType.IMAGE, 1, R.string.onboarding_offline_slide_title_1,
                    R.string.onboarding_offline_slide_desc_1, SlideIconPair(2131230971, 2131230971),
                    OnBoardingButton.Next, OnBoardingButton.Login, OfflineAnalytics("slider1")
                ),
                OfflineItem(
                    2L, AssetType.IMAGE, 2, R.string.onboarding_offline_slide_title_2,
                    R.string.onboarding_offline_slide_desc_2, SlideIconPair(2131230972, 2131230972),
                    OnBoardingButton.Next, OnBoardingButton.Login, OfflineAnalytics("slider2")
                ),
                OfflineItem(
                    3L, AssetType.IMAGE, 3, R.string.onboarding_offline_slide_title_3,
                    R.string.onboarding_offline_slide_desc_3, SlideIconPair(2131230973, 2131230973),
                    OnBoardingButton.Subscribe, OnBoardingButton.Login, OfflineAnalytics("slider3")
                )
            ).sortedBy { it.index }
            // This branch makes no request and always returns the bundled slides.
            Result(slides, null)
        }

    suspend fun loadIp(): Result<IPResponse> =
        dataSource.getIP()
            .toResult(IPResponse.EMPTY) { IPResponse(it.ip) }

    // The avatar image URLs the account may choose from; empty when the call fails.
    suspend fun loadAvailableAvatars(): Result<List<String>> =
        dataSource.getAvailableAvatars()
            .toResult(emptyList()) { it }
}

/** The mapped data on success; on failure [default] with the error that stands for the failure. */
private inline fun <T, R> ApiResult<T, *>.toResult(default: R, map: (T) -> R): Result<R> = when (this) {
    is ApiResult.Success -> Result(map(value), null)
    is ApiResult.Error.HttpError -> Result(default, body as? Throwable ?: ApiException(code, "empty error body"))
    is ApiResult.Error.NetworkError -> Result(default, error)
    is ApiResult.Error.UnknownError -> Result(default, error)
}

private fun CatalogueApi.toCatalogue() =
    Catalogue(kino1Tv, paramountPlus, kids, hboMax, trailers, dazn, series, movies, collections, tv)

private fun DefaultAssetsApi.toDefaultAssets() = DefaultAssets(
    DefaultAssets.ProductBackgroundAssets(productBackground.hProductBackground, productBackground.vProductBackground),
    DefaultAssets.ProfileAvatarAssets(profileAvatar.profileAvatar),
    DefaultAssets.CustomAssets(custom.customAsset),
    DefaultAssets.IllustrationAssets(illustration.illustration),
)

/** The server sends only the H and V videos of a slide; the other assets stay empty. */
private fun OnBoardingApi.toOnBoarding() = OnBoarding(
    id = id.toInt(),
    type = when (type) {
        OnBoardingTypeApi.Registration -> OnBoardingType.REGISTRATION
        OnBoardingTypeApi.Image -> OnBoardingType.IMAGE
        OnBoardingTypeApi.Video -> OnBoardingType.VIDEO
        OnBoardingTypeApi.Unknown -> OnBoardingType.UNKNOWN
    },
    description = description,
    index = index,
    assets = OnBoarding.Assets(hVideo = assets.hVideo, vVideo = assets.vVideo),
)
