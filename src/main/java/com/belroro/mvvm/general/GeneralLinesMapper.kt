/*
 * Builds a mixed list from the loaded lines: kept lines in lineIndex order, banners at their given
 * indexes, then partner and promo lines passed to the view model's updateLineItems. For each line,
 * the first lambda builds a line-level item, or null depending on tablet and orientation. The
 * second converts one element cast to LineItem.
 */
package com.belroro.mvvm.general

import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.GeneralPartnerItem
import com.belroro.repositories.models.GeneralPromoEpisodesItem
import com.belroro.repositories.models.GeneralPromoSeasonsItem
import com.belroro.repositories.models.GeneralPromoSubjectItem
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoType

internal class GeneralLinesMapper(
    private val viewModel: GeneralViewModel,
) : (GeneralLines) -> ArrayList<Any?> {
    override fun invoke(from: GeneralLines): ArrayList<Any?> {
        // Keeps lines that have items and a known type; kids banner lines are kept even when they
        // have no items.
        val items =
            from.lines
                .filter { (it.hasItems() && it.type != LineType.UNKNOWN) || it.type == LineType.KIDS_BANNER }
                .sortedBy { it.lineIndex }

        val result = ArrayList<Any?>(items)
        // The general banner goes first, so bannerIndex counts it, and retentionBannerIndex also
        // counts the banner when one was added. Each index must lie between 0 and the current
        // size. Example: lines A, B give G, A, B, and a bannerIndex of 1 then gives G, X, A, B.
        result.add(0, from.generalBanner)
        if (from.hasBanner()) result.add(from.bannerIndex, from.banner)

        if (from.hasRetentionBanner()) result.add(from.retentionBannerIndex, from.retentionBanner)

        // Partner lines come from all lines, kept or not, and are handled only if every item is a
        // TV channel; a line with no items passes this check.
        from.lines.filter { it.type == LineType.PARTNER }.forEach { line ->
            if (line.items.all { it.type == VideoType.TV_CHANNEL }) {
                viewModel.updateLineItems(
                    result,
                    line,
                    { GeneralPartnerItem.valueOf(line) },
                    { GeneralPartnerItem.valueOf(it as LineItem) },
                )
            }
        }

        from.lines.filter { it.type == LineType.PROMO_EPISODES }.forEach { line ->
            viewModel.updateLineItems(
                result,
                line,
                { if (!viewModel.isPortrait()) GeneralPromoEpisodesItem.valueOf(line) else null },
                { GeneralPromoEpisodesItem.valueOf(it as LineItem, line.content) },
            )
        }

        from.lines.filter { it.type == LineType.PROMO_SUBJECT }.forEach { line ->
            viewModel.updateLineItems(
                result,
                line,
                { if (viewModel.isTablet) GeneralPromoSubjectItem.valueOf(line) else null },
                { GeneralPromoSubjectItem.valueOf(it as LineItem) },
            )
        }

        from.lines.filter { it.type == LineType.PROMO_SEASONS }.forEach { line ->
            viewModel.updateLineItems(
                result,
                line,
                { if (viewModel.isTablet && !viewModel.isPortrait()) GeneralPromoSeasonsItem.valueOf(line) else null },
                { GeneralPromoSeasonsItem.valueOf(it as LineItem) },
            )
        }

        return result
    }
}
