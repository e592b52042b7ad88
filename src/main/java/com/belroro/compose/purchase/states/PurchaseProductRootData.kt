/*
 * Holds the purchase header settings as an immutable value: logo and close shown, back hidden, and
 * the shared avatar list used by default.
 */
package com.belroro.compose.purchase.states

import com.belroro.widget.headers.flow.AuthFlowItem

data class PurchaseProductRootData(
    val background: String? = null,
    val showLogo: Boolean = true,
    val showClose: Boolean = true,
    val showBack: Boolean = false,
    val highlightedIndex: Int = 2,
    val items: List<AuthFlowItem> = defaultItems
) {
    companion object {
        /**
         * Shared instance built from the defaults alone; its highlightedIndex of 2 picks the third
         * avatar.
         */
        val DEFAULT: PurchaseProductRootData = PurchaseProductRootData()
    }
}
