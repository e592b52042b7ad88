/*
 * Holds the integer view types used by the promo episodes adapter: 0 for plain item cells and 1
 * for cover cells, which must stay distinct.
 */
package com.belroro.lists.general.lines.promo.episodes

import com.belroro.lists.ItemBindingData
import com.belroro.repositories.models.LineItemData

internal sealed class GeneralPromoEpisodesItemBinding :
    ItemBindingData<LineItemData, PromoEpisodeViewType> {
    object PromoEpisodesItemHolder : GeneralPromoEpisodesItemBinding() {
        const val viewTypeItem = 0
    }
    object PromoEpisodesCoverHolder : GeneralPromoEpisodesItemBinding() {
        const val viewTypeCover = 1
    }

    companion object {

    }
}
