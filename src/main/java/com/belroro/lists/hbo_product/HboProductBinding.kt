/*
 * Lists the seven row kinds of the HBO purchase list, each with its own integer view type.
 */
package com.belroro.lists.hbo_product

import com.belroro.lists.ItemBindingData
import com.belroro.repositories.models.HboProductItem

/**
 * HboPurchaseAdapter returns these VIEW_TYPE values from getItemViewType and matches the same
 * values in createItemHolder, so each value must stay unique and both places must change together.
 */
sealed class HboProductBinding : ItemBindingData<HboProductItem, HboProductItem> {

  object HboOptionDefault : HboProductBinding() {
    const val VIEW_TYPE = 0

  }

  object HboOptionGranted : HboProductBinding() {

    const val VIEW_TYPE = 1

  }

  object HboOptionSubscription : HboProductBinding() {
    const val VIEW_TYPE = 2

  }

  object HboProductDefault : HboProductBinding() {
    const val VIEW_TYPE = 3

  }

  object HboProductGroup : HboProductBinding() {
    const val VIEW_TYPE = 4

  }

  object HboProductGranted : HboProductBinding() {
    const val VIEW_TYPE = 5

  }

  object HboProductPrice : HboProductBinding() {
    const val VIEW_TYPE = 6

  }
}
