/*
 * Declares the suspend contract for showcase content: a proxy check, showcase data for the current
 * state or by slug, video collections and their contents, trailers, feature banners, and lines,
 * partners and genres loaded from a given URL. Every call returns a Result wrapper, and half of
 * the methods deliver their lists as a Slice.
 */
package com.belroro.repositories.cases

import com.belroro.entity.ShowcaseFeatureBannerEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.Result
import com.belroro.repositories.models.GeneralSingleLine
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.VideoCollection
import com.belroro.repositories.models.showcases.ShowcasesData
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

interface ShowCasesRepository {
    suspend fun checkForProxy(): Result<Boolean>
    suspend fun getCurrentShowcases(): Result<ShowcasesData>
    /**
     * getCollection is overloaded: this form takes a limit and an offset for a Slice of
     * collections, while the one below takes a Long id for a single collection.
     */
    suspend fun getCollection(limit: Int, offset: Int): Result<Slice<VideoCollection>>
    suspend fun getShowcaseItems(id: Long, value: Boolean): Result<Slice<ShowcaseLineItemData>>
    suspend fun getShowcasesBySlug(id: String, value: Boolean): Result<ShowcasesData>
    suspend fun getCollection(id: Long): Result<VideoCollection>
    /**
     * Arguments here go offset then limit, the reverse of getCollectionItems and loadTrailers, so
     * positional calls must keep that order.
     */
    suspend fun getTrailersPage(id: Long, offset: Int, limit: Int): Result<Slice<ShowcaseTrailerEntity>>
    /**
     * Takes only an offset, whereas getCollectionItems below also takes a limit; both return a
     * GeneralSingleLine.
     */
    suspend fun getCollectionContent(id: Long, offset: Int): Result<GeneralSingleLine>
    suspend fun getCollectionItems(id: Long, limit: Int, offset: Int): Result<GeneralSingleLine>
    /**
     * Returns a plain List rather than a Slice.
     */
    suspend fun getFeatureBySlug(id: String): Result<List<ShowcaseFeatureBannerEntity>>
    /**
     * The URL-based loaders take a full address instead of an id.
     */
    suspend fun loadLine(url: String): Result<Slice<LineItemData>>
    suspend fun loadPartners(url: String): Result<Slice<LineItemData>>
    suspend fun loadGenres(url: String, limit: Int): Result<Slice<LineItemData>>
    suspend fun loadTrailers(id: Long, limit: Int, offset: Int, params: Map<String, String>): Result<Slice<LineItemData>>
}
