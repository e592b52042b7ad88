/*
 * Shows one tariff offer as a checkable item whose inflated layout is data-bound back to this
 * view, with the view as its own LifecycleOwner. showTariff sets the tariff LiveData, from which
 * duration and trial texts are derived by map, and also sets the selection flag and the discount
 * badge. setChecked stores the state, updates the layout's offered flag and notifies a weakly held
 * listener. A ResourceReader is taken from the application's Hilt singleton component at the start
 * of init, and attaching the view moves the private lifecycle to STARTED so the mapped texts reach
 * the layout.
 */
package com.belroro.widget.retention

import android.content.Context
import android.os.Parcelable
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.databinding.BindingMethods
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.belroro.R
import com.belroro.databinding.LiRetentionUserOfferTariffBinding
import com.belroro.extensions.inflate
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.TariffPrice
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.widget.OnCheckedChangeCallback
import com.belroro.widget.OnCheckedChangeListener
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.lang.ref.WeakReference
import javax.inject.Inject

@BindingMethods
class RetentionUserTariffView(
    context: Context
) : FrameLayout(context),
    Checkable,
    OnCheckedChangeCallback,
    LifecycleOwner {
    /**
     * Kept so setChecked and showTariff can write the layout's isOffered and isSelected variables
     * directly.
     */
    private val binding: LiRetentionUserOfferTariffBinding
    private val lifecycleRegistry = LifecycleRegistry(this)
    private var listenerRef: WeakReference<OnCheckedChangeListener>? = null
    private var checked: Boolean = false
    val tariff: MutableSafeLiveData<ProductTariff> = MutableSafeLiveData(ProductTariff.EMPTY)
    val discountBadgeText = MutableSafeLiveData("")
    val tariffHumanDuration: LiveData<String> = tariff.map {
        // Uses the first price left by filterNonZeroPrice, or TariffPrice.EMPTY when none is left,
        // and asks it for its month-duration text.
        val tariffDuration = it.filterNonZeroPrice().firstOrNull() ?: TariffPrice.EMPTY
        tariffDuration.getHumanMonthDuration(resReader)
    }
    val trialText: LiveData<String> = tariff.map {
        val trailDuration = it.trialPrice
        // Text appears only when the free trial is enabled and a trial price is set; for a
        // freeTrialDuration of 7 the plural form for 7 is chosen and 7 is passed as the format
        // argument, otherwise the text is empty.
        if (it.isFreeTrialEnabled && trailDuration != TariffPrice.EMPTY)
            resReader.getQuantityString(
                R.plurals.trialText,
                trailDuration.freeTrialDuration, trailDuration.freeTrialDuration
            ) else ""
    }
    fun showTariff(tariffToShow: ProductTariff, isSelected: Boolean) {
        tariff.value = tariffToShow
        // isSelected is set only here, independent of the checked state.
        binding.isSelected = isSelected
        // An empty noTrialDiscount writes nothing, so discountBadgeText keeps whatever an earlier
        // call left in it.
        tariffToShow.noTrialDiscount
            .takeIf { it.isNotEmpty() }
            ?.apply {
                // The discount string is the format argument of font_percent_string.
                val discountText = resReader.getString(R.string.font_percent_string, this)
                discountBadgeText.value = discountText
            }
    }

    /**
     * Assigned in init through the Injector entry point; both mapped texts and showTariff read it.
     */
    @Inject
    lateinit var resReader: ResourceReader

    init {
        // Assigned before inflating and binding so the mapped texts can use it as soon as the
        // layout observes them.
        resReader = EntryPointAccessors.fromApplication(context, Injector::class.java).resourceReader()
        this.inflate(R.layout.li_retention_user_offer_tariff).let { tariffView ->
            binding = LiRetentionUserOfferTariffBinding.bind(tariffView).also {
                it.tariff = this
                it.lifecycleOwner = this
            }
            addView(tariffView)
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // Mirrors the checked state into the layout on every call.
        binding.isOffered = checked
        // Called on every call, even when the value is unchanged.
        listenerRef?.get()?.onCheckedChanged(this, checked)
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        listenerRef = if (listener != null) {
            WeakReference(listener)
        } else {
            null
        }
    }

    // Restoring the view state moves the view's own lifecycle to RESUMED
    override fun onRestoreInstanceState(state: Parcelable?) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Saving the view state moves the view's own lifecycle to paused
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        return super.onSaveInstanceState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.apply {
            // Brings the registry to STARTED, when the binding's observers of tariff, the derived
            // texts and the badge become active.
            handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
    }

    override fun onDetachedFromWindow() {
        // DESTROYED makes LiveData drop the observers tied to this lifecycle.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDetachedFromWindow()
    }

    /**
     * The application component's accessor for the field above.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        /**
         * Returns the ResourceReader from the singleton component that init assigns to resReader.
         */
        fun resourceReader(): ResourceReader
    }
}
