/*
 * Purchase options where every field has a default, so PurchaseParams() gives an empty SKU,
 * product id 0, no upgrade and a null trial state.
 */
package com.belroro.repositories.models

data class PurchaseParams(
    val innerSku: String = "",
    val productId: Long = 0,
    val upgradeToFullCost: Boolean = false,
    val flexibleTrialState: Boolean? = null,
)
