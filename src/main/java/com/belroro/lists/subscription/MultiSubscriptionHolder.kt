package com.belroro.lists.subscription

import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.lists.AbstractHolder

/**
 * Passes null as the item view to the base holder.
 */
class MultiSubscriptionHolder protected constructor(): AbstractHolder<SubsMultiTariffEntity>(null) {
    override fun bind(model: SubsMultiTariffEntity) {
        // Binding always throws, so this holder must never be bound.
        throw NullPointerException()
    }
}
