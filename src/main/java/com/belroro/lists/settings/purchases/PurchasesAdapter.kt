/*
 * Shows a list of PurchaseEntity rows, each in one of six layouts picked by the entity's type
 * field. getItemViewType checks that type against the PurchasesAdapterBinding constants, and the
 * base adapter passes the result to createItemHolder, which inflates the matching binding and
 * holder. List updates are diffed through ITEM_COMPARATOR, and row clicks go to the
 * SettingsPurchasesViewModel given to the base adapter.
 */
package com.belroro.lists.settings.purchases

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiSettingsPurchaseActiveForeverBinding
import com.belroro.databinding.LiSettingsPurchaseActiveRentBinding
import com.belroro.databinding.LiSettingsPurchaseActiveSubscriptionBinding
import com.belroro.databinding.LiSettingsPurchaseForeverBinding
import com.belroro.databinding.LiSettingsPurchaseRentBinding
import com.belroro.databinding.LiSettingsPurchaseSubscriptionBinding
import com.belroro.entity.PurchaseEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.settings.purchases.PurchasesAdapterBinding.ActiveForever
import com.belroro.lists.settings.purchases.PurchasesAdapterBinding.ActiveRent
import com.belroro.lists.settings.purchases.PurchasesAdapterBinding.ActiveSubscriptions
import com.belroro.lists.settings.purchases.PurchasesAdapterBinding.Forever
import com.belroro.lists.settings.purchases.PurchasesAdapterBinding.Rent
import com.belroro.lists.settings.purchases.PurchasesAdapterBinding.Subscriptions
import com.belroro.mvvm.settings.purchases.SettingsPurchasesViewModel

class PurchasesAdapter(
  onItemClickListener: SettingsPurchasesViewModel
) : AbstractRecyclerAdapter<PurchaseEntity, AbstractHolder<out PurchaseEntity>>(
  diffCallback = ITEM_COMPARATOR,
  onItemClickListener = onItemClickListener
) {

  companion object {

    /**
     * Rows match by id, but contents count as unchanged only when both are the same instance, so a
     * new entity with equal fields is still rebound.
     */
    val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<PurchaseEntity>() {
      override fun areItemsTheSame(oldItem: PurchaseEntity, newItem: PurchaseEntity): Boolean =
        oldItem.id == newItem.id

      override fun areContentsTheSame(oldItem: PurchaseEntity, newItem: PurchaseEntity): Boolean =
        oldItem === newItem
    }
  }

  /**
   * Returns the entity's id as the stable row id, so ids must be unique across the list for the
   * matching rules above to hold.
   */
  override fun getItemId(position: Int): Long {
    return this.differ.newList[position].id
  }

  override fun getItemViewType(position: Int): Int {
    super.getItemViewType(position)

    // Passes the entity's type through unchanged when it is one of the six codes 0 to 5; for
    // example type 4 gives Rent.viewType, while 6 throws here before any holder is built.
    return when (val itemViewType = this.differ.newList[position].type) {
      ActiveSubscriptions.viewType, ActiveForever.viewType, ActiveRent.viewType, Subscriptions.viewType, Rent.viewType, Forever.viewType -> itemViewType

      else -> {
        throw IllegalArgumentException("Unknown view type")
      }
    }
  }

  override fun createItemHolder(
    parent: ViewGroup,
    inflater: LayoutInflater,
    viewType: Int
  ): AbstractHolder<out PurchaseEntity> {

    // Each branch inflates its binding with attachToParent false, because RecyclerView attaches
    // the holder view itself; type 4 gives a PurchaseRentHolder over the rent layout.
    return when (viewType) {
      ActiveSubscriptions.viewType -> {
        PurchaseActiveSubscriptionHolder(
          binding = LiSettingsPurchaseActiveSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
      }

      ActiveRent.viewType -> {
        PurchaseActiveRentHolder(
          binding = LiSettingsPurchaseActiveRentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
      }

      ActiveForever.viewType -> {
        PurchaseActiveForeverHolder(
          binding = LiSettingsPurchaseActiveForeverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
      }

      Subscriptions.viewType -> {
        PurchaseSubscriptionHolder(
          binding = LiSettingsPurchaseSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
      }

      Rent.viewType -> {
        PurchaseRentHolder(
          binding = LiSettingsPurchaseRentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
      }

      Forever.viewType -> {
        PurchaseForeverHolder(
          binding = LiSettingsPurchaseForeverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
      }

      else -> {
        throw IllegalArgumentException("Unknown view type")
      }
    }
  }
}
