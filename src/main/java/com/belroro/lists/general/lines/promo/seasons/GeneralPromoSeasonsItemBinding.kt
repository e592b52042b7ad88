/*
 * Maps item view types to RecyclerView view type ints and to holders: each of the two singletons
 * pairs one GeneralPromoSeasonsViewType value with an int and inflates its own layout. The adapter
 * calls viewTypeOf for each position and later calls createHolder with that int, so both lookups
 * must agree. For example, COVER maps to 1, and createHolder(parent, 1) inflates the cover layout
 * into a GeneralPromoSeasonsCoverHolder.
 */
package com.belroro.lists.general.lines.promo.seasons

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belroro.databinding.LiGeneralPromoSeasonsCoverBinding
import com.belroro.databinding.LiGeneralPromoSeasonsItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.ItemBindingData
import com.belroro.repositories.models.GeneralPromoSeasonsItem
import com.belroro.repositories.models.GeneralPromoSeasonsViewType
import com.belroro.repositories.models.LineItemData

sealed class GeneralPromoSeasonsItemBinding :
    ItemBindingData<GeneralPromoSeasonsItem, GeneralPromoSeasonsViewType> {

    /**
     * Must differ between the subclasses, because createHolder takes the first branch whose int
     * matches.
     */
    abstract val viewType: Int

    abstract fun isViewType(value: GeneralPromoSeasonsViewType): Boolean

    abstract fun create(parent: ViewGroup): AbstractHolder<out LineItemData>

    object PromoSeasonsItemHolder : GeneralPromoSeasonsItemBinding() {
        override val viewType = 0

        override fun isViewType(value: GeneralPromoSeasonsViewType): Boolean =
            value == GeneralPromoSeasonsViewType.ITEM

        override fun create(parent: ViewGroup): AbstractHolder<out LineItemData> {
            // Inflated without attaching to parent, because RecyclerView attaches the row itself.
            val binding = LiGeneralPromoSeasonsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GeneralPromoSeasonsItemHolder(binding)
        }
    }

    object PromoSeasonsCoverHolder : GeneralPromoSeasonsItemBinding() {
        override val viewType = 1

        override fun isViewType(value: GeneralPromoSeasonsViewType): Boolean =
            value == GeneralPromoSeasonsViewType.COVER

        override fun create(parent: ViewGroup): AbstractHolder<out LineItemData> {
            val binding = LiGeneralPromoSeasonsCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GeneralPromoSeasonsCoverHolder(binding)
        }
    }

    companion object {
        /**
         * A new subclass needs its own branch here and in createHolder; any value with no branch
         * throws IllegalArgumentException.
         */
        fun viewTypeOf(model: GeneralPromoSeasonsViewType): Int {
            return when {
                PromoSeasonsItemHolder.isViewType(model) -> PromoSeasonsItemHolder.viewType
                PromoSeasonsCoverHolder.isViewType(model) -> PromoSeasonsCoverHolder.viewType
                else -> throw IllegalArgumentException("Unknown view type")
            }
        }

        /**
         * Unknown ints throw, so this must only receive values that viewTypeOf produced.
         */
        fun createHolder(parent: ViewGroup, viewType: Int): AbstractHolder<out LineItemData> {
            return when (viewType) {
                PromoSeasonsItemHolder.viewType -> PromoSeasonsItemHolder.create(parent)
                PromoSeasonsCoverHolder.viewType -> PromoSeasonsCoverHolder.create(parent)
                else -> throw IllegalArgumentException("Unknown view type")
            }
        }
    }
}
