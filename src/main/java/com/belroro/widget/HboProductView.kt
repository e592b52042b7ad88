/*
 * Shows a list of purchasable products in an inflated layout. The list direction and background
 * depend on device type, orientation and two XML attributes, all read once when the view is built.
 * setProductData sorts the products, marks each one available or not from its neighbour's purchase
 * state, hides the loading skeleton and passes copies to the adapter. The adapter reports taps to
 * onItemClick, which forwards them to the listener set with setOnPurchaseClickListener.
 */
package com.belroro.widget

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.belroro.R
import com.belroro.databinding.VHboProductItemBinding
import com.belroro.extensions.setVisible
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.hbo_product.HboPurchaseAdapter
import com.belroro.repositories.models.HboProductItem
import com.belroro.repositories.models.VideoType
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.MaxCountLayoutManager
import com.belroro.utils.ResourceReader
import com.belroro.widget.compose.widget.utils.findActivity

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

import javax.inject.Inject

class HboProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), OnItemClickListener<HboProductItem> {
    @Inject
    lateinit var resReader: ResourceReader

    /**
     * Both flags are read once, before init runs, so a later rotation has no effect on this
     * instance.
     */
    private val isPhone = DeviceHelper.getDeviceType(context) == DeviceType.PHONE
    private val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    private val purchaseAdapter: HboPurchaseAdapter
    private val spanCount: Int
    private val binding: VHboProductItemBinding
    private var purchaseListener: OnMultiProductPurchaseActionListener? = null

    /**
     * A view that is detached and then attached again stops forwarding clicks until
     * setOnPurchaseClickListener is called again.
     */
    override fun onDetachedFromWindow() {
        purchaseListener = null
        super.onDetachedFromWindow()
    }

    init {
        binding = VHboProductItemBinding.inflate(LayoutInflater.from(context), this, true)
        // requireNotNull throws unless the context leads to an activity, so this view can only be
        // built under an activity context.
        resReader = EntryPointAccessors.fromActivity(requireNotNull(context.findActivity()), Injector::class.java)
            .resourceReader()

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.HboProductView)

        val singleItem: Boolean
        val mobile: Boolean
        try {
            singleItem = typedArray.getBoolean(R.styleable.HboProductView_singleItem, false)
            mobile = typedArray.getBoolean(R.styleable.HboProductView_mobile, false)
            purchaseAdapter = HboPurchaseAdapter(this, singleItem, mobile)
        } finally {
            typedArray.recycle()
        }

        // Example: a tablet in portrait with singleItem false gets 1, and the same tablet in
        // landscape gets 0. Phones always get 1. setProductData passes this value as the
        // LinearLayoutManager orientation, where 0 is horizontal and 1 is vertical.
        spanCount = if (!isPhone && (singleItem || !isPortrait))
            0
        else
            1

        with (binding.productList) {
            layoutManager = MaxCountLayoutManager(context, spanCount, 0f)
            adapter = purchaseAdapter
        }

        binding.run {
            if (isPhone) {
                root.setPadding(
                    resources.getDimensionPixelSize(R.dimen.padding_normal),
                    resources.getDimensionPixelSize(R.dimen.padding_mini_x),
                    resources.getDimensionPixelSize(R.dimen.padding_normal),
                    resources.getDimensionPixelSize(R.dimen.padding_normal)
                )
                if (!mobile) root.background = ContextCompat.getDrawable(context, R.drawable.btn_grey_bg)
            }
        }
    }

    fun setOnPurchaseClickListener(listener: OnMultiProductPurchaseActionListener?) {
        purchaseListener = listener
    }

    fun setProductData(products: List<HboProductItem>) {
        // An empty list returns before the skeleton is hidden, so the placeholder stays visible
        // and the adapter keeps its earlier items.
        if (products.isEmpty()) return

        // Counts SEASON or SERIES items. Only when every item matches, for example 3 of 3, is the
        // layout manager set in init replaced.
        val isGroup = products.map { it.videoType == VideoType.SEASON || it.videoType == VideoType.SERIES }.count { it }

        if (isGroup == products.size) {
            val slm = if (isPhone || !isPortrait)
                LinearLayoutManager(context, spanCount, false)
            else
                MaxCountLayoutManager(context, spanCount, 0.1f)
            binding.productList.layoutManager = slm
        }

        binding.skeleton.root.setVisible(false)

        val sortedData = products.sortedBy { it.licenseType }
        val dataList = sortedData.mapIndexed { index, productItem ->
            val isAvailable = if (index == 0)
                // Example on a phone, with purchase flags [false, true, true] after sorting: item
                // 0 is available, item 1 is not because item 0 is unpurchased, and item 2 is. On
                // other devices item 0 is never available.
                if (isPhone) !sortedData[index].isPurchased else false
            else
                if (sortedData[index].isPurchased) sortedData[index - 1].isPurchased else false
            productItem.copy(isAvailable = isAvailable)
        }

        purchaseAdapter.submitList(dataList)
    }

    override fun onItemClick(position: Int, viewId: Int, model: HboProductItem) {
        // Position and view id are ignored. Only the product and its group flag reach the
        // listener, and nothing happens when no listener is set.
        purchaseListener?.onProductPurchaseAction(model.product, model.isGroupItem)
    }

    override fun onItemLongClick(position: Int, viewId: Int, data: HboProductItem) {}

    companion object

    /**
     * The activity component's accessor for the field above.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Injector {
        fun resourceReader(): ResourceReader
    }
}
