package com.belroro.utils.events

import androidx.lifecycle.MutableLiveData

/**
 * Write side of the catalogue's selected tab; the catalogue pager posts the page it settles on.
 */
interface CatalogueSelectedTabProducer {
    val selectedTab: MutableLiveData<Int>
}
