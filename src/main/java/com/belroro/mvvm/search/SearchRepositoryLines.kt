/*
 * Maps SearchRepository's answers into GeneralLines.Line, line item and Slice models. Each public
 * function makes one repository call, converts its data, and returns a new Result holding the
 * converted data beside the repository's error as it came. Found items go through toLineItemData
 * and preset items through an inline when; in both, an item of an unhandled kind is dropped
 * instead of failing its line. The three paging functions share searchPage, which turns an offset
 * into a page number.
 */
package com.belroro.mvvm.search

import com.belroro.repositories.Result
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.GeneralLineItemViewType
import com.belroro.repositories.models.GeneralPartnerItem
import com.belroro.repositories.models.GenresItemContentType
import com.belroro.repositories.models.GenresLineItem
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.SearchData
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.VideoCollectionAssets
import com.belroro.repositories.models.VideoCollectionLineItem
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.search.SearchResultLineType
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemCollection
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemData
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemEditors
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemGenre
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemTv
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.WithItems
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemCollection
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEditors
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGenre
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGovTv
import com.belroro.repositories.search.SearchRepository

/*
 * The old search screen's repository calls, as thin members onto the live SearchRepository that the
 * built search uses: the live result lines and items are mapped to the old GeneralLines.Line and
 * line items that the old holders draw.
 */

/** Searches [query] and gives the found lines as old lines; [titleOf] names each line. */
suspend fun SearchRepository.searchByQueryV2(
    query: String,
    titleOf: (SearchResultLineType) -> String = { "" }
): Result<SearchData> {
    // The found lines may be null; on a failed search orEmpty gives zero lines, and the Result
    // below still carries the error, so callers get an empty SearchData rather than null.
    val result = searchByQuery(query)
    // lineIndex is the line's position in the response, while the id is the ordinal of its result
    // type, so two lines of one type would get the same id. The title comes from titleOf, whose
    // default leaves every title empty.
    val lines = result.data.orEmpty().mapIndexed { index, line ->
        val type = LineType.valueOf(line.type)
        // countItems is the server's total, not items.size: it counts items on later pages and
        // items that mapNotNull dropped, so it can exceed the list, e.g. 3 items kept with a count
        // of 57.
        GeneralLines.Line(
            id = line.type.ordinal.toLong(),
            lineIndex = index,
            type = type,
            title = titleOf(line.type),
            items = line.content.results.mapNotNull { it.toLineItemData() },
            countItems = line.content.count.toInt(),
            hasNext = line.content.hasNext()
        )
    }
    // The error is passed on even when lines were built, so callers must check it beside the data.
    return Result(SearchData(lines), result.error)
}

/** The search preset (the lines shown before a query) as old lines. */
suspend fun SearchRepository.getSearchPresetLines(): Result<SearchData> {
    // Same shape as searchByQueryV2: missing data becomes no lines and the error travels on
    // unchanged.
    val result = getSearchPreset()
    // A line that is not WithItems gets an empty item list here and so is removed by the filter at
    // the end. Each kept item records line.id as its parentLineId. Genre content types are matched
    // by enum name, so a name missing from GenresItemContentType makes valueOf throw
    // IllegalArgumentException and fails the whole call. A TV channel uses noTrimLogo and falls
    // back to smallLogo when that is empty.
    val lines = result.data.orEmpty().map { line ->
        val items = (line as? WithItems)?.items.orEmpty().mapNotNull { item ->
            when (item) {
                is ShowcaseLineItemEditors -> LineItem(
                    id = item.id, title = item.title, assets = item.assets, url = item.url,
                    webUrl = item.webUrl, playbackUrl = item.playbackUrl, type = item.type,
                    videoPublished = item.videoPublished, duration = item.duration.toDouble(),
                    ageRestrictions = item.ageRestrictions, layeredAssets = item.layeredAssets,
                    liveBroadcast = item.liveBroadcast, badge = item.badge, parentLineId = line.id
                )
                is ShowcaseLineItemCollection -> VideoCollectionLineItem(
                    id = item.id, parentLineId = line.id, title = item.title,
                    seoTitle = item.seoTitle, seoDescription = item.seoDescription,
                    assets = VideoCollectionAssets(
                        item.assets.collectionPoster, item.assets.vCollectionBackground,
                        item.assets.hCollectionBackground, item.assets.collectionPoster3x2
                    ),
                    slug = item.slug, url = item.url, webUrl = item.webUrl, color = item.backgroundColor
                )
                is ShowcaseLineItemGenre -> GenresLineItem(
                    id = item.id, parentLineId = line.id, type = item.type, title = item.title,
                    contentType = GenresItemContentType.valueOf(item.contentType.name), assets = item.assets, webUrl = item.webUrl,
                    color = item.color
                )
                is ShowcaseLineItemGovTv -> GeneralPartnerItem(
                    id = item.id, parentLineId = line.id, type = VideoType.TV_CHANNEL,
                    title = item.title, poster = item.noTrimLogo.ifEmpty { item.smallLogo }
                )
                else -> null
            }
        }
        // Unlike the query lines, these keep the preset's own id, index, type and texts. The
        // filter that follows drops every line left with no items, including one whose items were
        // all of unhandled kinds.
        GeneralLines.Line(
            id = line.id,
            lineIndex = line.lineIndex,
            type = line.type,
            title = line.title,
            contentUrl = line.contentUrl,
            webUrl = line.webUrl,
            subTitle = line.subtitle,
            text = line.text,
            items = items,
            countItems = (line as? WithItems)?.countItems ?: items.size,
            description = line.description
        )
    }.filter { it.items.isNotEmpty() }
    // Lines that were mapped are returned together with any error the preset call reported.
    return Result(SearchData(lines), result.error)
}

/** One page of the collections found for [query]. */
suspend fun SearchRepository.searchByCollection(query: String, limit: Int, offset: Int) =
    searchPage(query, limit, offset, LineType.COLLECTION)

/** One page of the TV channels found for [query]. */
suspend fun SearchRepository.searchByTvChannel(query: String, limit: Int, offset: Int) =
    searchPage(query, limit, offset, LineType.PARTNER)

/** One page of the contents found for [query]. */
suspend fun SearchRepository.searchByContent(query: String, limit: Int, offset: Int) =
    searchPage(query, limit, offset, LineType.EDITORS)

/**
 * The live repository asks by page number (offset = page * limit); a page shorter than [limit] is
 * the last one.
 */
private suspend fun SearchRepository.searchPage(
    query: String,
    limit: Int,
    offset: Int,
    type: LineType
): Result<Slice<LineItemData>> {
    // The offset becomes a page index by integer division: limit 20 with offset 40 asks for page
    // 2, and offset 30 lands on page 1 as the remainder is dropped. limit must be above zero,
    // since 0 throws ArithmeticException.
    val result = searchByLineType(query, limit, offset / limit, type)
    // Items for which toLineItemData gives null are dropped, so a page can hold fewer than limit
    // items.
    val items = result.data.mapNotNull { it.toLineItemData() }
    // hasNext looks at the raw page size before dropping: with limit 20, 20 raw results give true
    // even if some were dropped, and 19 give false. A last page of exactly limit items still
    // reports more, so the next request comes back empty.
    return Result(Slice(results = items, hasNext = result.data.size >= limit), result.error)
}

/** A live search item as the old line item of its kind, or null for kinds the old lines don't draw. */
fun SearchShowcaseLineItemData.toLineItemData(): LineItemData? = when (this) {
    is SearchShowcaseLineItemEditors -> LineItem(
        id = id, title = title, assets = assets, url = url, webUrl = webUrl,
        playbackUrl = playbackUrl, type = type, videoPublished = videoPublished,
        duration = duration.toDouble(), ageRestrictions = ageRestrictions,
        layeredAssets = layeredAssets, liveBroadcast = liveBroadcast, badge = badge
    )
    is SearchShowcaseLineItemCollection -> VideoCollectionLineItem(
        id = id, title = title, seoTitle = seoTitle, seoDescription = seoDescription,
        assets = VideoCollectionAssets(
            assets.collectionPoster, assets.vCollectionBackground,
            assets.hCollectionBackground, assets.collectionPoster3x2
        ),
        slug = slug, url = url, webUrl = webUrl, color = backgroundColor
    )
    is SearchShowcaseLineItemTv -> GeneralPartnerItem(
        id = id, type = VideoType.TV_CHANNEL, viewType = GeneralLineItemViewType.ITEM,
        title = title, poster = poster
    )
    is SearchShowcaseLineItemGenre -> GenresLineItem(
        id = id, type = type, title = title, contentType = GenresItemContentType.valueOf(contentType.name), assets = assets,
        webUrl = webUrl, color = color
    )
    else -> null
}
