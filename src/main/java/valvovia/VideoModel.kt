/*
 * Holds one video content record as 55 read-only properties, with value equality, hashing and a
 * readable text form. A caller builds it either with the no-argument constructor, which gives
 * every property its default, or with the two-mask constructor, which takes a property from its
 * argument only when that property's bit is set. equals, hashCode and toString all walk the
 * properties in declaration order. The companion's childSerializers array is indexed by that same
 * order. Adding, removing or reordering a property therefore means updating the mask bits, both
 * constructors, the three methods and the array together.
 */
package valvovia

import ru.obverix.core.network.api.models.assets.VideoAssetsApi

/**
 * Instances never change after construction because every property is a val, though list contents
 * depend on the lists passed in. Two records are equal exactly when all 55 properties match, so
 * any property added later must also be added to equals, hashCode and toString to keep that rule.
 */
@qzc
public class VideoApi {
    /**
     * Defaults to 0L when not supplied, so an id of 0 cannot tell an absent id from a real zero.
     */
    public val id: Long

    /**
     * Defaults to ContentType4.Unknown. equals compares it by reference, so two records match on
     * type only when they hold the same instance.
     */
    public val type: ContentType4

    public val title: String

    public val originalTitle: String

    public val slug: String

    public val premierYear: Int

    public val shootEndYear: Int

    public val shortDescription: String

    public val description: String

    /**
     * Defaults to the shared BadgeApi.DEFAULT object rather than null, so readers never need a
     * null check.
     */
    public val badge: BadgeApi

    public val labelText: String

    public val textColor: String

    public val labelColor: String

    public val mainGenre: GenreApi

    /**
     * Defaults to whatever InstantFactory.empty() returns. equals and hashCode rely on that
     * value's own equals and hashCode.
     */
    public val publicationDate: Instant2

    public val seoTitle: String

    public val seoDescription: String

    public val ratingKinopoisk: Double

    public val ratingImdb: Double

    public val ratingObverix: Double

    /**
     * Unlike every other Int property, this one defaults to 18 rather than 0. A check for 0 will
     * therefore never find a record whose value was left unset.
     */
    public val ageRestrictions: Int

    public val audioInfo: String

    public val subsInfo: String

    /**
     * Typed as List<*>, so the element type is not checked here. All 15 list properties default to
     * EmptyLists.EMPTY instead of null.
     */
    public val countries: List<*>

    public val studios: List<*>

    public val tags: List<*>

    public val genres: List<*>

    public val persons: List<*>

    public val trailers: List<*>

    public val assets: VideoAssetsApi

    public val recommendations: List<*>

    public val playbackUrl: String

    public val licenseTypes: List<*>

    public val webUrl: String

    public val seasons: List<*>

    public val quote: String

    public val episodes: List<*>

    public val seasonNumber: Int

    public val episodeNumber: Int

    public val backgroundColor: String

    public val products: List<*>

    public val parentContentInfo: ParentContentInfoApi

    public val releaseYear: Int

    public val endYear: Int

    /**
     * Has the same type and default as parentContentInfo, but the two are stored and compared
     * separately. The mask constructor can give them different values.
     */
    public val parent: ParentContentInfoApi

    public val liveBroadcast: LiveBroadcast2

    public val fights: List<*>

    public val audioLanguages: String

    public val subtitleLanguages: String

    /**
     * The only nullable property. It defaults to null rather than an empty string, and hashCode
     * maps that null to 0.
     */
    public val interestingFacts: String?

    public val facts: List<*>

    public val characters: List<*>

    /**
     * Defaults to false when its bit in mask2 is clear.
     */
    public val showPersons: Boolean

    public val collections: List<*>

    public val hboMax: HboMaxApiConfig

    // Bits of mask1 and mask2 mark which arguments were supplied; the others take their defaults.
    public constructor(mask1: Int, mask2: Int, id: Long, type: ContentType4?, title: String?,
            originalTitle: String?, slug: String?, premierYear: Int, shootEndYear: Int,
            shortDescription: String?, description: String?, badge: BadgeApi?, labelText: String?,
            textColor: String?, labelColor: String?, mainGenre: GenreApi?,
            publicationDate: Instant2?, seoTitle: String?, seoDescription: String?,
            ratingKinopoisk: Double, ratingImdb: Double, ratingObverix: Double,
            ageRestrictions: Int, audioInfo: String?, subsInfo: String?, countries: List<*>?,
            studios: List<*>?, tags: List<*>?, genres: List<*>?, persons: List<*>?,
            trailers: List<*>?, assets: VideoAssetsApi?, recommendations: List<*>?, playbackUrl: String?,
            licenseTypes: List<*>?, webUrl: String?, seasons: List<*>?, quote: String?,
            episodes: List<*>?, seasonNumber: Int, episodeNumber: Int, backgroundColor: String?,
            products: List<*>?, parentContentInfo: ParentContentInfoApi?, releaseYear: Int,
            endYear: Int, parent: ParentContentInfoApi?, liveBroadcast: LiveBroadcast2?,
            fights: List<*>?, audioLanguages: String?, subtitleLanguages: String?,
            interestingFacts: String?, facts: List<*>?, characters: List<*>?, showPersons: Boolean,
            collections: List<*>?, hboMax: HboMaxApiConfig?) {
        // Bit n of mask1 selects the (n+1)th property, so mask1 = 0x5 takes id and title from the
        // arguments while type falls back to ContentType4.Unknown. A set bit paired with a null
        // argument for a non-null property makes the !! throw a NullPointerException. A clear bit
        // ignores the argument entirely, even when it is non-null.
        this.id = if ((mask1 and 0x1) == 0) 0L else id
        this.type = if ((mask1 and 0x2) == 0) ContentType4.Unknown else type!!
        this.title = if ((mask1 and 0x4) == 0) "" else title!!
        this.originalTitle = if ((mask1 and 0x8) == 0) "" else originalTitle!!
        this.slug = if ((mask1 and 0x10) == 0) "" else slug!!
        this.premierYear = if ((mask1 and 0x20) == 0) 0 else premierYear
        this.shootEndYear = if ((mask1 and 0x40) == 0) 0 else shootEndYear
        this.shortDescription = if ((mask1 and 0x80) == 0) "" else shortDescription!!
        this.description = if ((mask1 and 0x100) == 0) "" else description!!
        this.badge = if ((mask1 and 0x200) == 0) BadgeApi.DEFAULT else badge!!
        this.labelText = if ((mask1 and 0x400) == 0) "" else labelText!!
        this.textColor = if ((mask1 and 0x800) == 0) "" else textColor!!
        this.labelColor = if ((mask1 and 0x1000) == 0) "" else labelColor!!
        this.mainGenre = if ((mask1 and 0x2000) == 0) GenreApi.EMPTY else mainGenre!!
        this.publicationDate = if ((mask1 and 0x4000) == 0) InstantFactory.empty() else publicationDate!!
        this.seoTitle = if ((mask1 and 0x8000) == 0) "" else seoTitle!!
        this.seoDescription = if ((mask1 and 0x10000) == 0) "" else seoDescription!!
        this.ratingKinopoisk = if ((mask1 and 0x20000) == 0) 0.0 else ratingKinopoisk
        this.ratingImdb = if ((mask1 and 0x40000) == 0) 0.0 else ratingImdb
        this.ratingObverix = if ((mask1 and 0x80000) == 0) 0.0 else ratingObverix
        // With bit 0x100000 clear the result is 18, matching the no-argument constructor, not the
        // 0 used for the other Int properties.
        this.ageRestrictions = if ((mask1 and 0x100000) == 0) 18 else ageRestrictions
        this.audioInfo = if ((mask1 and 0x200000) == 0) "" else audioInfo!!
        this.subsInfo = if ((mask1 and 0x400000) == 0) "" else subsInfo!!
        this.countries = if ((mask1 and 0x800000) == 0) EmptyLists.EMPTY else countries!!
        this.studios = if ((mask1 and 0x1000000) == 0) EmptyLists.EMPTY else studios!!
        this.tags = if ((mask1 and 0x2000000) == 0) EmptyLists.EMPTY else tags!!
        this.genres = if ((mask1 and 0x4000000) == 0) EmptyLists.EMPTY else genres!!
        this.persons = if ((mask1 and 0x8000000) == 0) EmptyLists.EMPTY else persons!!
        this.trailers = if ((mask1 and 0x10000000) == 0) EmptyLists.EMPTY else trailers!!
        this.assets = if ((mask1 and 0x20000000) == 0) VideoAssetsApi.EMPTY else assets!!
        this.recommendations = if ((mask1 and 0x40000000) == 0) EmptyLists.EMPTY else recommendations!!
        // Int.MIN_VALUE is the sign bit, 0x80000000, so playbackUrl is the 32nd and last property
        // mask1 can cover. A mask1 of -1 therefore supplies all 32 of the first properties.
        this.playbackUrl = if ((mask1 and Int.MIN_VALUE) == 0) "" else playbackUrl!!
        // mask2 starts again at bit 0 for the 33rd property. Its 23 bits, 0x1 through 0x400000,
        // cover licenseTypes through hboMax.
        this.licenseTypes = if ((mask2 and 0x1) == 0) EmptyLists.EMPTY else licenseTypes!!
        this.webUrl = if ((mask2 and 0x2) == 0) "" else webUrl!!
        this.seasons = if ((mask2 and 0x4) == 0) EmptyLists.EMPTY else seasons!!
        this.quote = if ((mask2 and 0x8) == 0) "" else quote!!
        this.episodes = if ((mask2 and 0x10) == 0) EmptyLists.EMPTY else episodes!!
        this.seasonNumber = if ((mask2 and 0x20) == 0) 0 else seasonNumber
        this.episodeNumber = if ((mask2 and 0x40) == 0) 0 else episodeNumber
        this.backgroundColor = if ((mask2 and 0x80) == 0) "" else backgroundColor!!
        this.products = if ((mask2 and 0x100) == 0) EmptyLists.EMPTY else products!!
        this.parentContentInfo = if ((mask2 and 0x200) == 0) ParentContentInfoApi.EMPTY else parentContentInfo!!
        this.releaseYear = if ((mask2 and 0x400) == 0) 0 else releaseYear
        this.endYear = if ((mask2 and 0x800) == 0) 0 else endYear
        this.parent = if ((mask2 and 0x1000) == 0) ParentContentInfoApi.EMPTY else parent!!
        this.liveBroadcast = if ((mask2 and 0x2000) == 0) LiveBroadcast2.DEFAULT else liveBroadcast!!
        this.fights = if ((mask2 and 0x4000) == 0) EmptyLists.EMPTY else fights!!
        this.audioLanguages = if ((mask2 and 0x8000) == 0) "" else audioLanguages!!
        this.subtitleLanguages = if ((mask2 and 0x10000) == 0) "" else subtitleLanguages!!
        // There is no !! here, so a set bit with a null argument is accepted. Both that case and a
        // clear bit end as null.
        this.interestingFacts = if ((mask2 and 0x20000) == 0) null else interestingFacts
        this.facts = if ((mask2 and 0x40000) == 0) EmptyLists.EMPTY else facts!!
        this.characters = if ((mask2 and 0x80000) == 0) EmptyLists.EMPTY else characters!!
        this.showPersons = if ((mask2 and 0x100000) == 0) false else showPersons
        this.collections = if ((mask2 and 0x200000) == 0) EmptyLists.EMPTY else collections!!
        // When both masks are 0, every branch picks its default and the result equals an instance
        // from the no-argument constructor.
        this.hboMax = if ((mask2 and 0x400000) == 0) HboMaxApiConfig.DEFAULT else hboMax!!
    }

    /**
     * Gives every property the same default the mask constructor picks for a clear bit. A default
     * changed in one constructor must be changed in the other, or equal-looking empty records will
     * stop comparing equal.
     */
    public constructor() {
        this.id = 0L
        this.type = ContentType4.Unknown
        this.title = ""
        this.originalTitle = ""
        this.slug = ""
        this.premierYear = 0
        this.shootEndYear = 0
        this.shortDescription = ""
        this.description = ""
        this.badge = BadgeApi.DEFAULT
        this.labelText = ""
        this.textColor = ""
        this.labelColor = ""
        this.mainGenre = GenreApi.EMPTY
        this.publicationDate = InstantFactory.empty()
        this.seoTitle = ""
        this.seoDescription = ""
        this.ratingKinopoisk = 0.0
        this.ratingImdb = 0.0
        this.ratingObverix = 0.0
        this.ageRestrictions = 18
        this.audioInfo = ""
        this.subsInfo = ""
        // One empty-list object is shared by all 15 list properties, so it must never be modified
        // through any of them.
        val emptyList = EmptyLists.EMPTY
        this.countries = emptyList
        this.studios = emptyList
        this.tags = emptyList
        this.genres = emptyList
        this.persons = emptyList
        this.trailers = emptyList
        this.assets = VideoAssetsApi.EMPTY
        this.recommendations = emptyList
        this.playbackUrl = ""
        this.licenseTypes = emptyList
        this.webUrl = ""
        this.seasons = emptyList
        this.quote = ""
        this.episodes = emptyList
        this.seasonNumber = 0
        this.episodeNumber = 0
        this.backgroundColor = ""
        this.products = emptyList
        this.parentContentInfo = ParentContentInfoApi.EMPTY
        this.releaseYear = 0
        this.endYear = 0
        // Reuses the instance just stored in parentContentInfo, which is the same
        // ParentContentInfoApi.EMPTY the mask constructor would use for both.
        this.parent = this.parentContentInfo
        this.liveBroadcast = LiveBroadcast2.DEFAULT
        this.fights = emptyList
        this.audioLanguages = ""
        this.subtitleLanguages = ""
        this.interestingFacts = null
        this.facts = emptyList
        this.characters = emptyList
        this.showPersons = false
        this.collections = emptyList
        this.hboMax = HboMaxApiConfig.DEFAULT
    }

    /**
     * Returns false at the first mismatching property, checked in declaration order. Reference
     * equality is a shortcut, and any object that is not a VideoApi, including null, is unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VideoApi) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        // Uses !== (reference inequality), unlike the == used for strings, so an equal but
        // distinct ContentType4 object counts as a mismatch.
        if (this.type !== other.type) {
            return false
        }
        if (!(this.title == other.title)) {
            return false
        }
        if (!(this.originalTitle == other.originalTitle)) {
            return false
        }
        if (!(this.slug == other.slug)) {
            return false
        }
        if (this.premierYear != other.premierYear) {
            return false
        }
        if (this.shootEndYear != other.shootEndYear) {
            return false
        }
        if (!(this.shortDescription == other.shortDescription)) {
            return false
        }
        if (!(this.description == other.description)) {
            return false
        }
        if (this.badge != other.badge) {
            return false
        }
        if (!(this.labelText == other.labelText)) {
            return false
        }
        if (!(this.textColor == other.textColor)) {
            return false
        }
        if (!(this.labelColor == other.labelColor)) {
            return false
        }
        if (this.mainGenre != other.mainGenre) {
            return false
        }
        if (!(this.publicationDate == other.publicationDate)) {
            return false
        }
        if (!(this.seoTitle == other.seoTitle)) {
            return false
        }
        if (!(this.seoDescription == other.seoDescription)) {
            return false
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode below.
        if (java.lang.Double.compare(this.ratingKinopoisk, other.ratingKinopoisk) != 0) {
            return false
        }
        if (java.lang.Double.compare(this.ratingImdb, other.ratingImdb) != 0) {
            return false
        }
        if (java.lang.Double.compare(this.ratingObverix, other.ratingObverix) != 0) {
            return false
        }
        if (this.ageRestrictions != other.ageRestrictions) {
            return false
        }
        if (!(this.audioInfo == other.audioInfo)) {
            return false
        }
        if (!(this.subsInfo == other.subsInfo)) {
            return false
        }
        // != on the lists calls their equals, so contents are compared rather than identity.
        if (this.countries != other.countries) {
            return false
        }
        if (this.studios != other.studios) {
            return false
        }
        if (this.tags != other.tags) {
            return false
        }
        if (this.genres != other.genres) {
            return false
        }
        if (this.persons != other.persons) {
            return false
        }
        if (this.trailers != other.trailers) {
            return false
        }
        if (this.assets != other.assets) {
            return false
        }
        if (this.recommendations != other.recommendations) {
            return false
        }
        if (!(this.playbackUrl == other.playbackUrl)) {
            return false
        }
        if (this.licenseTypes != other.licenseTypes) {
            return false
        }
        if (!(this.webUrl == other.webUrl)) {
            return false
        }
        if (this.seasons != other.seasons) {
            return false
        }
        if (!(this.quote == other.quote)) {
            return false
        }
        if (this.episodes != other.episodes) {
            return false
        }
        if (this.seasonNumber != other.seasonNumber) {
            return false
        }
        if (this.episodeNumber != other.episodeNumber) {
            return false
        }
        if (!(this.backgroundColor == other.backgroundColor)) {
            return false
        }
        if (this.products != other.products) {
            return false
        }
        if (this.parentContentInfo != other.parentContentInfo) {
            return false
        }
        if (this.releaseYear != other.releaseYear) {
            return false
        }
        if (this.endYear != other.endYear) {
            return false
        }
        if (this.parent != other.parent) {
            return false
        }
        if (this.liveBroadcast != other.liveBroadcast) {
            return false
        }
        if (this.fights != other.fights) {
            return false
        }
        if (!(this.audioLanguages == other.audioLanguages)) {
            return false
        }
        if (!(this.subtitleLanguages == other.subtitleLanguages)) {
            return false
        }
        // Two null values count as equal, and null never equals a non-null string.
        if (this.interestingFacts != other.interestingFacts) {
            return false
        }
        if (this.facts != other.facts) {
            return false
        }
        if (this.characters != other.characters) {
            return false
        }
        if (this.showPersons != other.showPersons) {
            return false
        }
        if (this.collections != other.collections) {
            return false
        }
        if (this.hboMax != other.hboMax) {
            return false
        }
        return true
    }

    /**
     * Folds the properties with the usual 31 multiplier in the same order equals checks them. Int
     * overflow wraps silently. Equal records always get equal results because each term comes from
     * a property that equals also compares.
     */
    public override fun hashCode(): Int {
        // A Long hashes as (value xor (value ushr 32)).toInt(), so id = 1 starts the result at 1,
        // and the next line gives 31 + type.hashCode().
        var result: Int = this.id.hashCode()
        result = 31 * result + this.type.hashCode()
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.originalTitle.hashCode()
        result = 31 * result + this.slug.hashCode()
        // An Int is added directly because an Int's hash code is its own value.
        result = 31 * result + this.premierYear
        result = 31 * result + this.shootEndYear
        result = 31 * result + this.shortDescription.hashCode()
        result = 31 * result + this.description.hashCode()
        result = 31 * result + this.badge.hashCode()
        result = 31 * result + this.labelText.hashCode()
        result = 31 * result + this.textColor.hashCode()
        result = 31 * result + this.labelColor.hashCode()
        result = 31 * result + this.mainGenre.hashCode()
        result = 31 * result + this.publicationDate.hashCode()
        result = 31 * result + this.seoTitle.hashCode()
        result = 31 * result + this.seoDescription.hashCode()
        // Double.hashCode is built from the value's bit pattern, which matches the Double.compare
        // rules used in equals for NaN and signed zero.
        result = 31 * result + this.ratingKinopoisk.hashCode()
        result = 31 * result + this.ratingImdb.hashCode()
        result = 31 * result + this.ratingObverix.hashCode()
        result = 31 * result + this.ageRestrictions
        result = 31 * result + this.audioInfo.hashCode()
        result = 31 * result + this.subsInfo.hashCode()
        result = 31 * result + this.countries.hashCode()
        result = 31 * result + this.studios.hashCode()
        result = 31 * result + this.tags.hashCode()
        result = 31 * result + this.genres.hashCode()
        result = 31 * result + this.persons.hashCode()
        result = 31 * result + this.trailers.hashCode()
        result = 31 * result + this.assets.hashCode()
        result = 31 * result + this.recommendations.hashCode()
        result = 31 * result + this.playbackUrl.hashCode()
        result = 31 * result + this.licenseTypes.hashCode()
        result = 31 * result + this.webUrl.hashCode()
        result = 31 * result + this.seasons.hashCode()
        result = 31 * result + this.quote.hashCode()
        result = 31 * result + this.episodes.hashCode()
        result = 31 * result + this.seasonNumber
        result = 31 * result + this.episodeNumber
        result = 31 * result + this.backgroundColor.hashCode()
        result = 31 * result + this.products.hashCode()
        result = 31 * result + this.parentContentInfo.hashCode()
        result = 31 * result + this.releaseYear
        result = 31 * result + this.endYear
        result = 31 * result + this.parent.hashCode()
        result = 31 * result + this.liveBroadcast.value.hashCode()
        result = 31 * result + this.fights.hashCode()
        result = 31 * result + this.audioLanguages.hashCode()
        result = 31 * result + this.subtitleLanguages.hashCode()
        // A null interestingFacts adds 0, so a record whose other properties match hashes the same
        // whether this is null or a string with hash 0.
        result = 31 * result + (this.interestingFacts?.hashCode() ?: 0)
        result = 31 * result + this.facts.hashCode()
        result = 31 * result + this.characters.hashCode()
        // A Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + this.showPersons.hashCode()
        result = 31 * result + this.collections.hashCode()
        return result + this.hboMax.hashCode()
    }

    /**
     * Writes every property as name=value in declaration order. Strings appear without quotes, so
     * a default record reads VideoApi(id=0, type=..., title=, originalTitle=, ...) with empty
     * values showing as nothing after the equals sign.
     */
    public override fun toString(): String {
        val br: StringBuilder = StringBuilder("VideoApi(id=")
        br.append(this.id)
        br.append(", type=")
        br.append(this.type)
        br.append(", title=")
        br.append(this.title)
        br.append(", originalTitle=")
        br.append(this.originalTitle)
        br.append(", slug=")
        br.append(this.slug)
        br.append(", premierYear=")
        br.append(this.premierYear)
        br.append(", shootEndYear=")
        br.append(this.shootEndYear)
        br.append(", shortDescription=")
        br.append(this.shortDescription)
        br.append(", description=")
        br.append(this.description)
        br.append(", badge=")
        br.append(this.badge)
        br.append(", labelText=")
        br.append(this.labelText)
        br.append(", textColor=")
        br.append(this.textColor)
        br.append(", labelColor=")
        br.append(this.labelColor)
        br.append(", mainGenre=")
        br.append(this.mainGenre)
        br.append(", publicationDate=")
        br.append(this.publicationDate)
        br.append(", seoTitle=")
        br.append(this.seoTitle)
        br.append(", seoDescription=")
        br.append(this.seoDescription)
        br.append(", ratingKinopoisk=")
        br.append(this.ratingKinopoisk)
        br.append(", ratingImdb=")
        br.append(this.ratingImdb)
        br.append(", ratingObverix=")
        br.append(this.ratingObverix)
        br.append(", ageRestrictions=")
        br.append(this.ageRestrictions)
        br.append(", audioInfo=")
        br.append(this.audioInfo)
        br.append(", subsInfo=")
        br.append(this.subsInfo)
        br.append(", countries=")
        br.append(this.countries)
        br.append(", studios=")
        br.append(this.studios)
        br.append(", tags=")
        br.append(this.tags)
        br.append(", genres=")
        br.append(this.genres)
        br.append(", persons=")
        br.append(this.persons)
        br.append(", trailers=")
        br.append(this.trailers)
        br.append(", assets=")
        br.append(this.assets)
        br.append(", recommendations=")
        br.append(this.recommendations)
        br.append(", playbackUrl=")
        br.append(this.playbackUrl)
        br.append(", licenseTypes=")
        br.append(this.licenseTypes)
        br.append(", webUrl=")
        br.append(this.webUrl)
        br.append(", seasons=")
        br.append(this.seasons)
        br.append(", quote=")
        br.append(this.quote)
        br.append(", episodes=")
        br.append(this.episodes)
        br.append(", seasonNumber=")
        br.append(this.seasonNumber)
        br.append(", episodeNumber=")
        br.append(this.episodeNumber)
        br.append(", backgroundColor=")
        br.append(this.backgroundColor)
        br.append(", products=")
        br.append(this.products)
        br.append(", parentContentInfo=")
        br.append(this.parentContentInfo)
        br.append(", releaseYear=")
        br.append(this.releaseYear)
        br.append(", endYear=")
        br.append(this.endYear)
        br.append(", parent=")
        br.append(this.parent)
        br.append(", liveBroadcast=")
        br.append(this.liveBroadcast)
        br.append(", fights=")
        br.append(this.fights)
        br.append(", audioLanguages=")
        br.append(this.audioLanguages)
        br.append(", subtitleLanguages=")
        br.append(this.subtitleLanguages)
        br.append(", interestingFacts=")
        // A null interestingFacts is written as the text null, which looks the same as a string
        // containing that word.
        br.append(this.interestingFacts)
        br.append(", facts=")
        br.append(this.facts)
        br.append(", characters=")
        br.append(this.characters)
        br.append(", showPersons=")
        br.append(this.showPersons)
        br.append(", collections=")
        br.append(this.collections)
        br.append(", hboMax=")
        br.append(this.hboMax)
        br.append(")")
        return br.toString()
    }

    /**
     * Shared by all instances. Its contents are built once when the companion is initialised.
     */
    public companion object {
        // One entry per property in declaration order; null where no dedicated serializer is needed.
        @JvmField
        public val childSerializers = run {
            // The same mode, ContentSource2.PUBLICATION, is passed for every non-null entry.
            val mode = ContentSource2.PUBLICATION
            // There are 55 entries, one per property. The 16 non-null ones are at index 1 (type)
            // and at the index of each of the 15 List<*> properties, from countries at index 23 to
            // collections at index 53. Inserting a property requires inserting an entry at the
            // same index, or every later entry shifts onto the wrong property.
            arrayOf(
                null, LazyProvider.create(mode, ChildSerializerFactory(4)), null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                LazyProvider.create(mode, ChildSerializerFactory(17)),
                LazyProvider.create(mode, ChildSerializerFactory(18)),
                LazyProvider.create(mode, ChildSerializerFactory(19)),
                LazyProvider.create(mode, ChildSerializerFactory(5)),
                LazyProvider.create(mode, ChildSerializerFactory(6)),
                LazyProvider.create(mode, ChildSerializerFactory(7)), null,
                LazyProvider.create(mode, ChildSerializerFactory(8)), null,
                LazyProvider.create(mode, ChildSerializerFactory(9)), null,
                LazyProvider.create(mode, ChildSerializerFactory(10)), null,
                LazyProvider.create(mode, ChildSerializerFactory(11)), null, null, null,
                LazyProvider.create(mode, ChildSerializerFactory(12)), null,
                null, null, null, null, LazyProvider.create(mode, ChildSerializerFactory(13)), null,
                null, null, LazyProvider.create(mode, ChildSerializerFactory(14)),
                LazyProvider.create(mode, ChildSerializerFactory(15)), null,
                LazyProvider.create(mode, ChildSerializerFactory(16)), null
            )
        }

        /**
         * Because this runs during class initialisation, an exception from any default object,
         * such as InstantFactory.empty(), surfaces as a failure to initialise VideoApi itself.
         */
        init {
            // a default instance is built once when the class is loaded
            VideoApi()
        }
    }
}
