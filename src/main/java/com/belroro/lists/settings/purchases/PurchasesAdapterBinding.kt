/*
 * Six sealed singletons whose viewType constants 0 to 5 are the codes a PurchaseEntity's type must
 * carry for PurchasesAdapter to choose a row layout.
 */
package com.belroro.lists.settings.purchases

import com.belroro.entity.PurchaseEntity
import com.belroro.lists.ItemBindingData

sealed class PurchasesAdapterBinding : ItemBindingData<PurchaseEntity, PurchaseEntity> {

  companion object {}

  object ActiveSubscriptions : PurchasesAdapterBinding() {
    /**
     * Keep these six values distinct, because the adapter's when branches match the first equal
     * code.
     */
    const val viewType = 0
  }

  object ActiveRent : PurchasesAdapterBinding() {
    const val viewType = 1
  }

  object ActiveForever : PurchasesAdapterBinding() {
    const val viewType = 2
  }

  object Subscriptions : PurchasesAdapterBinding() {
    const val viewType = 3
  }

  object Rent : PurchasesAdapterBinding() {
    const val viewType = 4
  }

  object Forever : PurchasesAdapterBinding() {
    const val viewType = 5
  }
}
