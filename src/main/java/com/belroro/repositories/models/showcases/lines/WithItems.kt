package com.belroro.repositories.models.showcases.lines

import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData

interface WithItems {
    //current number of banners (items) in this line
    val countItems: Int
    val items: List<ShowcaseLineItemData>

    /**
     * Both must agree. A non-empty list with countItems 0 counts as having no items.
     */
    fun hasItems(): Boolean {
        return items.isNotEmpty() && countItems > 0
    }
}
