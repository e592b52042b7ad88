/*
 * Opens a season item from a line: a loading dialog shows while the parent content id is looked up
 * on the IO dispatcher, then hides before the router opens the season.
 */
package com.belroro.mvvm.general

import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.PromoLineSeasonItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GeneralViewModel.lineItemClick(it: LineItemData) {
    dialogResolver.showLoading()
    val parentId = withContext(Dispatchers.IO) { parentContentId(this@lineItemClick, it) }
    dialogResolver.hideLoading()
    // Only a PromoLineSeasonItem is accepted here; any other LineItemData fails this cast.
    val ssnIndex = (it as PromoLineSeasonItem).seasonIndex
    // The router takes the season number, one above the index.
    router.openItemAt(ssnIndex + 1, parentId)

}
