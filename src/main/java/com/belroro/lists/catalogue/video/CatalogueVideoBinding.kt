/*
 * Marker objects for the catalogue video layouts, of which only VideoBigHolder carries a view
 * type, the value the adapter returns for Video items.
 */
package com.belroro.lists.catalogue.video

import com.belroro.lists.ItemBindingData
import com.belroro.repositories.models.CatalogueVideoData

abstract class CatalogueVideoBinding : ItemBindingData<CatalogueVideoData, CatalogueVideoData> {

    object VideoSmallHolder : CatalogueVideoBinding()

    object VideoBigHolder : CatalogueVideoBinding() {
        val viewType = 1
    }

    companion object
}
