/*
 * Builds the app-wide Moshi instance and hands it to Retrofit through a converter factory. The
 * builder registers value converters, enum adapters with fallback constants, adapters for specific
 * classes and three polymorphic factories keyed on a type field, with the Kotlin reflection
 * factory last. Moshi tries registrations in the order added, with addLast ones after the rest, so
 * every explicit entry wins over reflection for its type. LineItemData does not use this instance
 * for its contents: its converter parses with its own Moshi, so enum fallbacks and polymorphic
 * factories registered here do not reach inside a line item.
 */
package com.belroro.di.moshi

import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.DeferredStatus
import com.belroro.repositories.models.GroupType
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.LiveStatus
import com.belroro.repositories.models.OnBoardingType
import com.belroro.repositories.models.OptionCode
import com.belroro.repositories.models.PayFormEventType
import com.belroro.repositories.models.PeriodUnit
import com.belroro.repositories.models.PersonType
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.models.PurchaseAccessType
import com.belroro.repositories.models.search.SearchChannelsContent
import com.belroro.repositories.models.search.SearchCollectionsContent
import com.belroro.repositories.models.search.SearchContentsContent
import com.belroro.repositories.models.search.SearchResultLine
import com.belroro.repositories.models.search.SearchUnknownContent
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemBroadcastCategory
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemCategory
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEditors
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEmpty
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEpisode
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGenre
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGovTv
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemSeasons
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseLineEmpty
import com.belroro.repositories.models.showcases.lines.banner.kids.ShowcaseLineKidsBanner
import com.belroro.repositories.models.showcases.lines.banner.video.ShowcaseLineVideoBanner
import com.belroro.repositories.models.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory
import com.belroro.repositories.models.showcases.lines.categories.category.ShowcaseLineCategory
import com.belroro.repositories.models.showcases.lines.cw.ShowcaseLineContinue
import com.belroro.repositories.models.showcases.lines.editors.ShowcaseLineEditors
import com.belroro.repositories.models.showcases.lines.genres.ShowcaseLineGenres
import com.belroro.repositories.models.showcases.lines.promo.editors.ShowcaseLinePromoEditors
import com.belroro.repositories.models.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodes
import com.belroro.repositories.models.showcases.lines.promo.external.ShowcaseLinePromoExternal
import com.belroro.repositories.models.showcases.lines.promo.playback.ShowcaseLinePromoPlayback
import com.belroro.repositories.models.showcases.lines.promo.product.ShowcaseLinePromoProduct
import com.belroro.repositories.models.showcases.lines.promo.seasons.ShowcaseLinePromoSeasons
import com.belroro.repositories.models.showcases.lines.promo.subject.ShowcaseLinePromoSubject
import com.belroro.repositories.models.showcases.lines.promo.trailers.ShowcaseLinePromoTrailers
import com.belroro.repositories.models.showcases.lines.tv.ShowcaseLineGovTv
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.source.network.exceptions.AdultOnlyContentException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Date
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class MoshiConfigModule {

    /**
     * Each EnumJsonAdapter maps unrecognised strings to the named fallback instead of failing, so
     * an unknown PinCodeStatus becomes DISABLED and an unknown PeriodUnit becomes UNDEFINED. In
     * the polymorphic factories several labels may share a subtype: editors and nw both decode as
     * ShowcaseLineEditors, and series, movie and tvmovie as ShowcaseLineItemEditors. When writing,
     * the first label registered for that subtype is used. Unrecognised labels decode to the one
     * default instance given to withDefaultValue, shared by every such result. Date fields use RFC
     * 3339 text, and AdultOnlyContentException bodies go through ContentErrorConverter.
     */
    @Provides
    @Reusable
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(UUIDConverter())
        .add(LanguageConverter())
        .add(
            LicenseType::class.java, EnumJsonAdapter
                .create(LicenseType::class.java)
                .withUnknownFallback(LicenseType.UNKNOWN)
        )
        .add(
            PersonType::class.java, EnumJsonAdapter
                .create(PersonType::class.java)
                .withUnknownFallback(PersonType.UNKNOWN)
        )
        .add(
            OnBoardingType::class.java, EnumJsonAdapter
                .create(OnBoardingType::class.java)
                .withUnknownFallback(OnBoardingType.UNKNOWN)
        )
        .add(
            PeriodUnit::class.java, EnumJsonAdapter
                .create(PeriodUnit::class.java)
                .withUnknownFallback(PeriodUnit.UNDEFINED)
        )
        .add(
            GroupType::class.java, EnumJsonAdapter
                .create(GroupType::class.java)
                .withUnknownFallback(GroupType.UNKNOWN)
        )
        .add(
            DeferredStatus::class.java, EnumJsonAdapter
                .create(DeferredStatus::class.java)
                .withUnknownFallback(DeferredStatus.UNKNOWN)
        )
        .add(
            PurchaseAccessType::class.java, EnumJsonAdapter
                .create(PurchaseAccessType::class.java)
                .withUnknownFallback(PurchaseAccessType.UNKNOWN)
        )
        .add(
            PinCodeStatus::class.java, EnumJsonAdapter
                .create(PinCodeStatus::class.java)
                .withUnknownFallback(PinCodeStatus.DISABLED)
        )
        .add(
            LineType::class.java, EnumJsonAdapter
                .create(LineType::class.java)
                .withUnknownFallback(LineType.UNKNOWN)
        )
        .add(
            LiveStatus::class.java, EnumJsonAdapter
                .create(LiveStatus::class.java)
                .withUnknownFallback(LiveStatus.Unknown)
        )
        .add(
            OptionCode::class.java, EnumJsonAdapter
                .create(OptionCode::class.java)
                .withUnknownFallback(OptionCode.UNKNOWN)
        )
        .add(
            PayFormEventType::class.java, EnumJsonAdapter
                .create(PayFormEventType::class.java)
                .withUnknownFallback(PayFormEventType.UNKNOWN)
        )
        .add(DefaultIfNullFactory())
        .add(AgeMarkData::class.java, AgeMarkDataJsonAdapter())
        .add(LineItemData::class.java, LineItemDataConverter())
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(AdultOnlyContentException::class.java, ContentErrorConverter())
        .add(
            PolymorphicJsonAdapterFactory.of(ShowcaseLine::class.java, "type")
                .withSubtype(ShowcaseLineEditors::class.java, "editors")
                .withSubtype(ShowcaseLineEditors::class.java, "nw")
                .withSubtype(ShowcaseLineBroadcastCategory::class.java, "dazn-genres")
                .withSubtype(ShowcaseLinePromoEditors::class.java, "promo-editors")
                .withSubtype(ShowcaseLinePromoSubject::class.java, "promo-subject")
                .withSubtype(ShowcaseLinePromoProduct::class.java, "promo-product")
                .withSubtype(ShowcaseLineGovTv::class.java, "partner")
                .withSubtype(ShowcaseLinePromoPlayback::class.java, "promo-playback")
                .withSubtype(ShowcaseLinePromoSeasons::class.java, "promo-seasons")
                .withSubtype(ShowcaseLinePromoExternal::class.java, "promo-external-link")
                .withSubtype(ShowcaseLineGenres::class.java, "genres")
                .withSubtype(ShowcaseLinePromoEpisodes::class.java, "promo-episodes")
                .withSubtype(ShowcaseLineContinue::class.java, "cw")
                .withSubtype(ShowcaseLinePromoTrailers::class.java, "promo-trailers")
                .withSubtype(ShowcaseLineKidsBanner::class.java, "kids-profile-banner")
                .withSubtype(ShowcaseLineCategory::class.java, "categories")
                .withSubtype(ShowcaseLineVideoBanner::class.java, "content-video-banner")
                // Unknown line types fall back to an empty line
                .withDefaultValue(ShowcaseLineEmpty())
        )
        .add(
            PolymorphicJsonAdapterFactory.of(ShowcaseLineItemData::class.java, "type")
                .withSubtype(ShowcaseLineItemEditors::class.java, "series")
                .withSubtype(ShowcaseLineItemEditors::class.java, "movie")
                .withSubtype(ShowcaseLineItemEditors::class.java, "tvmovie")
                .withSubtype(ShowcaseLineItemBroadcastCategory::class.java, "dazn-genre")
                .withSubtype(ShowcaseLineItemGovTv::class.java, "channel")
                .withSubtype(ShowcaseLineItemSeasons::class.java, "season")
                .withSubtype(ShowcaseLineItemGenre::class.java, "genre")
                .withSubtype(ShowcaseLineItemEpisode::class.java, "episode")
                .withSubtype(ShowcaseLineItemCategory::class.java, "category")
                .withDefaultValue(ShowcaseLineItemEmpty())
        )
        .add(
            PolymorphicJsonAdapterFactory.of(SearchResultLine::class.java, "type")
                .withSubtype(SearchContentsContent::class.java, "contents")
                .withSubtype(SearchCollectionsContent::class.java, "collections")
                .withSubtype(SearchChannelsContent::class.java, "channels")
                .withDefaultValue(SearchUnknownContent())
        )
        .add(InstantConverter())
        .addLast(KotlinJsonAdapterFactory())
        .build()

    /**
     * Retrofit then uses this Moshi, with all the registrations above, to convert request and
     * response bodies.
     */
    @Provides
    @Reusable
    fun provideMoshiRetrofitFactory(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)
}
