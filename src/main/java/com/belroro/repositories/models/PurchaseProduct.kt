/*
 * Contract for purchasable items that exposes only a numeric id.
 */
package com.belroro.repositories.models

interface PurchaseProduct {
    val id: Long
}
