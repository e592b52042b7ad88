/*
 * Parcelable model of one showcase line item, read by Moshi, which maps the JSON key release_year
 * onto releaseYear. Every field has a default, so the no-argument instance serves as the shared
 * EMPTY sentinel. Getters derive display values from the stored fields: the year text, badge
 * presence, favorites-button visibility and a combined chip list.
 */
package com.belroro.repositories.models.showcases

import android.os.Parcelable
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.Badge
import com.belroro.repositories.models.BadgedChip
import com.belroro.repositories.models.Chips
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.RatingChip
import com.belroro.repositories.models.Tag
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowcaseLineContent(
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
    val tags: List<Tag> = listOf(),
    val genres: List<Genre> = listOf(),
) : Parcelable {
    /**
     * A positive year becomes its digits, so 2021 gives "2021"; zero or negative gives "".
     */
    val year: String get() = if (releaseYear > 0) releaseYear.toString() else ""

    fun hasBadge() = badge != Badge.EMPTY

    // Only the shared EMPTY instance counts as empty, not an equal copy.
    fun isEmpty() = this === EMPTY

    /**
     * Only series, movie and TV movie types show the favorites button.
     */
    fun isFavoritesBtnVisible() =
        type == VideoType.SERIES || type == VideoType.MOVIE || type == VideoType.TV_MOVIE

    /**
     * Rebuilt on every access, since it is a getter, not a stored list.
     */
    val listOfChips: List<Chips>
        get() {
            val chips = listOf(
                RatingChip(rating.toString()),
                BadgedChip.createChip("${ageRestrictions.value}+"),
                BadgedChip.createChip(year),
            )
            // Tag chips come first, then genre chips, then rating, age and year.
            return (tags.map { BadgedChip.createChip(it.name) }
                    + (genres.map { BadgedChip.createChip(it.name) }
                    + chips))
        }

    companion object {
        /**
         * Built from all defaults; isEmpty checks identity against this exact instance.
         */
        val EMPTY = ShowcaseLineContent()
    }
}
