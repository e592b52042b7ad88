/*
 * Shows HboProductItem rows in one of seven layouts, picked from the showProducts flag and each
 * item's purchase, license, video and group state. getItemViewType picks the view type and
 * createItemHolder inflates the matching holder. createItemHolder also stores the parent and
 * context that onBindViewHolder and isTablet read later. On tablets with useFixedWidth and at most
 * three items, each row's width is set to an equal share of the parent's inner width.
 * ITEM_COMPARATOR drives the list diffing.
 */
package com.belroro.lists.hbo_product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiHboOptionDefaultBinding
import com.belroro.databinding.LiHboOptionGrantedBinding
import com.belroro.databinding.LiHboOptionSubscriptionBinding
import com.belroro.databinding.LiHboProductDefaultBinding
import com.belroro.databinding.LiHboProductGrantedBinding
import com.belroro.databinding.LiHboProductGroupBinding
import com.belroro.databinding.LiHboProductPriceBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.repositories.models.HboProductItem
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.widget.HboProductView

class HboPurchaseAdapter(
    onItemClickListener: HboProductView,
    private val useFixedWidth: Boolean,
    private val showProducts: Boolean
) :
    AbstractRecyclerAdapter<HboProductItem, AbstractHolder<HboProductItem>>(
        ITEM_COMPARATOR,
        onItemClickListener = onItemClickListener
    ) {

    /**
     * Both are set in createItemHolder and replaced on every call, so they hold the most recent
     * parent; reading them before any holder exists would throw.
     */
    private lateinit var context: Context
    private lateinit var parentView: ViewGroup

    /**
     * Worked out once, at the first bind that passes useFixedWidth, so context must already be set
     * by then and later configuration changes are not re-read.
     */
    private val isTablet by lazy { DeviceHelper.getDeviceType(context) == DeviceType.TABLET }

    override fun onBindViewHolder(
        holder: AbstractHolder<HboProductItem>,
        position: Int
    ) {
        // Example: three items, parent measuredWidth 1000 with 20 padding on each side gives (1000
        // - 40) / 3 = 320 pixels per row.
        if (useFixedWidth && isTablet && differ.newSize <= 3) {
            parentView.apply {
                // measuredWidth can be trusted only when the parent has been laid out and no new
                // layout is pending; otherwise the width is worked out after the next layout.
                if (isLaidOut && !isLayoutRequested) {
                    val itemWidth = (this.measuredWidth - (paddingLeft + paddingRight)) / differ.newSize
                    holder.itemView.layoutParams.width = itemWidth
                    holder.itemView.requestLayout()
                } else {
                    // Parent not measured yet: size the item once layout has happened
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                        override fun onLayoutChange(
                            v: View,
                            left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // The listener removes itself so it runs once; every deferred bind
                            // adds its own listener, and the divisor is read when the layout
                            // happens, not at bind time.
                            v.removeOnLayoutChangeListener(this)
                            val itemWidth = (v.measuredWidth - (v.paddingLeft + v.paddingRight)) / differ.newSize
                            holder.itemView.layoutParams.width = itemWidth
                            holder.itemView.requestLayout()
                        }
                    })
                }
            }
        }
        // The width is set before the base bind so the base bind runs on a holder that already has
        // its final width.
        super.onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        // The base result is ignored; the type comes only from the branches below.
        super.getItemViewType(position)
        val item = differ.currentList[position]
        // Branches are checked in order and the first match wins.
        return when {
            // Example: an unpurchased SERIES item that is also a group item gets the
            // product-default row, because this branch comes before the group check.
            showProducts && ((item.videoType == VideoType.SERIES || item.licenseType == LicenseType.SUBSCRIPTION) && !item.isPurchased) ->
                HboProductBinding.HboProductDefault.VIEW_TYPE
            // A group item gets the group row even when it is purchased, because this branch comes
            // before the granted check.
            showProducts && item.isGroupItem -> HboProductBinding.HboProductGroup.VIEW_TYPE
            showProducts && item.isPurchased -> HboProductBinding.HboProductGranted.VIEW_TYPE
            showProducts && !item.isPurchased -> HboProductBinding.HboProductPrice.VIEW_TYPE
            showProducts && item.isPurchased && !item.isGroupItem ->
                throw IllegalArgumentException("Unknown view type")

            // In option mode, an unpurchased non-subscription item gets the default row, any
            // purchased item gets the granted row, and an unpurchased subscription gets the
            // subscription row.
            !showProducts && item.licenseType != LicenseType.SUBSCRIPTION && !item.isPurchased ->
                HboProductBinding.HboOptionDefault.VIEW_TYPE

            !showProducts && item.isPurchased ->
                HboProductBinding.HboOptionGranted.VIEW_TYPE

            !showProducts && item.licenseType == LicenseType.SUBSCRIPTION && !item.isPurchased ->
                HboProductBinding.HboOptionSubscription.VIEW_TYPE

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<HboProductItem> {
        // The context and parent are stored here for the width sizing in onBindViewHolder and for
        // the lazy isTablet check.
        context = parent.context
        parentView = parent
        // Each view type inflates its own binding without attaching it to the parent, so
        // RecyclerView attaches the view itself; an unknown value throws.
        return when (viewType) {
            HboProductBinding.HboOptionDefault.VIEW_TYPE ->
                HboOptionDefaultHolder(
                    LiHboOptionDefaultBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            HboProductBinding.HboOptionGranted.VIEW_TYPE ->
                HboOptionGrantedHolder(
                    LiHboOptionGrantedBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            HboProductBinding.HboOptionSubscription.VIEW_TYPE ->
                HboOptionSubscriptionHolder(
                    LiHboOptionSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            HboProductBinding.HboProductDefault.VIEW_TYPE ->
                HboProductDefaultHolder(
                    LiHboProductDefaultBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            HboProductBinding.HboProductGroup.VIEW_TYPE ->
                HboProductGroupHolder(
                    LiHboProductGroupBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            HboProductBinding.HboProductGranted.VIEW_TYPE ->
                HboProductGrantedHolder(
                    LiHboProductGrantedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            HboProductBinding.HboProductPrice.VIEW_TYPE ->
                HboProductPriceHolder(
                    LiHboProductPriceBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    companion object {
        /**
         * Items count as the same only if they are the same instance, so an equal but newly built
         * item is treated as a replacement rather than a change; contents are compared with
         * equals.
         */
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<HboProductItem>() {
            override fun areItemsTheSame(
                oldItem: HboProductItem,
                newItem: HboProductItem
            ): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(
                oldItem: HboProductItem,
                newItem: HboProductItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
