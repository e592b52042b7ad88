package com.belroro.lists.subscription

import com.belroro.databinding.LiMultiSubscriptionTariffItemBinding
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.lists.AbstractHolder

/**
 * One tariff card of li_multi_subscription_tariff_item; the binding's click listener hands taps to
 * [onClick], which reports the bound tariff to the holder's listener.
 */
class MultiSubscriptionHolder(val binding: LiMultiSubscriptionTariffItemBinding) :
    AbstractHolder<SubsMultiTariffEntity>(binding.root) {
    override fun bind(model: SubsMultiTariffEntity) {
        // The tariff is kept for onClick, and its monthly price shown as MultiSubscriptionAdapter does.
        item = model
        binding.priceTextView.text = model.pricePerMonth
    }
}
