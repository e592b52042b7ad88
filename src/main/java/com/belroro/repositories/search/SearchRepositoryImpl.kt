/*
 * Runs searches through the search API and turns each answer into a Result. Query search drops
 * lines with no content. The search preset keeps its lines in order, but any editors line of type
 * NOW_WATCHING gets its items from the experience API's watch-now request. Line search turns the
 * page into an offset and picks the endpoint by line type. Every method catches any throwable,
 * logs it and returns an empty list with that error.
 */
package com.belroro.repositories.search

import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.search.SearchResultLine
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemData
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.editors.ShowcaseLineEditors
import com.belroro.repositories.source.network.api.ExperienceApi
import com.belroro.repositories.source.network.api.SearchApi
import javax.inject.Inject
import timber.log.Timber

class SearchRepositoryImpl @Inject constructor(
    val searchApi: SearchApi,
    val experienceApi: ExperienceApi
) : SearchRepository {

    override suspend fun searchByQuery(searchData: String): Result<List<SearchResultLine>?> {
        return try {

            val response = searchApi.searchByQuery(searchData).getBodyOrThrow()

            // Keeps only lines whose content count is above zero, so a line with a count of 0
            // never reaches the caller.
            Result(data = response.filter {
                it.content.count > 0
            }, error = null)

        } catch (throwable: Throwable) {
            Timber.e(throwable)
            Result(data = emptyList(), error = throwable)
        }
    }

    override suspend fun getSearchPreset(): Result<List<ShowcaseLine>?> {

        return try {

            val response = searchApi.getSearchPreset(false).getBodyOrThrow()
            val newList = mutableListOf<ShowcaseLine>()

            // Each line is added to newList in its original order, whether it is replaced or kept
            // as it is.
            response.lines.map { line ->
                if (line is ShowcaseLineEditors && line.type == LineType.NOW_WATCHING) {
                    // This is one extra request for each NOW_WATCHING line, inside the same try,
                    // so if it fails the whole preset becomes an empty list with the error.
                    val data = experienceApi.getWatchNow(null, null).getBodyOrThrow()
                    line.copy(items = data.results).let {
                        newList.add(it)
                    }
                } else newList.add(line)
            }

            Result(data = newList, error = null)

        } catch (throwable: Throwable) {
            Timber.e(throwable)
            Result(data = emptyList(), error = throwable)
        }
    }

    override suspend fun searchByLineType(
        query: String,
        linesPerPage: Int,
        page: Int,
        type: LineType
    ): Result<List<SearchShowcaseLineItemData>> {

        return try {
            // With page 2 and 20 lines per page the offset is 40, and page 0 starts at offset 0.
            val offset = page * linesPerPage

            val response: List<SearchShowcaseLineItemData> = when (type) {
                LineType.EDITORS -> searchApi.searchByContent(query, linesPerPage, offset).getBodyOrThrow().results
                LineType.PARTNER -> searchApi.searchByTvChannel(query, linesPerPage, offset).getBodyOrThrow().results
                LineType.COLLECTION -> searchApi.searchByCollection(query, linesPerPage, offset).getBodyOrThrow().results
                // Other line types are not searchable: an empty page is returned
                else -> emptyList()
            }

            Result(data = response, error = null)

        } catch (throwable: Throwable) {
            Timber.e(throwable)
            // On error, data is an empty page, matching the unsearchable-type case.
            Result(data = emptyList(), error = throwable)
        }
    }

}
