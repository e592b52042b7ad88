/*
 * Shows a product's tariffs as a horizontal, paging list and reports the chosen tariff to a
 * listener. setProductData sorts the tariffs by itemOrder, gives them to the adapter, picks a
 * starting position and notifies the listener. Clicks come back through onItemClick, which writes
 * selectedPosition, the same live data object the adapter holds. In portrait, with more than two
 * tariffs, a snap indicator follows the selection. The position is kept in SavedState. A listener
 * set after setProductData misses the starting tariff, and a restored position is used only if it
 * arrives before setProductData.
 */
package com.belroro.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.view.View
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R
import com.belroro.databinding.VMultiSubscriptionBinding
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.extensions.visible
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.subscription.MultiSubscriptionAdapter
import com.belroro.repositories.models.Product
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.widget.compose.widget.utils.findActivity
import com.belroro.widget.indicator.snap.MultiSnapIndicator
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import java.lang.ref.WeakReference
import javax.inject.Inject

class MultiSubscriptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), OnItemClickListener<SubsMultiTariffEntity> {

    @Inject
    lateinit var resReader: ResourceReader

    @Inject
    lateinit var currentActivityHelper: CurrentActivityHelper

    private val binding: VMultiSubscriptionBinding
    private var product: Product? = null
    /**
     * -1 means nothing is chosen yet, which tells setProductData to derive a default. The adapter
     * gets this same object.
     */
    private val selectedPosition = MutableSafeLiveData(-1)
    private val adapter: MultiSubscriptionAdapter

    /**
     * Held weakly so the view does not keep the listener alive. It is cleared on detach.
     */
    private var selectListener: WeakReference<OnSelectItemClickListener>? = null

    /**
     * Above this many tariffs, and only in portrait, the scroll indicator is shown and moved.
     */
    private val maxVisibleItems = 2
    private val isPhone = DeviceHelper.getDeviceType(context) == DeviceType.PHONE
    /**
     * Read once at construction and not updated later.
     */
    private val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    override fun onItemLongClick(position: Int, id: Int, model: SubsMultiTariffEntity) {
        //noop
    }

    override fun onItemClick(position: Int, id: Int, model: SubsMultiTariffEntity) {
        val tariffs = product?.tariffs

        // Needs setProductData to have stored a product first, or the !! throws. The old position
        // is read before it is overwritten, so the indicator can move from it to the clicked one.
        if (tariffs?.size!! > maxVisibleItems && isPortrait) {
            val from = selectedPosition.value
            binding.vMultiSubscriptionScrollIndicator.moveSelection(from, position)
        }

        selectedPosition.value = position

        // Matched by id rather than index, because position indexes the sorted list while
        // product.tariffs keeps its original order.
        val tariff = tariffs?.find { it.id == model.id }
        if (tariff != null) {
            selectListener?.get()?.onTariffSelected(tariff)
        }
    }

    init {
        LayoutInflater.from(context).also {
            // Inflated with attachToRoot false, then added and bound by hand.
            val view = it.inflate(R.layout.v_multi_subscription, this, false)
            addView(view)
            binding = VMultiSubscriptionBinding.bind(view)
        }

        EntryPointAccessors.fromActivity(requireNotNull(context.findActivity()), Injector::class.java).let {
            resReader = it.resourceReader()
            currentActivityHelper = it.currentActivityHelper()
        }
        // Must come after the entry point block, because the adapter takes currentActivityHelper.
        adapter = MultiSubscriptionAdapter(this, selectedPosition, currentActivityHelper)

        binding.vMultiSubscriptionItemsList.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@MultiSubscriptionView.adapter
            // The paging touch slop makes a drag travel farther before the list starts scrolling.
            setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
        }

        // Lets onSaveInstanceState and onRestoreInstanceState carry the position; Android saves
        // view state only for views that have an id.
        isSaveEnabled = true
    }

    override fun onDetachedFromWindow() {
        selectListener = null
        // After reattaching, the listener has to be set again.
        binding.vMultiSubscriptionScrollIndicator.attachedRecycler = null
        super.onDetachedFromWindow()
    }

    fun setProductData(product: Product) {
        // если нет нескольких тарифов, то зачем
        if (product.tariffs.size < 2) {
            // With zero or one tariff, the product is not stored, the adapter is not filled and no
            // listener is called.
            return
        }

        this.product = product
        val tariffs = product.tariffs
            .sortedBy { tariff ->
                tariff.itemOrder
            }
        val items = tariffs
            .map { tariff ->
                SubsMultiTariffEntity.fromTariff(tariff, resReader)
            }

        adapter.setItems(items)

        val pos = selectedPosition.value
        // set selected item according to saved state
        val currentPosition = when {
            pos > -1 -> pos
            else -> {
                // check from repo
                val storedIndex = tariffs.indexOfFirst {
                    it.isSelected
                }

                // check month price
                storedIndex.takeIf {
                    it > -1
                } ?: tariffs.indexOfFirst {
                    it.hasMonthPrice()
                }.takeIf {
                    it > -1
                } ?: 0 // select first by default
            }
        }

        val tariff = tariffs[currentPosition]
        selectedPosition.postValue(currentPosition)

        // bubble current saved tariff for external use
        selectListener?.get()?.onTariffSelected(tariff)

        if (!isPhone) {
            // On non-phones the list width becomes WRAP_CONTENT, so the list takes the size of its
            // items.
            val w = binding.vMultiSubscriptionItemsList.layoutParams as ConstraintLayout.LayoutParams
            w.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            binding.vMultiSubscriptionItemsList.layoutParams = w
        }

        binding.vMultiSubscriptionItemsList.requestLayout()

        if (items.size > maxVisibleItems && isPortrait) {
            binding.vMultiSubscriptionScrollIndicator.run {
                visible(true)
                setRecycler(binding.vMultiSubscriptionItemsList)
                // Waits for the indicator to be laid out, so its sizes exist before it moves from
                // 0 to currentPosition, for example from 0 to 2.
                doOnLayout {
                    (it as MultiSnapIndicator).moveSelection(0, currentPosition)
                }
            }
        }
    }

    fun setSelectListener(listener: OnSelectItemClickListener?) {
        // A null listener still yields a WeakReference whose get() returns null, so no callback
        // runs.
        selectListener = WeakReference(listener)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State of any other type goes to super unchanged.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            selectedPosition.value = state.position
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        return SavedState(superState).apply {
            // Saves -1 when nothing has been chosen, so restoring it triggers the default choice
            // again.
            this.position = selectedPosition.value
        }
    }

    companion object {}

    /**
     * The activity component's accessors for the fields above.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Injector {
        fun resourceReader(): ResourceReader
        fun currentActivityHelper(): CurrentActivityHelper
    }

    /** The view's own state on top of its parent's: the position. */
    class SavedState : View.BaseSavedState {
        var position: Int = 0

        constructor(superState: Parcelable?) : super(superState)

        private constructor(source: android.os.Parcel) : super(source) {
            // Reads in the same order writeToParcel writes: the parent's state first, then the
            // position.
            position = source.readInt()
        }

        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(position)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: android.os.Parcel): SavedState = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
