/*
 * Feeds a looping banner carousel, inflating promo or standard rows by banner type and wrapping
 * the submitted list so its ends repeat. Bound promo holders are remembered by position. This lets
 * playPromoAt either restart the video at a position and stop the shared indicator, or pause every
 * promo. Item diffs send favorite or progress payloads, so standard rows can update their
 * highlight without a full rebind.
 */
package com.belroro.lists.general.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.belroro.databinding.LiGeneralBannerPromoBinding
import com.belroro.databinding.LiGeneralBannerStandardBinding
import com.belroro.entity.GeneralBannerEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.widget.generalbanner.IndicatorCommands

import java.util.WeakHashMap

class GeneralBannerAdapter(
  onItemClickListener: OnItemClickListener<GeneralBannerEntity>,
  @JvmField val indicatorCommands: IndicatorCommands
) : AbstractRecyclerAdapter<GeneralBannerEntity, AbstractHolder<GeneralBannerEntity>>(
  ITEM_COMPARATOR,
  null,
  onItemClickListener
) {

  /**
   * Filled only in onBindViewHolder and keyed by adapter position; playPromoAt reads it.
   */
  @JvmField val promoHolders = WeakHashMap<Int, GeneralBannerHolderPromo>()

  /**
   * The holder is chosen by the view type that getItemViewType returns; any other value throws.
   */
  override fun createItemHolder(
    parent: ViewGroup,
    inflater: LayoutInflater,
    viewType: Int
  ): AbstractHolder<GeneralBannerEntity> = when (viewType) {
    GeneralBannerBinding.GeneralBannerPromoHolder.viewType -> GeneralBannerHolderPromo(
      LiGeneralBannerPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
    GeneralBannerBinding.GeneralBannerStandardHolder.viewType -> GeneralBannerHolderStandard(
      LiGeneralBannerStandardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    else -> throw IllegalArgumentException("Unknown view type")
  }

  /**
   * Ids come from the entity, so each wrapped copy at the ends has the same id as the item it
   * duplicates.
   */
  override fun getItemId(index: Int): Long {
    return differ.currentList[index].id
  }

  override fun getItemViewType(position: Int): Int {
    super.getItemViewType(position)
    val item = differ.currentList[position]
    return GeneralBannerBinding.viewTypeOf(item)
  }

  // Wraps the list with its last item in front and its first item at the end so the carousel can loop.
  override fun submitList(newItems: List<GeneralBannerEntity>) {
    // For [A, B, C] the adapter holds [C, A, B, C, A]; an empty list stays empty, and [A] becomes
    // [A, A, A].
    super.submitList(listOfNotNull(newItems.lastOrNull()) + newItems + listOfNotNull(newItems.firstOrNull()))
  }

  fun playPromoAt(position: Int) {
    val holder = promoHolders[position]
    if (holder == null) {
      // No promo at this position: pause every promo player and show its preview.
      promoHolders.forEach { entry ->
        entry.value.run {
          player?.playWhenReady = false
          binding.title.visibility = View.GONE
          binding.player.visibility = View.VISIBLE
          binding.badge.visibility = View.VISIBLE
        }
      }
      return
    }
    // Restarts the found promo's player from zero, then stops the indicator.
    holder.player?.apply {
      prepare()
      seekTo(0L)
      playWhenReady = true
    }
    indicatorCommands.stop()
  }

  companion object {
    @JvmField
    val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<GeneralBannerEntity>() {
      override fun areItemsTheSame(
        oldItem: GeneralBannerEntity,
        newItem: GeneralBannerEntity
      ) = oldItem.id == newItem.id

      override fun areContentsTheSame(
        oldItem: GeneralBannerEntity,
        newItem: GeneralBannerEntity
      ) = oldItem.equals(newItem)

      override fun getChangePayload(
        oldItem: GeneralBannerEntity,
        newItem: GeneralBannerEntity
      ): Any? {
        // A favorite change wins over a progress change; null makes DiffUtil rebind fully through
        // the empty-payload branch below.
        return if (oldItem.isFavorite != newItem.isFavorite) {
          Payload.FavoriteChanged(newItem.isFavorite)
        } else if (oldItem.inProgress != newItem.inProgress) {
          Payload.ProgressChanged
        } else {
          null
        }
      }
    }
  }

  override fun onBindViewHolder(
    holder: AbstractHolder<GeneralBannerEntity>,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // This runs before the payload check, so partial rebinds also refresh the position map and
    // hand over the indicator.
    if (holder is GeneralBannerHolderPromo) {
      promoHolders[position] = holder
      holder.indicatorCommands = indicatorCommands
    }
    // Only FavoriteChanged reaches standard holders; ProgressChanged, and any payload for promo
    // holders, is ignored here.
    if (payloads.isNotEmpty()) {
      payloads.filterIsInstance<Payload.FavoriteChanged>().firstOrNull()
        ?.takeIf { holder is GeneralBannerHolderStandard }
        ?.let { (holder as GeneralBannerHolderStandard).updateHighlight(it.favorite) }
    } else {
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  sealed class Payload {
    class FavoriteChanged(val favorite: Boolean) : Payload()
    object ProgressChanged : Payload()
  }
}
