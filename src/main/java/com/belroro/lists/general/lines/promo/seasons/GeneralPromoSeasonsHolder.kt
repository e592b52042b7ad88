/*
 * Binds one promo seasons line: the line goes to the data-bound layout, its items fill a nested
 * list through a fresh GeneralPromoSeasonsItemAdapter, and a large badge is composed when the
 * line's content has one. The holder is the nested adapter's click listener and forwards item
 * clicks to clickListener, which its owner sets and recycle clears.
 */
package com.belroro.lists.general.lines.promo.seasons

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belroro.databinding.LiGeneralPromoSeasonsBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LineItemData
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle

class GeneralPromoSeasonsHolder(
    val binding: LiGeneralPromoSeasonsBinding
) : AbstractHolder<GeneralLines.Line>(binding.root),
    OnItemClickListener<LineItemData> {

    /**
     * Receives the forwarded item clicks; while it is null, clicks are dropped.
     */
    var clickListener: OnItemClickListener<LineItemData>? = null

    override fun bind(line: GeneralLines.Line) {
        val adapter = GeneralPromoSeasonsItemAdapter(
            itemComparator = GeneralPromoSeasonsItemAdapter.ITEM_COMPARATOR,
            onItemClickListener = this
        )
        binding.setLine(line)
        // A new adapter is built on each bind, so the nested list never keeps items from the line
        // this holder showed before.
        binding.seasonsList.adapter = adapter
        binding.setItemClickListener(this)
        adapter.submitList(line.items)
        binding.setSelected(DeviceHelper.getDeviceType(binding.root.context) == DeviceType.PHONE)
        // composeView is nullable, so some configurations of this layout lack it, and no badge is
        // drawn there.
        binding.composeView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                Theme(false) {
                    if (line.content.hasBadge()) {
                        Badge(
                            model = line.content.badge,
                            style = BadgeStyle.Large,
                            withTime = true
                        )
                    }
                }
            }
        }
        binding.executePendingBindings()
    }

    override fun recycle() {
        clickListener = null
    }

    override fun onItemClick(position: Int, viewType: Int, data: LineItemData) {
        clickListener?.onItemClick(position, viewType, data)
    }

    override fun onItemLongClick(position: Int, viewType: Int, data: LineItemData) = Unit
}
