/*
 * Contract for one pager page: it builds its fragment and resolves its title.
 */
package com.belroro.lists.watching

import android.content.Context
import androidx.fragment.app.Fragment

interface WatchingFragmentsItem {
    fun createFragment(): Fragment

    fun getTitle(context: Context): String
}
