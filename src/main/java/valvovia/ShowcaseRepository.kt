/*
 * Fetches showcase, collection, line item, banner and trailer data from a showcases data source
 * and converts each ApiResult into a DataResult with toDataResult, giving it an empty or default
 * value and a mapping. The banner and trailer fetches also map items by hand, ask the interactor
 * for favourite ids and set a favourite flag on each item. Trailer paging keeps the params
 * returned by the last successful page and sends them with the next trailer request, so calls on
 * one instance depend on earlier ones.
 */
package valvovia

import com.belroro.core.network.impl.internal.datasource.showcases.ShowcasesDataSource

class ShowcaseRepository(private val holder: DensityAdapter, private val mapper: FavoritesInteractor) {
    /**
     * Starts empty and is replaced only by a successful trailer page, which makes it state shared
     * across fetchTrailersPage calls.
     */
    private var params = mapOf<String, Any>()
    /**
     * Read through the holder on every access; the cast throws ClassCastException if the holder's
     * data source is not a ShowcasesDataSource.
     */
    private val dataSource get() = holder.dataSource as ShowcasesDataSource

    /**
     * The first lambda turns a banner list into true only when it is non-empty, and the second
     * gives false, so the result is a Boolean with a null third field.
     */
    suspend fun fetchGeneralBanner() =
        DataResult(dataSource.getGeneralBanner().fold({ it.isNotEmpty() }, { false }), null)

    suspend fun fetchCollection(id: Int, page: Int) =
        dataSource.getCollection(id, page).toDataResult(ContentPage(), { it.toModel() }, null)

    suspend fun fetchCollectionById(id: Long) =
        dataSource.getCollection(id).toDataResult(CollectionUtils.get(), { it.toModel() }, null)

    suspend fun fetchCollectionContent(id: Long, count: Int) =
        dataSource.getCollectionContent(id, count, 0)
            .toDataResult(CollectionContentMapper.get(), { it.toModel() }, null)

    suspend fun fetchCollectionsLineItems(id: Long, page: Int, size: Int) =
        dataSource.getCollectionsLineItems(id, page, size).toDataResult(ContentPage(), { it.toModel() }, null)

    suspend fun fetchShowcases() =
        dataSource.getShowcases().toDataResult(ShowcasesMapper.EMPTY, { it.toModel() }, null)

    suspend fun fetchFavouriteLineItems(page: Int, size: Int) =
        dataSource.getFavouriteLineItems(page, size).toDataResult(ContentPage(), { it.toModel() }, null)

    /**
     * The slug "current" goes to the general banner call instead of a slug lookup; both lists are
     * then mapped the same way.
     */
    suspend fun fetchFeatureBySlug(slug: String): DataResult<List<ShowcaseFeatureBannerEntity>> {
        val result =
            if (slug == "current") dataSource.getGeneralBanner() else dataSource.getFeatureBySlug(
                slug)
        // Only success is mapped; each error is rebuilt with its own fields so that its type
        // parameter becomes the entity list.
        val mapped: ApiResult<List<ShowcaseFeatureBannerEntity>> = when (result) {
            is ApiSuccess -> {
                val items = result.data.map { api: ShowcaseFeatureBannerApi ->
                    val link = api.bannerLink
                    val genres = link.genres.map { Genre(it.id, it.name) }
                    val qualities = link.qualities.map { it.toDomain() }
                    val assets = api.assets
                    ShowcaseFeatureBanner(api.id, api.url, api.webUrl,
                        BannerLink(
                            link.kind.toContentKind(),
                            BannerPoster(link.poster.smallUrl, link.poster.largeUrl),
                            link.year,
                            link.duration,
                            link.country,
                            AgeRating.fromValue(link.ageRating),
                            link.seasonCount,
                            link.episodeCount,
                            link.rating,
                            link.isFree,
                            link.quality.toDomain(),
                            qualities,
                            genres),
                        BannerAssets(assets.backgroundUrl, assets.logoUrl, assets.posterUrl,
                            assets.previewUrl, assets.videoUrl),
                        api.type.toMediaType(),
                        api.title,
                        api.description,
                        api.seasonDescription,
                        when (api.bannerType) {
                            // The when is an expression with no else, so it must cover every
                            // BannerTypeApi value to compile.
                            BannerTypeApi.Standard -> BannerType.STANDART
                            BannerTypeApi.Promo -> BannerType.PROMO
                        },
                        api.contentId,
                        api.hasButton,
                        api.buttonText)
                }
                // Only series and movies can be in favourites
                val favourites = mapper.getFavoriteIds(items.filter {
                    // A banner of another type is marked favourite only if its contentId matches
                    // an id returned for one of these types.
                    it.type == MediaType.SERIES || it.type == MediaType.MOVIE || it.type == MediaType.TV_MOVIE
                }.map { it.contentId }).data
                // The flag is a membership test: returned ids [7] mark a banner with contentId 7
                // true and one with contentId 9 false.
                ApiSuccess(result.message, items.map { banner ->
                    ShowcaseFeatureBannerEntity(
                        banner.id, banner.url, banner.webUrl,
                        banner.bannerLink, banner.assets,
                        banner.type, banner.title,
                        banner.description,
                        banner.buttonText, banner.hasButton,
                        banner.seasonDescription, banner.bannerType,
                        banner.contentId,
                        favourites.contains(banner.contentId))
                })
            }
            is ApiNetworkError -> ApiNetworkError(result.error)
            is ApiHttpError -> ApiHttpError(result.code, result.body)
            is ApiUnknownError -> ApiUnknownError(result.error)
        }
        // The list is already mapped, so the identity lambda passes it through, with emptyList as
        // the default.
        return mapped.toDataResult(emptyList(), { it }, null)
    }

    suspend fun fetchLineItems(id: Long, page: Int = 20, size: Int = 0, sort: Boolean = false) =
        dataSource.getLineItems(id, page, size, sort).toDataResult(ContentPage(), { it.toModel() }, null)

    // The flag is always sent as true
    suspend fun fetchShowcasesBySlug(slug: String, tags: Boolean) =
        dataSource.getShowcasesBySlug(slug, true).toDataResult(ShowcasesMapper.EMPTY, { it.toModel() }, null)

    /**
     * Sends the params saved from the previous successful page; an error leaves the saved params
     * unchanged.
     */
    suspend fun fetchTrailersPage(id: Long, page: Int, size: Int): DataResult<ContentPage<ShowcaseTrailer>> {
        val result = dataSource.getTrailersPage(id, page, size, params = params)
        val mapped: ApiResult<ContentPage<ShowcaseTrailer>> = when (result) {
            is ApiSuccess -> {
                val data = (result.data)
                val trailers = data.toContentPage(ShowcaseTrailer::get)
                // Only trailers whose supportsFavourites is true are looked up, yet every trailer
                // is then flagged by whether its content id is among the returned ids.
                val favourites = mapper.getFavoriteIds(
                    trailers.items.filter { it.supportsFavourites() }.map { it.content.id }).data
                // Saved after the favourites lookup, so the next call on this instance sends these
                // params.
                params = data.params
                ApiSuccess(result.message,
                    ContentPage(data.id, data.title,
                        trailers.items.map { it.withFavourite(favourites.contains(it.content.id)) })
                )
            }
            is ApiNetworkError -> ApiNetworkError(result.error)
            is ApiHttpError -> ApiHttpError(result.code, result.body)
            is ApiUnknownError -> ApiUnknownError(result.error)
        }
        // Items are already flagged, so the identity lambda is used, with an empty ContentPage as
        // the default.
        return mapped.toDataResult(ContentPage(), { it }, null)
    }
}
