/*
 * Maps a purchase type code to its localized label from the current context's resources. Codes 0
 * to 5 map onto three strings, with n and n+3 sharing a label, and any other code yields an empty
 * string.
 */
package com.belroro.compose.settings.purchases.composables

import com.belroro.R

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun Int.PurchaseTypeText(): String {
    val resources = LocalContext.current.resources
    return when (this) {
        0 -> resources.getString(R.string.ORDER_STATUSES_5348)
        1 -> resources.getString(R.string.ORDER_STATUSES_32111)
        2 -> resources.getString(R.string.ORDER_STATUSES_3829)
        3 -> resources.getString(R.string.ORDER_STATUSES_5348)
        4 -> resources.getString(R.string.ORDER_STATUSES_32111)
        5 -> resources.getString(R.string.ORDER_STATUSES_3829)
        else -> ""
    }
}
