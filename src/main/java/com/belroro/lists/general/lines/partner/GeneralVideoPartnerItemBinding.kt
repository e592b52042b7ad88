/*
 * Sealed set of ItemBindingData markers for partner entries: one for ordinary items and one for
 * the stub.
 */
package com.belroro.lists.general.lines.partner

import com.belroro.lists.ItemBindingData
import com.belroro.repositories.models.GeneralLineItemViewType
import com.belroro.repositories.models.GeneralPartnerItem

sealed class GeneralVideoPartnerItemBinding : ItemBindingData<GeneralPartnerItem, GeneralLineItemViewType> {

    companion object {}

    object VideoPartnerItemHolder : GeneralVideoPartnerItemBinding()

    object VideoPartnerStubHolder : GeneralVideoPartnerItemBinding() {
        /**
         * Holds 1, the same value as the adapter's VIEW_TYPE_COVER code.
         */
        const val coverViewType = 1
    }

}
