/*
 * A parcelable data model for one attached video item. Every field has a default, so the
 * no-argument instance serves as the shared EMPTY sentinel. Two computed properties turn the
 * fields into ordered chip lists for display. They differ in which rating and year fields they
 * read, and the release variant takes its year text from the private yearAsRelease. No list is
 * cached: each read builds a new one.
 */
package com.belroro.repositories.models.showcases

import android.os.Parcelable
import com.belroro.extensions.formatRating
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.Badge
import com.belroro.repositories.models.BadgedChip
import com.belroro.repositories.models.Chips
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.RatingChip
import com.belroro.repositories.models.Tag
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachedContent(val id: Long = 0,
                           val title: String = "",
                           val description: String = "",
                           val badge: Badge = Badge.EMPTY,
                           val type: VideoType = VideoType.UNKNOWN,
                           val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
                           val webUrl: String = "",
                           val assets: VideoAssets = VideoAssets.EMPTY,
                           val release_year: Int = 0,
                           val releaseYear: Int = 0,
                           val rating: Double = 0.0,
                           val ratingObverix: Double = 0.0,
                           val tags: List<Tag> = emptyList(),
                           val genres: List<Genre> = emptyList(),
                           val seasonNumber: Int = 0,
                           val backgroundColor: String = "#000000",
                           val mainGenre: Genre = Genre.EMPTY,
                           val endYear: Int = 0,
                           val premierYear: Int = 0,
                           val shootEndYear: Int = 0,
                           @Json(name = "parent") val parent: Video.ParentContentInfo = Video.ParentContentInfo.EMPTY) : Parcelable {

	fun isEmpty(): Boolean {
		// Identity check, so a separately built default instance equals EMPTY under data-class
		// equality yet still returns false here.
		return this === EMPTY
	}

	/**
	 * Only series, movie and TV movie types show the favourites button, so every other type,
	 * UNKNOWN included, hides it.
	 */
	fun isFavoritesBtnVisible(): Boolean = type == VideoType.SERIES || type == VideoType.MOVIE || type == VideoType.TV_MOVIE

	companion object {
		val EMPTY = AttachedContent()
	}

	fun hasBadge(): Boolean = badge != Badge.EMPTY

	/**
	 * For example, releaseYear 2015 on a SERIES gives "2015—" when endYear is 0 and "2015—2019"
	 * when endYear is 2019. A MOVIE or SEASON always gives just "2015", even if endYear differs.
	 */
	private val yearAsRelease: String
		get() = if (releaseYear == endYear || (type == VideoType.MOVIE || type == VideoType.SEASON)  ) {
			"$releaseYear"
		} else if (endYear == 0) {
			"$releaseYear—"
		}
		else {
			"$releaseYear—$endYear"
		}

	/**
	 * Built anew on every read, in this order: rating, age, year, genres, tags. Reads rating and
	 * release_year, not ratingObverix and releaseYear.
	 */
	val listOfChips: List<Chips>
		get() {

			val badges: MutableList<Chips> = mutableListOf()

			// A zero or negative rating adds no rating chip.
			if (rating > 0) {
				val ratingChip = RatingChip(rating.formatRating())
				badges.add(ratingChip)
			}

			run {
				// The age chip is added on every read, because ageRestrictions is non-null and
				// defaults to Age18.
				val chip = BadgedChip.createChip("${ageRestrictions.value}+")
				badges.add(chip)
			}

			// The default year of 0 adds no year chip.
			if (release_year > 0) {
				val chip = BadgedChip.createChip(release_year.toString())
				badges.add(chip)
			}

			val genresChips = genres.map { chip -> BadgedChip.createChip(chip.name) }

			badges.addAll(genresChips)

			val tagsChips = tags.map { tag -> BadgedChip.createChip(tag.name) }

			badges.addAll(tagsChips)

			return badges
		}

	/**
	 * Same order as listOfChips, but uses ratingObverix, releaseYear shown as a range, and
	 * mainGenre when genres is empty.
	 */
	val listOfChipsAsRelease: List<Chips>
		get() {
			// если в списке жанров ничего нет, то берем основной жанр,
			// иначе берем все жанры
			val genresAsRelease = genres.ifEmpty { listOf(mainGenre) }
			val badges: MutableList<Chips> = mutableListOf()

			if (ratingObverix > 0) {
				val ratingChip = RatingChip(ratingObverix.formatRating())
				badges.add(ratingChip)
			}

			run {
				val chip = BadgedChip.createChip("${ageRestrictions.value}+")
				badges.add(chip)
			}

			// With a releaseYear of 0 no year chip is added, whatever endYear holds.
			if (releaseYear > 0 && yearAsRelease.isNotBlank()) {
				val chip = BadgedChip.createChip(yearAsRelease)
				badges.add(chip)
			}

			// When genres is empty, this still adds one chip from mainGenre, even if that is
			// Genre.EMPTY.
			val genresChips = genresAsRelease.map { chip -> BadgedChip.createChip(chip.name) }

			badges.addAll(genresChips)

			val tagsChips = tags.map { tag -> BadgedChip.createChip(tag.name) }

			badges.addAll(tagsChips)

			return badges
		}
}
