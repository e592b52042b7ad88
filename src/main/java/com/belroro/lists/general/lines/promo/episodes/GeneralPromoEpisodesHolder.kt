/*
 * Shows a Line as a promo episodes row: each bind builds a new GeneralPromoEpisodesItemAdapter
 * with this holder as click listener, submits model.items, and draws the line's badge, with time,
 * in an optional Compose view. Item clicks are forwarded to clickListener, which recycle clears,
 * so the owner must set it again after reuse; long clicks are dropped.
 */
package com.belroro.lists.general.lines.promo.episodes

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belroro.databinding.LiGeneralPromoEpisodesBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralLines.Line
import com.belroro.repositories.models.LineItemData
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.widget.compose.theme.AppTheme
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle

class GeneralPromoEpisodesHolder(
    private val binding: LiGeneralPromoEpisodesBinding
) : AbstractHolder<Line>(binding.root), OnItemClickListener<LineItemData> {

    var clickListener: OnItemClickListener<LineItemData>? = null

    /**
     * Reads the device type from this view's context once, when the holder is created.
     */
    init {
        binding.root.resources.configuration.orientation.let { orientation ->
            when (DeviceHelper.getDeviceType(binding.root.context)) {
                DeviceType.PHONE -> 1.05f
                else -> 0.6f
            }
        }
    }

    override fun bind(model: Line) {
        val adapter = GeneralPromoEpisodesItemAdapter(
            GeneralPromoEpisodesItemAdapter.itemComparator,
            this
        )
        binding.setLine(model)
        binding.recyclerView.adapter = adapter
        binding.setViewHolder(this)
        adapter.submitList(model.items)

        // composeView is nullable in this binding, so a layout without it just shows no badge;
        // setContent on each bind replaces the previous badge composition.
        binding.composeView?.apply {
            // Kept while the row sits in its RecyclerView pool and disposed once released from the
            // pool, or on detach when outside one.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent {
                AppTheme {
                    // With no badge the Compose view still gets content, but that content is
                    // empty.
                    if (model.content.hasBadge()) {
                        Badge(
                            model = model.content.badge,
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

    override fun onItemClick(position: Int, spanCount: Int, model: LineItemData) {
        clickListener?.onItemClick(position, spanCount, model)
    }

    override fun onItemLongClick(position: Int, spanCount: Int, item: LineItemData) {
        // Long clicks are not handled.
    }
}
