/*
 * Attaches an analytics object to each showcase line before the line is used. The public map
 * checks the runtime type of a line. Each matching branch calls a private mapLine overload, which
 * copies the line with an analytics implementation built from the injected AnalyticsHelper, the
 * screen context passed to map and, for some types, the ResourceReader. Lines of any other type,
 * such as ShowcaseLineEmpty, come back unchanged. The mapper holds no state beyond its two
 * injected dependencies, so calls can happen in any order.
 */
package com.belroro.repositories.models.showcases.lines

import com.belroro.repositories.models.showcases.lines.banner.kids.KidsBannerAnalyticsImpl
import com.belroro.repositories.models.showcases.lines.banner.kids.ShowcaseLineKidsBanner
import com.belroro.repositories.models.showcases.lines.banner.video.ShowcaseLineVideoBanner
import com.belroro.repositories.models.showcases.lines.banner.video.VideoBannerAnalyticsImpl
import com.belroro.repositories.models.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory
import com.belroro.repositories.models.showcases.lines.categories.category.ShowcaseLineCategory
import com.belroro.repositories.models.showcases.lines.cw.ContinueAnalyticsImpl
import com.belroro.repositories.models.showcases.lines.cw.ShowcaseLineContinue
import com.belroro.repositories.models.showcases.lines.editors.EditorsAnalyticsImpl
import com.belroro.repositories.models.showcases.lines.editors.ShowcaseLineEditors
import com.belroro.repositories.models.showcases.lines.genres.ShowcaseLineGenres
import com.belroro.repositories.models.showcases.lines.promo.editors.PromoEditorsAnalyticsImpl
import com.belroro.repositories.models.showcases.lines.promo.editors.ShowcaseLinePromoEditors
import com.belroro.repositories.models.showcases.lines.promo.episodes.PromoEpisodesAnalyticsImpl
import com.belroro.repositories.models.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodes
import com.belroro.repositories.models.showcases.lines.promo.external.PromoExternalAnalyticsImpl
import com.belroro.repositories.models.showcases.lines.promo.external.ShowcaseLinePromoExternal
import com.belroro.repositories.models.showcases.lines.promo.playback.PromoPlaybackAnalyticsImpl
import com.belroro.repositories.models.showcases.lines.promo.playback.ShowcaseLinePromoPlayback
import com.belroro.repositories.models.showcases.lines.promo.product.ShowcaseLinePromoProduct
import com.belroro.repositories.models.showcases.lines.promo.seasons.PromoSeasonsAnalyticsImpl
import com.belroro.repositories.models.showcases.lines.promo.seasons.ShowcaseLinePromoSeasons
import com.belroro.repositories.models.showcases.lines.promo.subject.PromoSubjectAnalyticsImpl
import com.belroro.repositories.models.showcases.lines.promo.subject.ShowcaseLinePromoSubject
import com.belroro.repositories.models.showcases.lines.promo.trailers.PromoTrailersAnalyticsImpl
import com.belroro.repositories.models.showcases.lines.promo.trailers.ShowcaseLinePromoTrailers
import com.belroro.repositories.models.showcases.lines.tv.GovTvAnalyticsImpl
import com.belroro.repositories.models.showcases.lines.tv.ShowcaseLineGovTv
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.ShowcaseScreenContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provided as a single instance by the injector, so every analytics object it builds shares the
 * same AnalyticsHelper and ResourceReader.
 */
@Singleton
class ShowcaseLineMapper @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader
) {

    /**
     * Each overload takes and returns the same concrete line type, so the caller keeps the
     * specific type. Overloads are chosen at compile time from the smart-cast type in map, which
     * is why none of them accepts a plain ShowcaseLine.
     */
    private fun mapLine(
        line: ShowcaseLinePromoPlayback,
        context: ShowcaseScreenContext
    ): ShowcaseLinePromoPlayback {
        // copy yields a line whose analytics is replaced by an object bound to this screen
        // context, so callers must use the returned value rather than the argument.
        return line.copy(analytics = PromoPlaybackAnalyticsImpl(analyticsHelper, resReader,context))
    }

    private fun mapLine(
        line: ShowcaseLinePromoExternal,
        context: ShowcaseScreenContext
    ): ShowcaseLinePromoExternal {
        // Promo external, episodes, seasons, subject and trailers lines get their own analytics
        // types, built from only the helper and the context, with no resource reader.
        return line.copy(analytics = PromoExternalAnalyticsImpl(analyticsHelper, context))
    }

    /**
     * Category, broadcast category, genres and promo product lines share the generic
     * BaseShowcaseLineAnalyticsImpl rather than a type-specific one.
     */
    private fun mapLine(
        line: ShowcaseLineCategory,
        context: ShowcaseScreenContext
    ): ShowcaseLineCategory {
        return line.copy(analytics = BaseShowcaseLineAnalyticsImpl(analyticsHelper, context))
    }

    private fun mapLine(
        line: ShowcaseLineBroadcastCategory,
        context: ShowcaseScreenContext
    ): ShowcaseLineBroadcastCategory {
        return line.copy(analytics = BaseShowcaseLineAnalyticsImpl(analyticsHelper, context))
    }

    private fun mapLine(
        line: ShowcaseLineContinue,
        context: ShowcaseScreenContext
    ): ShowcaseLineContinue {
        // Like promo playback, the continue, editors, GovTv, kids banner, video banner and promo
        // editors lines pass resReader into their analytics as well.
        return line.copy(analytics = ContinueAnalyticsImpl(analyticsHelper, resReader,context))
    }

    private fun mapLine(
        line: ShowcaseLineEditors,
        context: ShowcaseScreenContext
    ): ShowcaseLineEditors {
        return line.copy(analytics = EditorsAnalyticsImpl(analyticsHelper,resReader, context))
    }

    private fun mapLine(
        line: ShowcaseLineGenres,
        context: ShowcaseScreenContext
    ): ShowcaseLineGenres {
        return line.copy(analytics = BaseShowcaseLineAnalyticsImpl(analyticsHelper, context))
    }

    private fun mapLine(
        line: ShowcaseLinePromoProduct,
        context: ShowcaseScreenContext
    ): ShowcaseLinePromoProduct {
        return line.copy(analytics = BaseShowcaseLineAnalyticsImpl(analyticsHelper, context))
    }

    private fun mapLine(
        line: ShowcaseLineGovTv,
        context: ShowcaseScreenContext
    ): ShowcaseLineGovTv {
        return line.copy(analytics = GovTvAnalyticsImpl(analyticsHelper,resReader, context))
    }

    private fun mapLine(
        line: ShowcaseLineKidsBanner,
        context: ShowcaseScreenContext
    ): ShowcaseLineKidsBanner {
        return line.copy(analytics = KidsBannerAnalyticsImpl(analyticsHelper, resReader, context))
    }

    private fun mapLine(
        line: ShowcaseLineVideoBanner,
        context: ShowcaseScreenContext
    ): ShowcaseLineVideoBanner {
        return line.copy(analytics = VideoBannerAnalyticsImpl(analyticsHelper, resReader, context))
    }

    private fun mapLine(
        line: ShowcaseLinePromoEditors,
        context: ShowcaseScreenContext
    ): ShowcaseLinePromoEditors {
        return line.copy(analytics = PromoEditorsAnalyticsImpl(analyticsHelper, resReader, context))
    }

    private fun mapLine(
        line: ShowcaseLinePromoEpisodes,
        context: ShowcaseScreenContext
    ): ShowcaseLinePromoEpisodes {
        return line.copy(analytics = PromoEpisodesAnalyticsImpl(analyticsHelper, context))
    }

    private fun mapLine(
        line: ShowcaseLinePromoSeasons,
        context: ShowcaseScreenContext
    ): ShowcaseLinePromoSeasons {
        return line.copy(analytics = PromoSeasonsAnalyticsImpl(analyticsHelper, context))
    }

    private fun mapLine(
        line: ShowcaseLinePromoSubject,
        context: ShowcaseScreenContext
    ): ShowcaseLinePromoSubject {
        return line.copy(analytics = PromoSubjectAnalyticsImpl(analyticsHelper, context))
    }

    private fun mapLine(
        line: ShowcaseLinePromoTrailers,
        context: ShowcaseScreenContext
    ): ShowcaseLinePromoTrailers {
        // This is the last overload. A new line type needs both an overload here and a branch in
        // map, or it falls through to else and stays unchanged.
        return line.copy(analytics = PromoTrailersAnalyticsImpl(analyticsHelper, context))
    }

    /**
     * Returns a line whose analytics are bound to context. A new analytics object is created on
     * every call, so mapping the same line for two screens yields two independent objects.
     * Example: a ShowcaseLineGenres passed in comes back as a copy with
     * BaseShowcaseLineAnalyticsImpl, while a ShowcaseLineEmpty comes back as the same instance.
     */
    fun map(line: ShowcaseLine, context: ShowcaseScreenContext): ShowcaseLine {
        // A Kotlin when takes the first matching branch, so a type that is a subtype of another
        // listed type must appear above it to reach its own overload. The else branch lets
        // unlisted line types pass through unchanged instead of failing.
        return when (line) {
            is ShowcaseLineKidsBanner -> mapLine(line, context)
            is ShowcaseLineVideoBanner -> mapLine(line, context)
            is ShowcaseLineBroadcastCategory -> mapLine(line, context)
            is ShowcaseLineCategory -> mapLine(line, context)
            is ShowcaseLineContinue -> mapLine(line, context)
            is ShowcaseLineEditors -> mapLine(line, context)
            is ShowcaseLineGenres -> mapLine(line, context)
            is ShowcaseLinePromoEditors -> mapLine(line, context)
            is ShowcaseLinePromoEpisodes -> mapLine(line, context)
            is ShowcaseLinePromoExternal -> mapLine(line, context)
            is ShowcaseLinePromoPlayback -> mapLine(line, context)
            is ShowcaseLinePromoProduct -> mapLine(line, context)
            is ShowcaseLinePromoSeasons -> mapLine(line, context)
            is ShowcaseLinePromoSubject -> mapLine(line, context)
            is ShowcaseLinePromoTrailers -> mapLine(line, context)
            is ShowcaseLineGovTv -> mapLine(line, context)
            else -> line
        }
    }

}
