/*
 * Binds a SettingsPurchasesRentViewModel to the rent purchase screen. Each LiveData the view model
 * exposes is registered under a local field id from 0 to 7, and a change to it sets the matching
 * bit, 0x1 to 0x80, in mDirtyFlags. setViewModel adds 0x100 and invalidateAll sets 0x200.
 * requestRebind then leads to executeBindings, which takes and clears the flags under the lock,
 * re-reads only the LiveData whose bits are set, and writes text, visibility, refresh and error
 * state into the views. Clicks and pull-to-refresh come back through onClick and onRefresh, which
 * act on whatever view model is bound at that moment.
 */
package com.belroro.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belroro.entity.NetErrorEntity
import com.belroro.entity.PurchaseEntity
import com.belroro.generated.callback.Function0
import com.belroro.generated.callback.OnClickListener
import com.belroro.mvvm.settings.purchases.rent.SettingsPurchasesRentViewModel
import com.belroro.router.MainRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.widget.InternetProblemView
import com.belroro.widget.SettingsHeaderView
import com.belroro.widget.binding.BindingAdapters

class FmtSettingsPurchasesRentBindingImpl : FmtSettingsPurchasesRentBinding, Function0.Listener, OnClickListener.Listener {
    /**
     * Bits 0x1 to 0x80 follow local field ids 0 to 7, 0x100 marks a new view model and 0x200 marks
     * a full invalidate. The field starts at -1, but the constructor's invalidateAll overwrites
     * that with 0x200 before any binding runs.
     */
    @JvmField
    var mDirtyFlags = -1L
    /**
     * The number in each mboundView name is the view's slot in the bindings array that mapBindings
     * fills.
     */
    @JvmField
    val mboundView10: TextView
    @JvmField
    val mboundView11: TextView
    @JvmField
    val mboundView3: ConstraintLayout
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
     * Refresh callback with id 2; executeBindings hands it to setOnRefresh on refreshLayout, and
     * this binding receives it as a Function0.Listener in onRefresh.
     */
    @JvmField
    val mCallback2: Function0
    /**
     * Click callback with id 3, attached to mboundView11 and handled by branch 3 of onClick.
     */
    @JvmField
    val mCallback3: OnClickListener
    /**
     * Click callback with id 1, given to headerView.setOnBackClick and handled by branch 1 of
     * onClick.
     */
    @JvmField
    val mCallback1: OnClickListener

    /**
     * mapBindings fills a 15-slot array from root: tagged views go in by their tag index, and the
     * two untagged ids in sViewsWithIds go in at slots 13 and 14.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds))
    /**
     * Slots 0, 2, 1 and 12 are cast to the root, refresh, header and error view types and passed
     * to the superclass. If the layout puts another view type in one of these slots, the cast
     * throws ClassCastException here.
     */
    private constructor(bindingComponent: DataBindingComponent?, root0: View, bindings: Array<Any?>) : super(bindingComponent, root0, bindings[0] as ConstraintLayout
        , bindings[2] as SwipeRefreshLayout, bindings[1] as SettingsHeaderView, bindings[12] as InternetProblemView) {
        mboundView10 = bindings[10] as TextView
        mboundView10.setTag(null)
        mboundView11 = bindings[11] as TextView
        mboundView11.setTag(null)
        mboundView3 = bindings[3] as ConstraintLayout
        mboundView3.setTag(null)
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
        refreshLayout.setTag(null)
        headerView.setTag(null)
        errorView.setTag(null)
        // Stores this binding on the root view under a resource-id key, so code that holds only
        // the root view can get the binding back.
        root0.setTag(2131362126, this)
        mCallback2 = Function0(this, 2)
        mCallback3 = OnClickListener(this, 3)
        mCallback1 = OnClickListener(this, 1)
        // Schedules the first pass with only 0x200 set, so every view and listener is bound even
        // before setViewModel is called.
        invalidateAll()
    }

    /**
     * Assigns instead of OR-ing. 0x200 is inside every group mask in executeBindings, so it alone
     * makes every branch run and any earlier bits add nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * 0x100 is also inside every group mask, so a new view model re-reads all eight LiveData and
     * moves each observer registration onto its instances. The change is announced to listeners on
     * this binding as property 22.
     */
    override fun setViewModel(viewModel: SettingsPurchasesRentViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings, from 0 to 7.
     * An id outside that range returns false and marks nothing dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var fieldChanged = false
        when (localFieldId) {
            0 -> {
                fieldChanged = onChangeViewModelLoading(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                fieldChanged = onChangeViewModelTariffTitle(`object` as MutableSafeLiveData<*>?, fieldId)
            }
            2 -> {
                fieldChanged = onChangeViewModelEntity(`object` as MutableSafeLiveData<*>?, fieldId)
            }
            3 -> {
                fieldChanged = onChangeViewModelContentLoaded(`object` as MutableSafeLiveData<*>?, fieldId)
            }
            4 -> {
                fieldChanged = onChangeViewModelError(`object` as MutableSafeLiveData<*>?, fieldId)
            }
            5 -> {
                fieldChanged = onChangeViewModelTitle(`object` as MutableSafeLiveData<*>?, fieldId)
            }
            6 -> {
                fieldChanged = onChangeViewModelLoadingInverted(`object` as LiveData<*>?, fieldId)
            }
            7 -> {
                fieldChanged = onChangeViewModelDescription(`object` as MutableSafeLiveData<*>?, fieldId)
            }
        }
        return fieldChanged
    }

    /**
     * Only fieldId 0 marks the bit; any other id returns false and leaves the flags alone. The
     * remaining handlers follow the same rule, each with its own bit.
     */
    private fun onChangeViewModelLoading(ViewModelLoading: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelTariffTitle(ViewModelTariffTitle: MutableSafeLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelEntity(ViewModelEntity: MutableSafeLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelContentLoaded(ViewModelContentLoaded: MutableSafeLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewModelError(ViewModelError: MutableSafeLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelTitle(ViewModelTitle: MutableSafeLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    /**
     * Observes the same loadingLiveData as field 0 through a second registration. One loading
     * change therefore sets both 0x1, which drives the refresh indicator, and 0x40, which drives
     * mboundView3's visibility.
     */
    private fun onChangeViewModelLoadingInverted(ViewModelLoadingInverted: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeViewModelDescription(ViewModelDescription: MutableSafeLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    /**
     * The flags are copied and zeroed inside the lock. A change that arrives during this pass sets
     * a fresh bit for the next pass rather than being wiped.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        // These defaults stay in place when the view model or a LiveData value is null: false for
        // the flags, and null for the texts and the error.
        var viewModelLoadingAsBoolean = false
        var viewModelTariffTitleGetValue: String? = null
        var viewModelRefreshListener: OnForceRefreshListener? = null
        var viewModelPurchaseStatus: String? = null
        var viewModelPurchaseHasDescription = false
        var viewModelPurchaseProductName: String? = null
        var viewModelPurchaseDescription: String? = null
        var viewModelPurchasePriceFormatted: String? = null
        var viewModelPurchaseType: String? = null
        var viewModelContentLoadedAsBoolean = false
        var viewModelErrorGetValue: NetErrorEntity? = null
        var viewModelTitleGetValue: String? = null
        var viewModelNotLoadingAsBoolean = false
        var viewModelDescriptionGetValue: String? = null
        // Each group below tests its own field bit plus 0x300, so a new view model or a full
        // invalidate re-reads everything. Example: a loading change gives flags 0x41, so only the
        // 0x301 and 0x340 groups run, and only the refresh state and mboundView3 are updated.
        if (dirtyFlags and 0x3FFL != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                var viewModelLoading: LiveData<Boolean>? = null
                if (viewModel != null) {
                    viewModelLoading = viewModel.loadingLiveData
                }
                // With a null LiveData the registration for id 0 is dropped, so LiveData from a
                // replaced view model no longer marks this binding dirty.
                updateLiveDataRegistration(0, viewModelLoading)
                viewModelLoadingAsBoolean = ViewDataBinding.safeUnbox(viewModelLoading?.value)
            }
            if (dirtyFlags and 0x302L != 0L) {
                var viewModelTariffTitle: MutableSafeLiveData<String>? = null
                if (viewModel != null) {
                    viewModelTariffTitle = viewModel.tariffTitleLiveData
                }
                updateLiveDataRegistration(1, viewModelTariffTitle)
                if (viewModelTariffTitle != null) {
                    viewModelTariffTitleGetValue = viewModelTariffTitle.value
                }
            }
            // The refresh listener is a plain property, not LiveData, so it is read again only
            // when the 0x100 or 0x200 bit is set.
            if (dirtyFlags and 0x300L != 0L && viewModel != null) {
                viewModelRefreshListener = viewModel.onForceRefresh
            }
            if (dirtyFlags and 0x304L != 0L) {
                var viewModelEntity: MutableSafeLiveData<PurchaseEntity>? = null
                if (viewModel != null) {
                    viewModelEntity = viewModel.entityLiveData
                }
                updateLiveDataRegistration(2, viewModelEntity)
                var viewModelEntityGetValue: PurchaseEntity? = null
                if (viewModelEntity != null) {
                    viewModelEntityGetValue = viewModelEntity.value
                }
                // Entity fields land in differently named locals: periodLeft as status, isDeferred
                // as hasDescription, duration as type and price as priceFormatted. With no entity,
                // all of them stay null or false, so the purchase texts are set to null and
                // setVisible receives false.
                if (viewModelEntityGetValue != null) {
                    viewModelPurchaseStatus = viewModelEntityGetValue.periodLeft
                    viewModelPurchaseHasDescription = viewModelEntityGetValue.isDeferred
                    viewModelPurchaseProductName = viewModelEntityGetValue.title
                    viewModelPurchaseDescription = viewModelEntityGetValue.description
                    viewModelPurchasePriceFormatted = viewModelEntityGetValue.price
                    viewModelPurchaseType = viewModelEntityGetValue.duration
                }
            }
            if (dirtyFlags and 0x308L != 0L) {
                var viewModelContentLoaded: MutableSafeLiveData<Boolean>? = null
                if (viewModel != null) {
                    viewModelContentLoaded = viewModel.contentLoaded
                }
                updateLiveDataRegistration(3, viewModelContentLoaded)
                viewModelContentLoadedAsBoolean = ViewDataBinding.safeUnbox(viewModelContentLoaded?.value)
            }
            if (dirtyFlags and 0x310L != 0L) {
                var viewModelError: MutableSafeLiveData<NetErrorEntity>? = null
                if (viewModel != null) {
                    viewModelError = viewModel.errorLiveData
                }
                updateLiveDataRegistration(4, viewModelError)
                if (viewModelError != null) {
                    viewModelErrorGetValue = viewModelError.value
                }
            }
            if (dirtyFlags and 0x320L != 0L) {
                var viewModelTitle: MutableSafeLiveData<String>? = null
                if (viewModel != null) {
                    viewModelTitle = viewModel.titleLiveData
                }
                updateLiveDataRegistration(5, viewModelTitle)
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.value
                }
            }
            if (dirtyFlags and 0x340L != 0L) {
                var viewModelLoadingInverted: LiveData<Boolean>? = null
                if (viewModel != null) {
                    viewModelLoadingInverted = viewModel.loadingLiveData
                }
                updateLiveDataRegistration(6, viewModelLoadingInverted)
                // The inner safeUnbox turns a null loading value into false before the negation,
                // so the result is true when loading is false or null.
                viewModelNotLoadingAsBoolean = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelLoadingInverted?.value))
            }
            if (dirtyFlags and 0x380L != 0L) {
                var viewModelDescription: MutableSafeLiveData<String>? = null
                if (viewModel != null) {
                    viewModelDescription = viewModel.descriptionLiveData
                }
                updateLiveDataRegistration(7, viewModelDescription)
                if (viewModelDescription != null) {
                    viewModelDescriptionGetValue = viewModelDescription.value
                }
            }
        }
        // batch finished
        if (dirtyFlags and 0x380L != 0L) {
            // Each setter block runs only if its group's bits were set, so the views of skipped
            // groups keep their previous values.
            TextViewBindingAdapter.setText(mboundView10, viewModelDescriptionGetValue)
        }
        if (dirtyFlags and 0x304L != 0L) {
            // mboundView10 shows the description LiveData text, but its visibility follows the
            // entity's isDeferred flag, so both the 0x380 group and the 0x304 group touch it.
            BindingAdapters.setVisible(mboundView10, viewModelPurchaseHasDescription)
            TextViewBindingAdapter.setText(mboundView4, viewModelPurchaseProductName)
            TextViewBindingAdapter.setText(mboundView5, viewModelPurchaseStatus)
            TextViewBindingAdapter.setText(mboundView6, viewModelPurchaseType)
            TextViewBindingAdapter.setText(mboundView7, viewModelPurchaseDescription)
            TextViewBindingAdapter.setText(mboundView9, viewModelPurchasePriceFormatted)
        }
        // Listeners are attached only on the full-invalidate pass. They read mViewModel when
        // fired, so a later setViewModel needs no new listeners.
        if (dirtyFlags and 0x200L != 0L) {
            mboundView11.setOnClickListener(mCallback3)
            @Suppress("UNCHECKED_CAST")
            BindingAdapters.setOnRefresh(refreshLayout, mCallback2 as () -> Unit)
            headerView.setOnBackClick(mCallback1)
        }
        if (dirtyFlags and 0x302L != 0L) {
            TextViewBindingAdapter.setText(mboundView11, viewModelTariffTitleGetValue)
        }
        if (dirtyFlags and 0x308L != 0L) {
            BindingAdapters.setVisible(mboundView11, viewModelContentLoadedAsBoolean)
        }
        if (dirtyFlags and 0x340L != 0L) {
            BindingAdapters.setVisible(mboundView3, viewModelNotLoadingAsBoolean)
        }
        if (dirtyFlags and 0x320L != 0L) {
            TextViewBindingAdapter.setText(mboundView8, viewModelTitleGetValue)
        }
        if (dirtyFlags and 0x301L != 0L) {
            BindingAdapters.setRefreshing(refreshLayout, viewModelLoadingAsBoolean)
        }
        if (dirtyFlags and 0x300L != 0L) {
            errorView.setOnRefresh(viewModelRefreshListener)
        }
        if (dirtyFlags and 0x310L != 0L) {
            // A null error value skips setStyle, so errorView keeps the style it last had.
            if (viewModelErrorGetValue != null) errorView.setStyle(viewModelErrorGetValue)
        }
    }

    /**
     * Runs on pull-to-refresh; with no view model bound it does nothing.
     */
    override fun onRefresh() {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.refresh()
        }
    }

    /**
     * Only ids 1 and 3 are created as click callbacks in the constructor: id 1 closes through
     * settingsRouter, and id 3 opens content from the mboundView11 click.
     */
    override fun onClick(sourceView: View, callbackId: Int) {
        when (callbackId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.settingsRouter.close()
                }
            }
            3 -> {
                val viewModel3 = mViewModel
                if (viewModel3 != null) {
                    // A null contentId makes the click do nothing. Otherwise the id goes through
                    // toLong and isMovie picks the route: contentId 42 with isMovie true calls
                    // openChannelById(42L), and with isMovie false calls openProfileById(42L).
                    viewModel3.contentId?.let { id ->
                        val contentId = id.toLong()
                        val isMovie: Boolean = viewModel3.isMovie
                        val router: MainRouter = viewModel3.mainRouter
                        if (isMovie) router.openChannelById(contentId) else router.openProfileById(contentId)
                    }
                }
            }
        }
    }

    /**
     * Views that have ids but no binding tag; mapBindings looks them up by id and stores them at
     * the paired slots 13 and 14.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(2131363272, 13)
            put(2131361892, 14)
        }

    }
}
