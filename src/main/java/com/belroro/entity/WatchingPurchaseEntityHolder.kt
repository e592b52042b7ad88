/*
 * Groups a list of WatchingPurchaseEntity items under one title.
 */
package com.belroro.entity

data class WatchingPurchaseEntityHolder(
    val title: String = "",
    val purchaseEntities: List<WatchingPurchaseEntity> = emptyList()
)
