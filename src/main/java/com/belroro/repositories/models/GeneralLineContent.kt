/*
 * Models one parcelable item of a content line, with a default for every field. Its computed
 * properties turn rating, age mark, release year, tags and genres into display chips.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeneralLineContent(
    val id: Long = 0,
    val title: String = "",
    val description: String = "",
    val badge: Badge = Badge.EMPTY,
    val type: VideoType = VideoType.UNKNOWN,
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
    val webUrl: String = "",
    val assets: VideoAssets = VideoAssets.EMPTY,
    @Json(name = "release_year")
    val releaseYear: Int = 0,
    val rating: Double = 0.0,
    val tags: List<Tag> = emptyList(),
    val genres: List<Genre> = emptyList()
) : Parcelable {

    /**
     * A release year of zero or less, as in the default, gives an empty string.
     */
    val year: String
        get() = if (releaseYear > 0) releaseYear.toString() else ""

    /**
     * Identity check, unlike GeneralBanner: only the EMPTY instance itself is empty, and a
     * separate object with default values is not.
     */
    fun isEmpty() = this === EMPTY

    val listOfChips: List<Chips>
        get() {
            val ratingChip = RatingChip(rating.toString())
            val specialChips = listOf(
                ratingChip,
                BadgedChip.createChip("${ageRestrictions.value}+"),
                BadgedChip.createChip(year)
            )
            val genreChips = genres.map {
                BadgedChip.createChip(it.name)
            }
            val tagChips = tags.map {
                BadgedChip.createChip(it.name)
            }

            // Tags come first, then genres, then rating, age and year. For example, a rating of
            // 7.5 yields a "7.5" chip, and a zero year still adds a chip with empty text.
            return tagChips + genreChips + specialChips
        }

    fun isFavoritesBtnVisible(): Boolean {
        return type == VideoType.SERIES || type == VideoType.MOVIE || type == VideoType.TV_MOVIE
    }

    fun hasBadge() = badge != Badge.EMPTY

    companion object {
        val EMPTY = GeneralLineContent()
    }
}
