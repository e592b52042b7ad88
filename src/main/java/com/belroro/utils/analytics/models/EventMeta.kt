/*
 * Builds the key-value maps sent with analytics events. Each EventMetaItem pairs a fixed key with
 * one typed value, and the screen-specific objects chain items with `+` into one Map<String, Any?>
 * per event. Factory.Base can then pass a finished map through its registered Modifiers in the
 * order they were added, so a marker such as KidsProfileMarker adds its key to each map it
 * handles. The ShowcaseLineItem*Meta objects choose a builder from the screen context and the
 * item's parent line, and return an empty map where a screen reports nothing. Paywall tariffs are
 * flattened into comma-joined strings before they enter a map.
 */
package com.belroro.utils.analytics.models

import androidx.compose.ui.util.fastJoinToString
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.GroupType
import com.belroro.repositories.models.History
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.TariffPrice
import com.belroro.repositories.models.showcases.WithAttachedContent
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lineitems.GenresItemContentType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemBroadcastCategory
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemCategory
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemCollection
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEditors
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEpisode
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGenre
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGovTv
import com.belroro.repositories.source.network.api.VideoOrdering
import com.squareup.moshi.Json

/**
 * Declares no members for implementors, so it works as a namespace for the item types, the
 * builders and the modifier pipeline. Its companion object's private LineMeta is shared by the
 * nested builders.
 */
interface EventMeta {

    /**
     * Post-processes a map that has already been built for one event. The modifiers registered at
     * the moment modify is called decide what gets added.
     */
    interface Factory {

        fun modify(source: Map<String, Any?>): Map<String, Any?>

        fun addModifier(modifier: Modifier)

        fun removeModifier(modifier: Modifier)

        /**
         * Keeps modifiers in a plain mutable list, so the order of insertion is the order they run
         * in. Registrations made between two modify calls affect only the later call.
         */
        class Base : Factory {

            // Holds no duplicates by equals, because addModifier skips a modifier that is already
            // present.
            private val modifiers = mutableListOf<Modifier>()

            // Folds left: the first modifier gets source, and each later one gets the previous
            // result, so a later modifier sees what an earlier one added. With no modifiers, fold
            // returns source itself. Example: with only KidsProfileMarker registered, a map
            // holding place and name comes back with isKid = true added.
            override fun modify(source: Map<String, Any?>): Map<String, Any?> =
                modifiers.fold(source) { result, modifier ->
                    modifier.modify(source = result)
                }

            override fun addModifier(modifier: Modifier) {
                // Adding a modifier that is already registered does nothing, so a modifier
                // registered from several places still runs once per modify call.
                if (modifiers.contains(modifier).not()) {
                    modifiers += modifier
                }
            }

            override fun removeModifier(modifier: Modifier) {
                // Removing an unregistered modifier does nothing. MutableList's -= removes only
                // the first equal element, and that is the only copy because addModifier never
                // stores duplicates.
                if (modifiers.contains(modifier)) {
                    modifiers -= modifier
                }
            }
        }
    }

    /**
     * One step of Factory's pipeline: it takes the map built so far and returns the map to pass
     * on.
     */
    interface Modifier {

        /**
         * Adds isKid = true to whatever map it gets. As an object it is a single instance, so the
         * duplicate check in Factory.Base treats every registration of it as the same modifier.
         */
        object KidsProfileMarker : Modifier {

            override fun modify(source: Map<String, Any?>): Map<String, Any?> =
                source + IsKid(true)
        }

        fun modify(source: Map<String, Any?>): Map<String, Any?>
    }

    /**
     * Base of every metadata item. Each data subclass fixes name through its constructor call and
     * takes value as its own constructor parameter, so two instances of one subclass always share
     * the same key.
     */
    sealed class EventMetaItem(
        override val name: String,
    ) : HasName, HasValue {

        /**
         * Wraps one item as a one-entry map. Builders that report a single item call it because
         * they have no `+` chain to produce a map.
         */
        fun toMap(): Map<String, Any?> =
            mapOf(
                name to value
            )
    }

    interface HasName {

        val name: String
    }

    interface HasValue {

        val value: Any?
    }

    /**
     * Nullable, unlike most id items, so LineMeta accepts a line without an id. toMap then maps
     * lineId to null.
     */
    data class LineId(override val value: Long?) : EventMetaItem("lineId")

    data class LineTitle(override val value: String) : EventMetaItem("lineTitle")

    /**
     * The value is the LineType enum constant itself, not a string, so whatever serialises the map
     * decides how it is written.
     */
    data class LineTypeI(override val value: LineType) : EventMetaItem("lineType")

    data class LineIndex(override val value: Int?) : EventMetaItem("lineIndex")

    data class Code(override val value: String) : EventMetaItem("code")

    /**
     * Holds null when ErrorMeta is called without a code, since null is that parameter's default.
     */
    data class ErrorCode(override val value: String?) : EventMetaItem("errorCode")

    data class ErrorText(override val value: String) : EventMetaItem("errorText")

    data class ErrorType(override val value: AnalyticsErrorType) : EventMetaItem("errorType")

    data class Name(override val value: String) : EventMetaItem("name")

    data class Favorites(override val value: Boolean) : EventMetaItem("favorites")

    data class Favorite(override val value: Boolean) : EventMetaItem("favorite")

    data class Text(override val value: String) : EventMetaItem("text")

    data class ActionType(override val value: MetaProfileAction) : EventMetaItem("actionType")

    data class ProfileType(override val value: MetaProfileType) : EventMetaItem("profileType")

    data class IsKid(override val value: Boolean) : EventMetaItem("isKid")

    data class ProductId(override val value: Long) : EventMetaItem("productId")

    data class TariffId(override val value: Long) : EventMetaItem("tariffId")

    data class Recurrent(override val value: Boolean) : EventMetaItem("recurrent")

    data class GrantedTill(override val value: String) : EventMetaItem("grantedTill")

    data class BroadcastId(override val value: Long) : EventMetaItem("broadcastId")

    /**
     * Reports a category id under a key that differs from the class name.
     * ShowcaseLineItemCategoryMeta and ShowcaseLineItemBroadcastCategoryMeta fill it from
     * model.id.
     */
    data class BroadcastGenre(override val value: Long) : EventMetaItem("daznGenreId")

    data class ProductIds(override val value: String) : EventMetaItem("productIds")

    data class EpisodeId(override val value: Long) : EventMetaItem("episodeId")

    data class EpisodeIds(override val value: String) : EventMetaItem("episodeIds")

    data class SeasonNumber(override val value: Int) : EventMetaItem("seasonNumber")

    /**
     * Nullable so that ProductMeta.EpisodeWatch can pass an episode that has no season id.
     */
    data class SeasonId(override val value: Long?) : EventMetaItem("seasonId")

    data class PersonId(override val value: Int) : EventMetaItem("personId")

    data class PersonRole(override val value: String) : EventMetaItem("personRole")

    data class CharacterId(override val value: Int) : EventMetaItem("characterId")

    data class Step(override val value: MetaParentControlStep) : EventMetaItem("step")

    data class Voice(override val value: Boolean) : EventMetaItem("voice")

    data class ContentId(override val value: Long) : EventMetaItem("contentId")

    data class ContentType(override val value: GenresItemContentType) : EventMetaItem("contentType")

    data class Index(override val value: Int) : EventMetaItem("index")

    data class Source(override val value: String) : EventMetaItem("source")

    data class Place(override val value: String) : EventMetaItem("place")

    data class Context(override val value: String) : EventMetaItem("context")

    data class UrlPath(override val value: String) : EventMetaItem("urlPath")

    /**
     * The key is genre, not genreId.
     */
    data class GenreId(override val value: Long) : EventMetaItem("genre")

    /**
     * Null is an accepted value, which ProductMeta.View and VoteButton pass through unchanged.
     */
    data class Vote(override val value: Boolean?) : EventMetaItem("vote")

    data class TrailerId(override val value: Long) : EventMetaItem("trailerId")

    data class HasSubscriptionI(override val value: Boolean) : EventMetaItem("hasSubscription")

    data class AuthType(override val value: String) : EventMetaItem("authType")

    //channels meta
    data class ChannelId(override val value: Long) : EventMetaItem("channelId")

    /**
     * SearchMeta and ShowcaseLineItemGovTvMeta always set this to GroupType.GOVERNMENT.
     */
    data class ChannelType(override val value: GroupType) : EventMetaItem("channelType")

    //collections meta
    data class CollectionId(override val value: Long) : EventMetaItem("collectionId")

    //paywall meta
    data class TariffIds(override val value: String) : EventMetaItem("tariffIds")

    /**
     * Paywall.valueOf fills this, TariffIds and TariffPrices with comma-joined lists in the same
     * tariff order, so entry i of each list describes the same tariff.
     */
    data class TariffDurations(override val value: String) : EventMetaItem("tariffDurations")

    data class TariffPrices(override val value: String) : EventMetaItem("tariffPrices")

    data class TariffCodes(override val value: String) : EventMetaItem("tariffCodes")

    data class Price(override val value: String) : EventMetaItem("price")

    data class Duration(override val value: Int) : EventMetaItem("Duration")

    data class ExternalLink(override val value: String) : EventMetaItem("externalLink")

    /**
     * Each builder adds keys to the previous one's set: View reports place, Skip adds name, and
     * SignInSignUp also adds authType.
     */
    object AuthMeta {

        fun View(place: String): Map<String, Any?> =
            EventMeta.Place(place).toMap()

        fun Skip(place: String, name: String): Map<String, Any?> =
            EventMeta.Place(place) + EventMeta.Name(name)

        fun SignInSignUp(place: String, name: String, authType: String): Map<String, Any?> =
            EventMeta.Place(place) + EventMeta.Name(name) + AuthType(authType)
    }

    object CatalogueMeta {

        fun Header(name: String) =
            EventMeta.Place("header") + Name(name)

        fun CardCollection(collectionId: Long, index: Int) =
            CollectionId(collectionId) + Index(index)

        fun CardTv(channelId: Long, channelType: GroupType, index: Int) =
            ChannelId(channelId) + ChannelType(channelType) + Index(index)

        fun CardVideo(contentId: Long, index: Int) =
            Name("card") + ContentId(contentId) + Index(index)

        /**
         * Called with parentheses, Filter resolves to this function. Filter.valueOf resolves to
         * the nested object of the same name below.
         */
        fun Filter(urlPath: String) =
            UrlPath(urlPath).toMap()

        object Filter {

            // Builds the filter path from the genre slug and the sort order. Each part starts with
            // a slash and is left out when absent. Example: slug drama with RATING gives
            // /drama/sort=rating; a blank slug with RELEASE gives /sort=novelty; a blank slug with
            // any other ordering gives an empty urlPath.
            fun valueOf(genre: Genre, ordering: VideoOrdering): Map<String, Any?> {
                val genreUrl = if (genre.slug.isNotBlank()) "/${genre.slug}" else ""
                // Only RELEASE and RATING add a sort segment; every other ordering leaves the path
                // without one.
                val orderUrl = when (ordering) {
                    VideoOrdering.RELEASE -> "/sort=novelty"
                    VideoOrdering.RATING -> "/sort=rating"
                    else -> ""
                }
                val url = genreUrl + orderUrl

                return CatalogueMeta.Filter(urlPath = url)
            }
        }

        /**
         * The first three builders carry both trailerId and contentId, while FavoriteBtn carries
         * only contentId.
         */
        object TrailerMeta {

            fun WatchThreeSec(context: String, contentId: Long, trailerId: Long, index: Int) =
                EventMeta.Context(context) + ContentId(contentId) + TrailerId(trailerId) + EventMeta.Index(index)

            fun PosterClick(trailerId: Long, contentId: Long, index: Int) =
                EventMeta.Name("poster") + TrailerId(trailerId) + ContentId(contentId) + EventMeta.Index(index)

            fun WatchBtn(name: String, trailerId: Long, contentId: Long, index: Int) =
                EventMeta.Name(name) + TrailerId(trailerId) + ContentId(contentId) + EventMeta.Index(index)

            /**
             * Uses the favorites key (Favorites). ShowcaseMeta.Banner.Favorite and
             * LinePromoFavourite use favorite (Favorite) instead.
             */
            fun FavoriteBtn(favourites: Boolean, contentId: Long, index: Int) =
                EventMeta.Name("favourites") + EventMeta.Favorites(favourites) + ContentId(contentId) + EventMeta.Index(index)
        }
    }

    /**
     * The banner builders pass LineType.KIDS_BANNER to LineMeta themselves, so callers supply only
     * the line's id, title and index.
     */
    object KidsProfileMeta {

        fun BannerTap(name: String, lineId: Long, lineTitle: String, lineIndex: Int) =
            Name(name) + LineMeta(lineId, lineTitle, LineType.KIDS_BANNER, lineIndex)

        fun BannerShow(context: String, lineId: Long, lineTitle: String, lineIndex: Int) =
            Context(context) + LineMeta(lineId, lineTitle, LineType.KIDS_BANNER, lineIndex)

        /**
         * Has the same keys and card name as CatalogueMeta.CardVideo.
         */
        fun HomePageTitleClick(contentId: Long, index: Int) =
            Name("card") + ContentId(contentId) + Index(index)

        fun UnavaliableClose(text: String) =
            Name("close") + Text(text)
    }

    object ParentControl {

        fun ParentControlStep(step: MetaParentControlStep) =
            EventMeta.Step(step).toMap()

        fun BtnClick(step: MetaParentControlStep, name: String) =
            EventMeta.Step(step) + EventMeta.Name(name)
    }

    /**
     * EpisodeWatch, EpisodeDownload and CancelDownloadEpisode each report a fixed name with the
     * episode id.
     */
    object SeasonMeta {

        fun EpisodeWatch(episodeId: Long) =
            EventMeta.Name("episode") + EpisodeId(episodeId)

        fun EpisodeDownload(episodeId: Long) =
            EventMeta.Name("download") + EpisodeId(episodeId)

        fun CancelDownloadEpisode(episodeId: Long) =
            EventMeta.Name("cancelDownload") + EpisodeId(episodeId)

        /**
         * The older seasons page's share and trailer buttons: ProductMeta's share name and trailer
         * id, with the content and the season they were pressed on.
         */
        fun ShareBtn(contentId: Long, seasonId: Long) =
            EventMeta.Name("share") + EventMeta.ContentId(contentId) + EventMeta.SeasonId(seasonId)

        /**
         * Has no name key, unlike ShareBtn and SelectBtn, so here the trailer id is what
         * identifies the button.
         */
        fun TrailerBtn(trailerId: Long, contentId: Long, seasonId: Long) =
            EventMeta.TrailerId(trailerId) + EventMeta.ContentId(contentId) + EventMeta.SeasonId(seasonId)

        /** The older seasons page's season tab: the season picked, on the content it belongs to. */
        fun SelectBtn(seasonId: Long, contentId: Long) =
            EventMeta.Name("season") + EventMeta.SeasonId(seasonId) + EventMeta.ContentId(contentId)
    }

    object ProductMeta {

        /**
         * The product page view reports the favourites flag and the vote, passing null for vote
         * through as given.
         */
        fun View(favourites: Boolean, vote: Boolean?) =
            Favorites(favourites) + EventMeta.Vote(vote)

        fun Watch(name: String, contentId: Long) =
            EventMeta.Name(name) + EventMeta.ContentId(contentId)

        fun FavoriteButton(favourites: Boolean, contentId: Long) =
            EventMeta.Name("favourites") + Favorites(favourites) + EventMeta.ContentId(contentId)

        fun VoteButton(vote: Boolean?, contentId: Long) =
            EventMeta.Name("likes") + EventMeta.Vote(vote) + EventMeta.ContentId(contentId)

        fun ShareButton() =
            EventMeta.Name("share").toMap()

        fun Recommendation(contentId: Long, index: Int) =
            EventMeta.Place("recommendations") + EventMeta.ContentId(contentId) + Index(index)

        fun TrailerButton(trailerId: Long) =
            EventMeta.TrailerId(trailerId).toMap()

        fun SeasonDownload(episodeIds: String) =
            EventMeta.Name("download") + EventMeta.EpisodeIds(episodeIds)

        fun SeasonClick(seasonId: Long) =
            EventMeta.Name("season") + EventMeta.SeasonId(seasonId)

        fun Character(personId: Int, characterId: Int, index: Int) =
            EventMeta.PersonId(personId) + EventMeta.CharacterId(characterId) + EventMeta.Index(index)

        /**
         * seasonId can be null and is reported as given.
         */
        fun EpisodeWatch(episodeId: Long, seasonId: Long?, contentId: Long) =
            EventMeta.EpisodeId(episodeId) + EventMeta.SeasonId(seasonId) + EventMeta.ContentId(contentId)

        /**
         * Overloads the TrailerWatch below, which also takes two values. This one takes a Long and
         * an Int and reports an index; the other takes two Longs and reports a content id, so the
         * argument types pick the overload.
         */
        fun TrailerWatch(trailerId: Long, index: Int) =
            EventMeta.TrailerId(trailerId) + EventMeta.Index(index)

        /**
         * The older video page's trailer preview: the trailer and the content it belongs to.
         */
        fun TrailerWatch(id: Long, primaryId: Long) =
            EventMeta.TrailerId(id) + EventMeta.ContentId(primaryId)

        /**
         * Gives the same keys and name as SeasonMeta.EpisodeDownload; CancelDownloadEpisode below
         * also matches SeasonMeta's.
         */
        fun EpisodeDownload(episodeId: Long) =
            EventMeta.Name("download") + EventMeta.EpisodeId(episodeId)

        fun CancelDownloadEpisode(episodeId: Long) =
            EventMeta.Name("cancelDownload") + EventMeta.EpisodeId(episodeId)

        fun Collection(collectionId: Long, index: Int) =
            EventMeta.CollectionId(collectionId) + EventMeta.Index(index)

        fun Person(personId: Int, personRole: String, index: Int) =
            EventMeta.PersonId(personId) + EventMeta.PersonRole(personRole) + EventMeta.Index(index)
    }

    /**
     * BtnClick, MenuItemClick and NoAccountBtn build identical single-entry maps from name.
     */
    object SettingsMeta {

        fun PurchaseView(tariffId: Long) =
            TariffId(tariffId).toMap()

        /**
         * grantedTill is reported as the string the caller passes in, with no parsing or
         * formatting here.
         */
        fun PurchaseSubsView(tariffId: Long, grantedTill: String, isRecurrent: Boolean) =
            TariffId(tariffId) + GrantedTill(grantedTill) + Recurrent(isRecurrent)

        fun BtnClick(name: String) =
            EventMeta.Name(name).toMap()

        fun MenuItemClick(name: String) =
            EventMeta.Name(name).toMap()

        /**
         * Takes type before action, but the chain adds actionType first.
         */
        fun ProfileAction(type: MetaProfileType, action: MetaProfileAction) =
            ActionType(action) + ProfileType(type)

        fun HasSubscription(hasSubscription: Boolean) =
            HasSubscriptionI(hasSubscription).toMap()

        fun NoAccountBtn(name: String) =
            EventMeta.Name(name).toMap()

        fun PurchaseBtnClick(name: String, productId: Long) =
            EventMeta.Name(name) + ProductId(productId)
    }

    /**
     * Paywall.valueOf flattens a tariff list into the joined strings that the Paywall function
     * takes. Tariff, PurchaseBtn and Payture each describe one tariff, and all three send code as
     * an empty string.
     */
    object PurchasePaywallMeta {

        /**
         * Shares its name with the Paywall function below: Paywall.valueOf reaches this object,
         * and Paywall called with five arguments reaches the function.
         */
        object Paywall {

            /**
             * The three lists below grow in the same loop, so their entries stay aligned with the
             * order of tariffs.
             */
            fun valueOf(
                tariffs: List<ProductTariff>,
                source: PurchaseProductInitState,
            ): Map<String, Any?> {
                val ids = mutableListOf<Long>()
                val prices = mutableListOf<Double>()
                val durations = mutableListOf<Int>()
                // For each tariff, takes the first price that filterNonZeroPrice returns. first()
                // throws NoSuchElementException if that result is empty, so every tariff passed in
                // needs at least one such price.
                tariffs.forEach { tariff ->
                    val price: TariffPrice = tariff.filterNonZeroPrice().first()
                    ids += tariff.id
                    // inclTax is a Double, so the joined prices read like 199.0 rather than 199.
                    prices += price.inclTax
                    durations += price.monthDuration
                }
                // An empty tariff list skips the loop and ends with an empty map, not a map of
                // empty strings.
                if (tariffs.isNotEmpty()) {
                    // Example: tariffs 10 and 20 with inclTax 199.0 and 1990.0 and monthDuration 1
                    // and 12 give tariffIds 10,20, tariffDurations 1,12, tariffPrices 199.0,1990.0
                    // and tariffCodes null,null. tariffCodes repeats the literal word null once
                    // per tariff, so every joined list has the same count.
                    return PurchasePaywallMeta.Paywall(
                        ids.fastJoinToString(separator = ","),
                        durations.fastJoinToString(separator = ","),
                        prices.fastJoinToString(separator = ","),
                        List(tariffs.size) { "null" }.fastJoinToString(separator = ","),
                        source = PaywallSource.valueOf(source),
                    )
                }
                return mapOf()
            }
        }

        enum class PaywallSource {

            @Json(name = "settings")
            Settings,

            @Json(name = "watch")
            Watch,

            @Json(name = "signup")
            Auth,

            @Json(name = "deeplink")
            Deeplink,

            @Json(name = "")
            Unknown;

            companion object {

                /**
                 * Overloads the enum's generated valueOf(String) with a PurchaseProductInitState
                 * parameter. Purchase maps to Settings, and every state not listed maps to Unknown
                 * through else.
                 */
                fun valueOf(value: PurchaseProductInitState): PaywallSource =
                    when (value) {
                        is PurchaseProductInitState.Auth -> Auth
                        is PurchaseProductInitState.Purchase -> Settings
                        is PurchaseProductInitState.Watch -> Watch
                        is PurchaseProductInitState.Deeplink -> Deeplink
                        else -> Unknown
                    }
            }
        }

        /**
         * Takes strings that are already joined, so a caller other than Paywall.valueOf has to
         * keep the four lists in the same order and length itself.
         */
        fun Paywall(
            tariffIds: String,
            tariffDurations: String,
            tariffPrices: String,
            tariffCodes: String,
            source: PaywallSource,
        ) =
            EventMeta.TariffIds(tariffIds) +
                    EventMeta.TariffDurations(tariffDurations) +
                    EventMeta.TariffPrices(tariffPrices) +
                    EventMeta.TariffCodes(tariffCodes) +
                    EventMeta.Source(source.toString())

        /**
         * Has the same keys as PurchaseBtn with the name fixed to tariff; Payture has the same
         * keys without name.
         */
        fun Tariff(tariffId: Long, duration: Int, price: String) =
            EventMeta.TariffId(tariffId) +
                    EventMeta.Duration(duration) +
                    EventMeta.Price(price) +
                    EventMeta.Code("") +
                    EventMeta.Name("tariff")

        fun PurchaseBtn(
            tariffId: Long,
            duration: Int,
            price: String,
            name: String,
        ) =
            EventMeta.TariffId(tariffId) +
                    EventMeta.Duration(duration) +
                    EventMeta.Price(price) +
                    EventMeta.Code("") +
                    EventMeta.Name(name)

        fun Payture(tariffId: Long, duration: Int, price: String) =
            EventMeta.TariffId(tariffId) +
                    EventMeta.Duration(duration) +
                    EventMeta.Price(price) +
                    EventMeta.Code("")

        fun Congrats(name: String) =
            Name(name).toMap()
    }

    object TvChannelMeta {

        /**
         * Has the same keys as CatalogueMeta.CardTv.
         */
        fun SelectBtn(channelId: Long, channelType: GroupType, index: Int) =
            ChannelId(channelId) + ChannelType(channelType) + Index(index)

        /**
         * Identifies the broadcast by id together with its channel and channel type.
         */
        fun BroadcastClick(channelId: Long, channelType: GroupType, broadcastId: Long) =
            ChannelId(channelId) + ChannelType(channelType) + BroadcastId(broadcastId)
    }

    object CollectionMeta {

        fun CollectionClick(place: String, collectionId: Long, index: Int) =
            Place(place) + CollectionId(collectionId) + Index(index)

        fun Click(contentId: Long, index: Int) =
            ContentId(contentId) + Index(index)
    }

    /**
     * Purchase takes productIds as one string that the caller has already built.
     */
    object ImWatchingMeta {

        fun Favorite(contentId: Long, index: Int) =
            ContentId(contentId) + EventMeta.Index(index)

        fun DownloadedGroup(contentId: Long) =
            ContentId(contentId).toMap()

        fun DownloadedEpisode(episodeId: Long) =
            EpisodeId(episodeId).toMap()

        fun BtnAction(name: String) =
            EventMeta.Name(name).toMap()

        /**
         * Uses the same name, delete_history, that ShowcaseMeta.LineItemCwMenuDelete reports.
         */
        fun HistoryDelete() =
            EventMeta.Name("delete_history").toMap()

        fun FavoritesDelete() =
            EventMeta.Name("delete_favourites").toMap()

        fun Purchase(productIds: String, contentId: Long) =
            EventMeta.ProductIds(productIds) + ContentId(contentId)
    }

    object SearchMeta {

        fun VoiceBtn(value: Boolean) =
            Voice(value).toMap()

        fun MoreBtn(name: String) =
            EventMeta.Name(name).toMap()

        /**
         * Chooses keys by the model's runtime type. Collection and editors items report their id
         * with itemIndex. Genre items report content type and genre id without the index.
         * Government TV items report the channel with the type fixed to GOVERNMENT. Any other
         * ShowcaseLineItemData throws a Throwable, so callers pass only these four types, as the
         * collection, genre and editors Meta objects below do.
         */
        fun valueOf(model: ShowcaseLineItemData, itemIndex: Int): Map<String, Any?> {
            return when (model) {
                is ShowcaseLineItemCollection -> EventMeta.CollectionId(model.id) + EventMeta.Index(itemIndex)
                is ShowcaseLineItemEditors -> EventMeta.ContentId(model.id) + EventMeta.Index(itemIndex)
                is ShowcaseLineItemGenre -> EventMeta.ContentType(value = model.contentType) + EventMeta.GenreId(model.id)
                is ShowcaseLineItemGovTv -> EventMeta.ChannelId(model.id) + EventMeta.ChannelType(value = GroupType.GOVERNMENT)
                else -> throw Throwable("Analytics item with model = $model not found")
            }
        }
    }

    /**
     * Holds builders shared by the nested objects. LineMeta is private, yet every nested object of
     * EventMeta can reach it because they all sit inside the same interface.
     */
    companion object {

        fun BottomNavigationMeta(name: String): Map<String, Any?> =
            Place("tabbar") + Name(name)

        /**
         * code defaults to null, so an error without a code still passes an ErrorCode item holding
         * null, alongside errorText and errorType.
         */
        fun ErrorMeta(code: String? = null, text: String, type: AnalyticsErrorType): Map<String, Any?> =
            ErrorCode(value = code) + ErrorText(value = text) + ErrorType(value = type)

        fun ErrorClickMeta(name: String, text: String): Map<String, Any?> =
            Name(value = name) + ErrorText(value = text)

        /**
         * Supplies the four line keys reused by every line-based builder. lineId and lineIndex
         * accept null, although the ShowcaseMeta and KidsProfileMeta builders always pass non-null
         * values.
         */
        private fun LineMeta(
            lineId: Long?,
            lineTitle: String,
            lineType: LineType,
            lineIndex: Int?,
        ): Map<String, Any?> =
            LineId(value = lineId) + LineTitle(value = lineTitle) + LineTypeI(value = lineType) +LineIndex(value = lineIndex)
    }

    /**
     * Most builders start with LineMeta for the line and then add keys for the item or control
     * that was touched. ShowLine puts Context first, and Banner uses no line keys.
     */
    object ShowcaseMeta {

        fun LineItem(
            lineId: Long,
            lineTitle: String,
            lineType: LineType,
            lineIndex: Int,
            contentId: Long,
            index: Int,
        ) =
            LineMeta(
                lineId = lineId,
                lineTitle = lineTitle,
                lineType = lineType,
                lineIndex = lineIndex
            ) + ContentId(value = contentId) + Index(value = index)

        /**
         * seasonId comes in as an Int and is widened with toLong() to fit SeasonId's Long? value.
         */
        fun LineEpisode(
            lineId: Long,
            lineTitle: String,
            lineType: LineType,
            lineIndex: Int,
            contentId: Long,
            episodeId: Long,
            seasonId: Int,
        ) =
            LineMeta(
                lineId = lineId,
                lineTitle = lineTitle,
                lineType = lineType,
                lineIndex = lineIndex
            ) + Name("episode") + ContentId(contentId) + EpisodeId(episodeId) + SeasonId(seasonId.toLong())

        /**
         * Unlike LineItem, it reports the genre under the genre key together with the content
         * type, instead of a contentId.
         */
        fun Genres(
            contentType: GenresItemContentType,
            genreId: Long,
            index: Int,
            lineId: Long,
            lineTitle: String,
            lineType: LineType,
            lineIndex: Int,
        ) =
            LineMeta(
                lineId = lineId,
                lineTitle = lineTitle,
                lineType = lineType,
                lineIndex = lineIndex
            ) + ContentType(contentType) + GenreId(genreId) + Index(index)

        fun LineData(
            name: String,
            lineId: Long,
            lineTitle: String,
            lineType: LineType,
            lineIndex: Int,
        ) =
            LineMeta(lineId = lineId, lineTitle = lineTitle, lineType = lineType, lineIndex = lineIndex) + Name(name)

        /**
         * The line-shown map fixes context to showcaseline and carries no item keys.
         */
        fun ShowLine(
            lineId: Long,
            lineTitle: String,
            lineType: LineType,
            lineIndex: Int,
        ) =
            Context("showcaseline") + LineMeta(lineId, lineTitle, lineType, lineIndex)

        fun LineShowMoreClick(
            lineId: Long,
            lineTitle: String,
            lineType: LineType,
            lineIndex: Int,
            text: String,
        ) =
            LineMeta(lineId, lineTitle, lineType, lineIndex) + Name("showMore") + Text(text)

        /**
         * lineType defaults to CONTINUE_WATCHING, and GeneralLineMeta relies on that default by
         * not passing a type.
         */
        fun LineItemCwMenuDelete(
            lineId: Long,
            lineTitle: String,
            lineType: LineType = LineType.CONTINUE_WATCHING,
            lineIndex: Int,
            episodeId: Long,
        ) =
            LineMeta(lineId, lineTitle, lineType, lineIndex) + Name("delete_history") + EpisodeId(episodeId)

        /**
         * Shares the CONTINUE_WATCHING default with LineItemCwMenuDelete; name is set by the
         * caller, not fixed.
         */
        fun LineItemCwMenuTitle(
            lineId: Long,
            lineTitle: String,
            lineType: LineType = LineType.CONTINUE_WATCHING,
            lineIndex: Int,
            name: String,
            contentId: Long,
        ) =
            LineMeta(lineId, lineTitle, lineType, lineIndex) + Name(name) + ContentId(contentId)

        fun LinePromoCover(
            lineId: Long,
            lineTitle: String,
            lineType: LineType,
            lineIndex: Int,
            collectionId: Long,
        ) =
            LineMeta(lineId, lineTitle, lineType, lineIndex) + CollectionId(collectionId)

        /**
         * Uses the favorite key (Favorite), while Trailer.Favourite below uses favorites
         * (Favorites).
         */
        fun LinePromoFavourite(
            lineId: Long,
            lineTitle: String,
            lineType: LineType,
            lineIndex: Int,
            favourites: Boolean,
            contentId: Long,
        ) =
            LineMeta(lineId, lineTitle, lineType, lineIndex) + Name("favourites") + Favorite(favourites) + ContentId(contentId)

        fun LinePromoPlaybackBtn(
            lineId: Long,
            lineTitle: String,
            lineType: LineType,
            lineIndex: Int,
            name: String,
            contentId: Long,
        ) =
            LineMeta(lineId, lineTitle, lineType, lineIndex) + Name(name) + ContentId(contentId)

        fun LinePromoItem(lineId: Long, lineTitle: String, lineType: LineType, lineIndex: Int, contentId: Long) =
            LineMeta(lineId, lineTitle, lineType, lineIndex) + ContentId(contentId)

        /**
         * lineType defaults to PROMO_EXTERNAL; the link is reported as the caller's string.
         */
        fun LinePromoExternal(
            lineId: Long,
            lineTitle: String,
            lineType: LineType = LineType.PROMO_EXTERNAL,
            lineIndex: Int,
            name: String,
            contentId: Long,
            externalLink: String,
        ) =
            LineMeta(lineId, lineTitle, lineType, lineIndex) +
                    EventMeta.Name(name) +
                    EventMeta.ContentId(contentId) +
                    EventMeta.ExternalLink(externalLink)

        /**
         * Slider maps carry no line keys: place is always slider, and index is the value passed
         * in.
         */
        object Banner {

            fun Poster(contentId: Long, index: Int) =
                Place("slider") + Name("poster") + EventMeta.Index(index) + ContentId(contentId)

            fun Button(name: String, index: Int, contentId: Long) =
                Place("slider") + EventMeta.Name(name) + EventMeta.Index(index) + ContentId(contentId)

            fun Favorite(index: Int, contentId: Long, favourites: Boolean) =
                Place("slider") +
                        EventMeta.Name("favourites") +
                        EventMeta.Index(index) +
                        EventMeta.ContentId(contentId) +
                        EventMeta.Favorite(favourites)

        }

        /**
         * Every builder here defaults lineType to TRAILER and reports both trailerId and
         * contentId.
         */
        object Trailer {

            /**
             * Differs from Item only by the name key, which holds the caller's name.
             */
            fun BtnOrLogo(
                lineId: Long,
                lineTitle: String,
                lineType: LineType = LineType.TRAILER,
                lineIndex: Int,
                name: String,
                trailerId: Long,
                contentId: Long,
                index: Int,
            ) =
                LineMeta(lineId, lineTitle, lineType, lineIndex) +
                        Index(index) +
                        Name(name) +
                        TrailerId(trailerId) +
                        ContentId(contentId)

            fun Item(
                lineId: Long,
                lineTitle: String,
                lineType: LineType = LineType.TRAILER,
                lineIndex: Int,
                trailerId: Long,
                contentId: Long,
                index: Int,
            ) =
                LineMeta(lineId, lineTitle, lineType, lineIndex) +
                        TrailerId(trailerId) +
                        ContentId(contentId) +
                        Index(index)

            /**
             * Uses favorites (Favorites), unlike LinePromoFavourite and Banner.Favorite.
             */
            fun Favourite(
                lineId: Long,
                lineTitle: String,
                lineType: LineType = LineType.TRAILER,
                lineIndex: Int,
                trailerId: Long,
                contentId: Long,
                favourites: Boolean,
            ) =
                LineMeta(lineId, lineTitle, lineType, lineIndex) +
                        EventMeta.Name("favourites") +
                        TrailerId(trailerId) +
                        ContentId(contentId) +
                        Favorites(favourites)
        }
    }

    /**
     * The older general screen's line events: the same keys as ShowcaseMeta's, built from
     * GeneralLines lines.
     */
    object GeneralLineMeta {

        /**
         * DELETE is the delete confirm of a continue-watching item, FOLLOW its revoke (the title
         * entry), as ShowcaseMeta.LineItemCwMenuDelete and LineItemCwMenuTitle report them.
         */
        enum class ContextActionCw { FOLLOW, DELETE }

        /**
         * Gives a general-screen line item the same keys as ShowcaseMeta.LineItem, with the item's
         * id as contentId and position as index.
         */
        fun valueOf(line: GeneralLines.Line, item: LineItemData, position: Int) =
            ShowcaseMeta.LineItem(line.id, line.title, line.type, line.lineIndex, item.id, position)

        /**
         * A tap on one of a line's own views: the "all" button reports showMore with its label,
         * any other view reports the line with the position.
         */
        fun valueOf(viewId: Int, line: GeneralLines.Line, position: Int, resourceReader: com.belroro.utils.ResourceReader) =
            if (viewId == com.belroro.R.id.textAll) ShowcaseMeta.LineShowMoreClick(line.id, line.title, line.type, line.lineIndex, resourceReader.getString(com.belroro.R.string.all))
            else ShowcaseMeta.LineData("line", line.id, line.title, line.type, line.lineIndex) + Index(position)

        /**
         * Neither branch passes lineType, so the line is reported as CONTINUE_WATCHING whatever
         * line.type holds.
         */
        fun valueOf(line: GeneralLines.Line, history: History, action: ContextActionCw) =
            when (action) {
                // The delete entry reports the episode of the history record.
                ContextActionCw.DELETE -> ShowcaseMeta.LineItemCwMenuDelete(
                    lineId = line.id,
                    lineTitle = line.title,
                    lineIndex = line.lineIndex,
                    episodeId = history.episodeId,
                )
                // The follow entry reports the parent content's title as name and history.id as
                // contentId.
                ContextActionCw.FOLLOW -> ShowcaseMeta.LineItemCwMenuTitle(
                    lineId = line.id,
                    lineTitle = line.title,
                    lineIndex = line.lineIndex,
                    name = history.parentContentTitle,
                    contentId = history.id,
                )
            }

        object Trailer {

            /**
             * Works like ShowcaseMeta.Trailer.BtnOrLogo without an index: eventAction becomes name
             * and entityId becomes trailerId.
             */
            fun BtnOrLogo(
                lineId: Long,
                lineTitle: String,
                lineType: LineType = LineType.TRAILER,
                lineIndex: Int,
                eventAction: String,
                entityId: Long,
                contentId: Long,
            ) =
                LineMeta(lineId, lineTitle, lineType, lineIndex) +
                        Name(eventAction) +
                        TrailerId(entityId) +
                        ContentId(contentId)
        }
    }

    object ShowcaseLineItemCollectionMeta {

        /**
         * Collection items report nothing on Broadcast and General screens or outside a
         * ShowcaseScreenContext. Only Search yields keys, through SearchMeta's collection branch:
         * collectionId plus lineContext.itemIndex.
         */
        fun valueOf(
            model: ShowcaseLineItemCollection,
            screenContext: AnalyticsScreenContext,
            lineContext: AnalyticsLineContext,
        ): Map<String, Any?> {
            return when (screenContext) {
                is ShowcaseScreenContext -> {
                    when (screenContext.screenType) {
                        is ShowcaseScreenContext.ScreenType.Broadcast,
                        is ShowcaseScreenContext.ScreenType.General -> emptyMap()
                        ShowcaseScreenContext.ScreenType.Search -> SearchMeta.valueOf(
                            model,
                            lineContext.itemIndex
                        )
                        ShowcaseScreenContext.ScreenType.Unknown -> emptyMap()
                    }
                }
                else -> emptyMap()
            }
        }
    }

    object ShowcaseLineItemGenreMeta {

        /**
         * Используется для мета-информации о нажатии на элемент линии: линия + тайтл
         */
        fun valueOf(
            model: ShowcaseLineItemGenre,
            screenContext: AnalyticsScreenContext,
            lineContext: AnalyticsLineContext,
        ): Map<String, Any?> {
            // Broadcast and General screens are handled alike, with the genre reported alongside
            // its parent line and lineContext.itemIndex.
            if (screenContext is ShowcaseScreenContext) {
                return when (screenContext.screenType) {
                    is ShowcaseScreenContext.ScreenType.Broadcast,
                    is ShowcaseScreenContext.ScreenType.General -> {
                        ShowcaseMeta.Genres(
                            contentType = model.contentType,
                            genreId = model.id,
                            index = lineContext.itemIndex,
                            lineId = lineContext.parentLine.id,
                            lineTitle = lineContext.parentLine.title,
                            lineType = lineContext.parentLine.type,
                            lineIndex = lineContext.parentLine.lineIndex
                        )
                    }
                    // Gives only contentType and genre, with no line keys or index, because
                    // SearchMeta's genre branch adds neither.
                    ShowcaseScreenContext.ScreenType.Search -> {
                        SearchMeta.valueOf(
                            model,
                            lineContext.itemIndex
                        )
                    }
                    ShowcaseScreenContext.ScreenType.Unknown -> emptyMap()
                }
            }
            // Reached only when the screen context is not a ShowcaseScreenContext.
            return emptyMap()
        }
    }

    object ShowcaseLineItemGovTvMeta {

        fun valueOf(
            model: ShowcaseLineItemGovTv,
            screenContext: AnalyticsScreenContext,
            lineContext: AnalyticsLineContext,
        ): Map<String, Any?> {
            // Any other screen context reports nothing.
            if (screenContext !is ShowcaseScreenContext) return emptyMap()
            return when (screenContext.screenType) {
                is ShowcaseScreenContext.ScreenType.Broadcast,
                is ShowcaseScreenContext.ScreenType.General -> {
                    // Reports the channel's id under contentId, while Search reports it under
                    // channelId.
                    ShowcaseMeta.LineItem(
                        lineId = lineContext.parentLine.id,
                        lineTitle = lineContext.parentLine.title,
                        lineType = lineContext.parentLine.type,
                        lineIndex = lineContext.parentLine.lineIndex,
                        contentId = model.id,
                        index = lineContext.itemIndex
                    )
                }
                ShowcaseScreenContext.ScreenType.Search -> {
                    // Gives the same keys as SearchMeta's government TV branch, built here
                    // directly.
                    ChannelId(model.id) + ChannelType(GroupType.GOVERNMENT)
                }
                ShowcaseScreenContext.ScreenType.Unknown -> emptyMap()
            }
        }
    }

    object ShowcaseLineItemEpisodeMeta {

        /**
         * Используется для мета-информации о нажатии на элемент линии: линия + тайтл
         */
        fun valueOf(
            model: ShowcaseLineItemEpisode,
            screenContext: AnalyticsScreenContext,
            lineContext: AnalyticsLineContext,
        ): Map<String, Any?> {
            // Both checks have to pass before the when. The second one smart-casts parentLine so
            // parentLine.content.id can be read below, and a parent line without attached content
            // reports nothing.
            if (screenContext !is ShowcaseScreenContext || lineContext.parentLine !is WithAttachedContent) {
                return emptyMap()
            }
            return when (screenContext.screenType) {
                is ShowcaseScreenContext.ScreenType.Broadcast,
                is ShowcaseScreenContext.ScreenType.General -> {
                    // contentId is taken from the parent line's attached content, and episodeId
                    // from this item's id.
                    EventMeta.LineMeta(
                        lineId = lineContext.parentLine.id,
                        lineTitle = lineContext.parentLine.title,
                        lineType = lineContext.parentLine.type,
                        lineIndex = lineContext.parentLine.lineIndex,
                    ) + EventMeta.Name("episode") +
                            EventMeta.EpisodeId(model.id) +
                            EventMeta.ContentId(lineContext.parentLine.content.id) +
                            EventMeta.SeasonNumber(model.seasonNumber)
                }
                // Search reports nothing for episodes, just as it does for seasons and both
                // category types.
                ShowcaseScreenContext.ScreenType.Search -> {
                    emptyMap()
                }
                ShowcaseScreenContext.ScreenType.Unknown -> emptyMap()
            }
        }
    }

    object ShowcaseLineItemSeasonsMeta {

        /**
         * Takes no item model: contentId comes from the parent line's attached content, and index
         * is the parameter passed in, not lineContext.itemIndex.
         */
        fun valueOf(
            screenContext: AnalyticsScreenContext,
            lineContext: AnalyticsLineContext,
            index: Int,
        ): Map<String, Any?> {
            // The WithAttachedContent check smart-casts parentLine so that content.id can be read;
            // a parent line without attached content gives an empty map.
            if (screenContext !is ShowcaseScreenContext || lineContext.parentLine !is WithAttachedContent) {
                return emptyMap()
            }
            return when (screenContext.screenType) {
                is ShowcaseScreenContext.ScreenType.Broadcast,
                is ShowcaseScreenContext.ScreenType.General -> {
                    ShowcaseMeta.LineItem(
                        lineId = lineContext.parentLine.id,
                        lineTitle = lineContext.parentLine.title,
                        lineType = lineContext.parentLine.type,
                        lineIndex = lineContext.parentLine.lineIndex,
                        contentId = lineContext.parentLine.content.id,
                        index = index
                    )
                }
                ShowcaseScreenContext.ScreenType.Search -> {
                    emptyMap()
                }
                ShowcaseScreenContext.ScreenType.Unknown -> emptyMap()
            }
        }
    }

    object ShowcaseLineItemCategoryMeta {

        /**
         * Gives the line keys plus the item's id as the category key;
         * ShowcaseLineItemBroadcastCategoryMeta builds exactly the same map for its type.
         */
        fun valueOf(
            model: ShowcaseLineItemCategory,
            screenContext: AnalyticsScreenContext,
            lineContext: AnalyticsLineContext,
        ): Map<String, Any?> {
            if (screenContext is ShowcaseScreenContext) {
                return when (screenContext.screenType) {
                    is ShowcaseScreenContext.ScreenType.Broadcast,
                    is ShowcaseScreenContext.ScreenType.General -> {
                        LineMeta(
                            lineId = lineContext.parentLine.id,
                            lineTitle = lineContext.parentLine.title,
                            lineType = lineContext.parentLine.type,
                            lineIndex = lineContext.parentLine.lineIndex
                        ) + BroadcastGenre(model.id)
                    }
                    ShowcaseScreenContext.ScreenType.Search -> {
                        emptyMap()
                    }
                    ShowcaseScreenContext.ScreenType.Unknown -> emptyMap()
                }
            }
            return emptyMap()
        }
    }

    object ShowcaseLineItemBroadcastCategoryMeta {

        fun valueOf(
            model: ShowcaseLineItemBroadcastCategory,
            screenContext: AnalyticsScreenContext,
            lineContext: AnalyticsLineContext,
        ): Map<String, Any?> {
            // Any context other than ShowcaseScreenContext reports nothing, as in
            // ShowcaseLineItemCategoryMeta, which checks the type the other way around.
            if (screenContext !is ShowcaseScreenContext) return emptyMap()
            return when (screenContext.screenType) {
                is ShowcaseScreenContext.ScreenType.Broadcast,
                is ShowcaseScreenContext.ScreenType.General -> {
                    LineMeta(
                        lineId = lineContext.parentLine.id,
                        lineTitle = lineContext.parentLine.title,
                        lineType = lineContext.parentLine.type,
                        lineIndex = lineContext.parentLine.lineIndex
                    ) + BroadcastGenre(model.id)
                }
                ShowcaseScreenContext.ScreenType.Search -> emptyMap()
                ShowcaseScreenContext.ScreenType.Unknown -> emptyMap()
            }
        }
    }

    object ShowcaseLineItemEditorsMeta {

        /**
         * Используется для мета-информации о нажатии на элемент линии: линия + тайтл
         */
        fun valueOf(
            model: ShowcaseLineItemEditors,
            screenContext: AnalyticsScreenContext,
            lineContext: AnalyticsLineContext,
        ): Map<String, Any?> {
            if (screenContext !is ShowcaseScreenContext) return emptyMap()
            return when (screenContext.screenType) {
                is ShowcaseScreenContext.ScreenType.Broadcast,
                is ShowcaseScreenContext.ScreenType.General -> {
                    // Reports the editors item's id as contentId and lineContext.itemIndex as
                    // index, under its parent line.
                    ShowcaseMeta.LineItem(
                        lineId = lineContext.parentLine.id,
                        lineTitle = lineContext.parentLine.title,
                        lineType = lineContext.parentLine.type,
                        lineIndex = lineContext.parentLine.lineIndex,
                        contentId = model.id,
                        index = lineContext.itemIndex
                    )
                }
                // Search goes through SearchMeta's editors branch, which gives contentId and index
                // without line keys.
                ShowcaseScreenContext.ScreenType.Search -> SearchMeta.valueOf(model, lineContext.itemIndex)
                ShowcaseScreenContext.ScreenType.Unknown -> emptyMap()
            }
        }
    }
}
