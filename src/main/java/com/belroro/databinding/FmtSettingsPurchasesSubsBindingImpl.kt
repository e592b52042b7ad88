/*
 * Binds a SettingsPurchasesSubViewModel to the subscription purchase screen. Six LiveData are
 * registered under local ids 0 to 5, and their changes set bits 0x1 to 0x20 in mDirtyFlags;
 * setViewModel adds 0x40 and invalidateAll sets 0x80. executeBindings takes and clears the flags
 * under the lock and re-reads the LiveData whose bits are set. It picks the renewal, info and
 * action strings from resources by the purchase's yearly and fromGooglePlay flags, then writes
 * them to the views. onClick and onRefresh act on the view model bound at that moment, and the
 * action click opens a URL through the view model's AppLauncher.
 */
package com.belroro.databinding

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belroro.entity.NetErrorEntity
import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.models.PeriodUnit
import com.belroro.generated.callback.Function0
import com.belroro.generated.callback.OnClickListener
import com.belroro.mvvm.settings.purchases.subscriptions.SettingsPurchasesSubViewModel
import com.belroro.utils.AppLauncher
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.widget.InternetProblemView
import com.belroro.widget.SettingsHeaderView
import com.belroro.widget.binding.BindingAdapters

class FmtSettingsPurchasesSubsBindingImpl : FmtSettingsPurchasesSubsBinding, Function0.Listener, OnClickListener.Listener {
    /**
     * Bits 0x1 to 0x20 follow local ids 0 to 5, 0x40 marks a new view model and 0x80 marks a full
     * invalidate. The constructor's invalidateAll replaces the initial -1 with 0x80.
     */
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val mboundView10: TextView
    @JvmField
    val mboundView11: TextView
    @JvmField
    val mboundView4: TextView
    @JvmField
    val mboundView5: TextView
    @JvmField
    val mboundView6: TextView
    @JvmField
    val mboundView7: TextView
    @JvmField
    val mboundView8: TextView
    @JvmField
    val mboundView9: TextView
    /**
     * Refresh callback with id 2, passed to setOnRefresh on refreshLayout and received in
     * onRefresh.
     */
    @JvmField
    val mCallback2: Function0
    /**
     * Click callback with id 3 on mboundView11, handled by branch 3 of onClick.
     */
    @JvmField
    val mCallback3: OnClickListener
    /**
     * Click callback with id 1 for the header back action, handled by branch 1 of onClick.
     */
    @JvmField
    val mCallback1: OnClickListener

    /**
     * mapBindings fills 14 slots from root; the one untagged id in sViewsWithIds lands at slot 13.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))
    /**
     * Slots 0, 3, 2, 1 and 12 are cast to the root, scroll, refresh, header and error view types
     * and passed to the superclass. A different view type in any of these slots throws
     * ClassCastException here.
     */
    private constructor(bindingComponent: DataBindingComponent?, root0: View, bindings: Array<Any?>) : super(bindingComponent, root0, bindings[0] as ConstraintLayout
        , bindings[3] as NestedScrollView, bindings[2] as SwipeRefreshLayout, bindings[1] as SettingsHeaderView
        , bindings[12] as InternetProblemView) {
        mboundView10 = bindings[10] as TextView
        mboundView10.setTag(null)
        mboundView11 = bindings[11] as TextView
        mboundView11.setTag(null)
        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as TextView
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as TextView
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as TextView
        mboundView7.setTag(null)
        mboundView8 = bindings[8] as TextView
        mboundView8.setTag(null)
        mboundView9 = bindings[9] as TextView
        mboundView9.setTag(null)
        rootLayout.setTag(null)
        scrollView.setTag(null)
        refreshLayout.setTag(null)
        headerView.setTag(null)
        errorView.setTag(null)
        // Keeps this binding on the root view under a resource-id key, so the binding can be
        // fetched from the root view.
        root0.setTag(2131362126, this)
        mCallback2 = Function0(this, 2)
        mCallback3 = OnClickListener(this, 3)
        mCallback1 = OnClickListener(this, 1)
        // The first pass has only 0x80 set, which binds all views and attaches the listeners.
        invalidateAll()
    }

    /**
     * Assigns rather than ORs, since 0x80 is part of every group mask and alone makes every branch
     * of executeBindings run.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * 0x40 is in every group mask, so a new view model re-reads all six LiveData and re-registers
     * their observers. Listeners attached on the 0x80 pass stay in place, because they read
     * mViewModel when fired.
     */
    override fun setViewModel(viewModel: SettingsPurchasesSubViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    /**
     * localFieldId is the id used with updateLiveDataRegistration. Ids 1 and 4 both register the
     * view model's loading LiveData, and unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var fieldChanged = false
        when (localFieldId) {
            0 -> {
                fieldChanged = onChangeViewModelTitle(`object` as MutableSafeLiveData<*>?, fieldId)
            }
            1 -> {
                fieldChanged = onChangeViewModelLoading(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                fieldChanged = onChangeViewModelPurchase(`object` as MutableSafeLiveData<*>?, fieldId)
            }
            3 -> {
                fieldChanged = onChangeViewModelError(`object` as MutableSafeLiveData<*>?, fieldId)
            }
            4 -> {
                fieldChanged = onChangeViewModelLoadingInverted(`object` as LiveData<*>?, fieldId)
            }
            5 -> {
                fieldChanged = onChangeViewModelPeriodText(`object` as MutableSafeLiveData<*>?, fieldId)
            }
        }
        return fieldChanged
    }

    /**
     * Only fieldId 0 marks the bit; any other id returns false. The other handlers here follow the
     * same rule, each with its own bit.
     */
    private fun onChangeViewModelTitle(ViewModelTitle: MutableSafeLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelLoading(ViewModelLoading: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelPurchase(ViewModelPurchase: MutableSafeLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelError(ViewModelError: MutableSafeLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * A second observer on the same loading LiveData as id 1, so one loading change sets 0x2 for
     * the refresh indicator and 0x10 for the scroll view's visibility.
     */
    private fun onChangeViewModelLoadingInverted(ViewModelLoadingInverted: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelPeriodText(ViewModelPeriodText: MutableSafeLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    /**
     * The flags are copied and zeroed inside the lock, so a change during the pass sets a new bit
     * for the next pass.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var viewModelTitleGetValue: String? = null
        var viewModelLoadingAsBoolean = false
        var viewModelRefreshListener: OnForceRefreshListener? = null
        var viewModelPurchaseProductName: String? = null
        var viewModelPurchaseDescription: String? = null
        var viewModelPurchasePriceFormatted: String? = null
        var viewModelPurchaseRenewalText: String? = null
        var viewModelPurchaseInfoText: String? = null
        var viewModelPurchaseActionText: String? = null
        var viewModelNotLoadingAsBoolean = false
        var viewModelPeriodTextGetValue: String? = null
        var viewModelErrorGetValue: NetErrorEntity? = null
        // Every group mask below includes 0xC0, so a new view model or a full invalidate
        // recomputes all groups. Example: if only periodText changed, the flags are 0x20, so only
        // the 0xE0 group runs and only mboundView6 gets new text.
        if (dirtyFlags and 0xFFL != 0L) {
            if (dirtyFlags and 0xC1L != 0L) {
                var viewModelTitle: MutableSafeLiveData<String>? = null
                if (viewModel != null) {
                    viewModelTitle = viewModel.title
                }
                updateLiveDataRegistration(0, viewModelTitle)
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.value
                }
            }
            if (dirtyFlags and 0xC2L != 0L) {
                var viewModelLoading: MutableSafeLiveData<Boolean>? = null
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading
                }
                updateLiveDataRegistration(1, viewModelLoading)
                viewModelLoadingAsBoolean = ViewDataBinding.safeUnbox(viewModelLoading?.value)
            }
            // forceRefreshListener is a plain property, read again only when the 0x40 or 0x80 bit
            // is set.
            if (dirtyFlags and 0xC0L != 0L && viewModel != null) {
                viewModelRefreshListener = viewModel.forceRefreshListener
            }
            val purchaseDirtyFlags = dirtyFlags and 0xC4L
            if (purchaseDirtyFlags != 0L) {
                var viewModelPurchase: MutableSafeLiveData<PurchaseEntity>? = null
                if (viewModel != null) {
                    viewModelPurchase = viewModel.purchase
                }
                updateLiveDataRegistration(2, viewModelPurchase)
                var viewModelPurchaseGetValue: PurchaseEntity? = null
                if (viewModelPurchase != null) {
                    viewModelPurchaseGetValue = viewModelPurchase.value
                }
                var viewModelPurchaseYearly = false
                var viewModelPurchaseGooglePlay = false
                if (viewModelPurchaseGetValue != null) {
                    // Yearly only if the first tariff price entry has periodDurationUnit YEARS. An
                    // empty price list yields null and counts as not yearly.
                    viewModelPurchaseYearly = viewModelPurchaseGetValue.tariff.price.firstOrNull()?.periodDurationUnit == PeriodUnit.YEARS
                    viewModelPurchaseProductName = viewModelPurchaseGetValue.title
                    viewModelPurchaseGooglePlay = viewModelPurchaseGetValue.fromGooglePlay
                    viewModelPurchaseDescription = viewModelPurchaseGetValue.description
                    viewModelPurchasePriceFormatted = viewModelPurchaseGetValue.price
                }
                if (purchaseDirtyFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelPurchaseYearly) 512L else 256L
                }
                if (dirtyFlags and 0xC4L != 0L) {
                    dirtyFlags = if (viewModelPurchaseGooglePlay) {
                        dirtyFlags or 0x800L or 8192L
                    } else {
                        dirtyFlags or 0x400L or 4096L
                    }
                }
                // These strings are resolved even with no purchase; both flags then stay false,
                // and the non-yearly and non-fromGooglePlay ids are used. Example: a
                // fromGooglePlay purchase whose first price is yearly takes the first id of each
                // of the three choices.
                viewModelPurchaseRenewalText = mboundView8.resources.getString(if (viewModelPurchaseYearly) 2131952559 else 2131952558)
                viewModelPurchaseInfoText = mboundView10.resources.getString(if (viewModelPurchaseGooglePlay) 2131952550 else 2131952551)
                val resources: Resources
                val actionTextId: Int
                // Both branches read mboundView11's resources; fromGooglePlay only changes the
                // string id.
                if (viewModelPurchaseGooglePlay) {
                    resources = mboundView11.resources
                    actionTextId = 2131952548
                } else {
                    resources = mboundView11.resources
                    actionTextId = 2131952549
                }
                viewModelPurchaseActionText = resources.getString(actionTextId)
            }
            if (dirtyFlags and 0xC8L != 0L) {
                var viewModelError: MutableSafeLiveData<NetErrorEntity>? = null
                if (viewModel != null) {
                    viewModelError = viewModel.error
                }
                updateLiveDataRegistration(3, viewModelError)
                if (viewModelError != null) {
                    viewModelErrorGetValue = viewModelError.value
                }
            }
            if (dirtyFlags and 0xD0L != 0L) {
                var viewModelLoadingInverted: MutableSafeLiveData<Boolean>? = null
                if (viewModel != null) {
                    viewModelLoadingInverted = viewModel.loading
                }
                updateLiveDataRegistration(4, viewModelLoadingInverted)
                // The inner safeUnbox maps a null loading value to false before the negation, so
                // the value is true when loading is false or null.
                viewModelNotLoadingAsBoolean = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelLoadingInverted?.value))
            }
            if (dirtyFlags and 0xE0L != 0L) {
                var viewModelPeriodText: MutableSafeLiveData<String>? = null
                if (viewModel != null) {
                    viewModelPeriodText = viewModel.periodText
                }
                updateLiveDataRegistration(5, viewModelPeriodText)
                if (viewModelPeriodText != null) {
                    viewModelPeriodTextGetValue = viewModelPeriodText.value
                }
            }
        }
        // batch finished
        if (dirtyFlags and 0xC4L != 0L) {
            // The six purchase views are written together in the 0xC4 group. With no purchase
            // value, the product name, description and price are set to null.
            BindingAdapters.setFormattedText(mboundView10, viewModelPurchaseInfoText, null)
            TextViewBindingAdapter.setText(mboundView11, viewModelPurchaseActionText)
            TextViewBindingAdapter.setText(mboundView4, viewModelPurchaseProductName)
            TextViewBindingAdapter.setText(mboundView7, viewModelPurchaseDescription)
            TextViewBindingAdapter.setText(mboundView8, viewModelPurchaseRenewalText)
            TextViewBindingAdapter.setText(mboundView9, viewModelPurchasePriceFormatted)
        }
        // Listeners are attached only on the full-invalidate pass.
        if (dirtyFlags and 0x80L != 0L) {
            mboundView11.setOnClickListener(mCallback3)
            @Suppress("UNCHECKED_CAST")
            BindingAdapters.setOnRefresh(refreshLayout, mCallback2 as () -> Unit)
            headerView.setOnBackClick(mCallback1)
        }
        if (dirtyFlags and 0xC1L != 0L) {
            TextViewBindingAdapter.setText(mboundView5, viewModelTitleGetValue)
        }
        if (dirtyFlags and 0xE0L != 0L) {
            TextViewBindingAdapter.setText(mboundView6, viewModelPeriodTextGetValue)
        }
        if (dirtyFlags and 0xD0L != 0L) {
            // The scroll view's visibility follows the negated loading value computed in the 0xD0
            // group.
            BindingAdapters.setVisible(scrollView, viewModelNotLoadingAsBoolean)
        }
        if (dirtyFlags and 0xC2L != 0L) {
            BindingAdapters.setRefreshing(refreshLayout, viewModelLoadingAsBoolean)
        }
        if (dirtyFlags and 0xC0L != 0L) {
            errorView.setOnRefresh(viewModelRefreshListener)
        }
        if (dirtyFlags and 0xC8L != 0L) {
            // A null value (no view model bound yet) leaves the style unchanged.
            if (viewModelErrorGetValue != null) errorView.setStyle(viewModelErrorGetValue)
        }
    }

    /**
     * Runs on pull-to-refresh through mCallback2; it does nothing when no view model is bound.
     */
    override fun onRefresh() {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.refresh()
        }
    }

    /**
     * Ids 1 and 3 are the click callbacks built in the constructor: id 1 closes through router,
     * and id 3 handles the mboundView11 action.
     */
    override fun onClick(sourceView: View, callbackId: Int) {
        when (callbackId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.router.close()
                }
            }
            3 -> {
                val viewModel4 = mViewModel
                if (viewModel4 != null) {
                    val isGooglePlay: Boolean = viewModel4.purchase.value!!.fromGooglePlay
                    val appLauncher: AppLauncher = viewModel4.appLauncher
                    // The fromGooglePlay path fills the {sku} placeholder of the store URL
                    // template with skuProductId, using a case-sensitive replace, and passes the
                    // result with a string resource id. The other path opens a fixed URL with a
                    // different id.
                    if (isGooglePlay) {
                        appLauncher.openUrl(2131952548,
                            "https://play.google.com/store/account/subscriptions?sku={sku}&package=com.belroro"
                                .replace("{sku}", viewModel4.skuProductId, false))
                    } else {
                        appLauncher.openUrl(2131952449, "https://www.media.example")
                    }
                }
            }
        }
    }

    /**
     * One view id with no binding tag, which mapBindings stores at slot 13.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(2131363276, 13)
        }

    }
}
