/*
 * Contract for each catalogue tab: a localized title and a page fragment.
 */
package com.belroro.lists.catalogue

import android.content.Context
import androidx.fragment.app.Fragment

interface CatalogueFragmentsItem {

    fun getTitle(context: Context): String
    fun createFragment(channelId: Int, index: Int): Fragment
}
