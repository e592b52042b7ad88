package valvovia

import com.belroro.repositories.models.DefaultAssets

import com.belroro.R
import com.belroro.core.network.impl.internal.datasource.common.CommonDataSource

/**
 * Every load casts sourceHolder.source to CommonDataSource, so any other source type throws
 * ClassCastException on the first call.
 */
class ContentRepository(
    val sourceHolder: MutationGuard,
    val featureFlags: FeatureToggles
) {
    var cachedCatalogue: CatalogueFilters? = null

    /**
     * A non-null cachedCatalogue is returned without calling the data source. Nothing in this
     * class writes the field, and CatalogueMapper is given this repository.
     */
    suspend fun loadCatalogue(): Result<CatalogueFilters> =
        cachedCatalogue?.let { Result(it, null) } ?: (sourceHolder.source as CommonDataSource).getCatalogue()
            .toResult(CatalogueFilters.DEFAULT, CatalogueMapper(3, this), null)

    suspend fun loadGenres(genre: String): Result<List<String>> =
        (sourceHolder.source as CommonDataSource).getGenres(genre)
            .toResult(emptyList(), ContentIdFormatter(27), null)

    suspend fun loadProductContent(productId: String): Result<Map<String, SectionItem>> =
        (sourceHolder.source as CommonDataSource).getProductContent(productId)
            .toResult(emptyMap<String, SectionItem>(), ContentIdFormatter(28), null)

    suspend fun loadDefaultAssets(): Result<DefaultAssets> =
        (sourceHolder.source as CommonDataSource).getDefaultAssets()
            .toResult(DefaultAssets.Companion.createDefault(), ResponseMapper(19), null)

    // Bundled offline slides unless the old onboarding flag is on
    suspend fun loadOnBoarding(): Result<List<OnBoardingModel>> =
        if ((featureFlags as UnleashFeatureToggles).unleash.isEnabled("android-enable-old-onboarding")) {
            (sourceHolder.source as CommonDataSource).getOnBoarding()
                .toResult(emptyList(), OnboardingMapper(15), null)
        } else {
            // The list is passed through ItemComparator(3), so the order written here need not be
            // the order returned. Only the last slide uses Subscribe as its primary action.
            val slides = listOf(
                OnBoardingModel(
                    1L, MediaType.IMAGE, 1, R.string.onboarding_offline_slide_title_1,
                    R.string.onboarding_offline_slide_desc_1, SlideImage(2131230971, 2131230971),
                    OnboardingAction.Next, OnboardingAction.Login, SlideTag("slider1")
                ),
                OnBoardingModel(
                    2L, MediaType.IMAGE, 2, R.string.onboarding_offline_slide_title_2,
                    R.string.onboarding_offline_slide_desc_2, SlideImage(2131230972, 2131230972),
                    OnboardingAction.Next, OnboardingAction.Login, SlideTag("slider2")
                ),
                OnBoardingModel(
                    3L, MediaType.IMAGE, 3, R.string.onboarding_offline_slide_title_3,
                    R.string.onboarding_offline_slide_desc_3, SlideImage(2131230973, 2131230973),
                    OnboardingAction.Subscribe, OnboardingAction.Login, SlideTag("slider3")
                )
            ).sortedWith(ItemComparator(3))
            // This branch makes no request and always returns the bundled slides.
            Result(slides, null)
        }

    suspend fun loadIp(): Result<IpInfo> =
        (sourceHolder.source as CommonDataSource).getIP()
            .toResult(IpInfo.Companion.createDefault(), ResponseMapper(20), null)
}
