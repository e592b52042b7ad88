/*
 * Holds the int view-type constants that GeneralPromoSubjectItemAdapter uses to tell item rows (0)
 * from cover rows (1). Both getItemViewType and createItemHolder switch on these values.
 */
package com.belroro.lists.general.lines.promo.subject

import com.belroro.lists.ItemBindingData
import com.belroro.repositories.models.GeneralPromoSubjectItem
import com.belroro.repositories.models.GeneralPromoSubjectViewType

sealed class GeneralPromoSubjectItemBinding :
    ItemBindingData<GeneralPromoSubjectItem, GeneralPromoSubjectViewType> {

    object PromoSubjectItemHolder : GeneralPromoSubjectItemBinding() {
        const val VIEW_TYPE = 0
    }

    object PromoSubjectCoverHolder : GeneralPromoSubjectItemBinding() {
        const val VIEW_TYPE_COVER = 1
    }
}
