/*
 * Data binding for the main activity layout. It keeps a dirty-flag bitmask of changed inputs and
 * applies them in executeBindings. The two view-model setters and the LiveData change callbacks OR
 * bits into the mask under the object lock, then request a rebind. executeBindings takes and
 * clears the mask, re-registers observers on dataViewModel's hasActiveDownloads and
 * topDownloadState, and updates the download bar. It also wires bottom navigation to viewModel.
 * Init sets only the full-rebind bit, and every mask test includes 0x10, so the first pass applies
 * everything.
 */
package com.belroro.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import com.belroro.generated.callback.OnClickListener
import com.belroro.mvvm.main.MainViewModel
import com.belroro.repositories.models.DownloadStateAndVideo
import com.belroro.utils.MutableSafeLiveData
import com.belroro.widget.DownloadStateBarView
import com.belroro.widget.WindowInsetsFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * Slots 1 and 2 are downloadStateBar and bottomNavigation; slots 3–9 come from sViewsWithIds, and slot
 * 0 is the root.
 */
class ActMainBindingImpl private constructor(root: View, bindings: Array<Any?>) :
    ActMainBinding(
        root,
        bindings[4] as WindowInsetsFrameLayout?,
        bindings[9] as ComposeView?,
        bindings[6] as LinearLayout?,
        bindings[1] as DownloadStateBarView?,
        bindings[2] as BottomNavigationView?,
        bindings[5] as FrameLayout?,
        bindings[8] as ComposeView?
    ), OnClickListener.Listener {

    // Dirty bits: 0x1 hasActiveDownloads, 0x2 currentDownloadingVideo,
    // 0x4 viewModel, 0x8 dataViewModel, 0x10 full rebind.
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Click callback with id 1, created once in init and attached to the download bar only on a
     * full rebind.
     */
    @JvmField
    val callback: OnClickListener?

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds))

    init {
        bindings[7] as FrameLayout?
        bindings[3] as ConstraintLayout?
        downloadStateBar.setTag(null)
        bottomNavigation.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        setRootTag(root)
        callback = OnClickListener(this, 1)
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Any set bit means pending work; the lock keeps the read consistent with setters on other
     * threads.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Overwriting the mask with 0x10 is enough, because every branch in executeBindings also fires
     * on 0x10.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Slots match the registrations in executeBindings: 0 is hasActiveDownloads and 1 is
     * topDownloadState.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            1 -> {
                return onChangeDataViewModelCurrentDownloadingVideo(`object` as MutableSafeLiveData<*>?, fieldId)
            }
            0 -> {
                return onChangeDataViewModelHasActiveDownloads(`object` as MutableSafeLiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeDataViewModelCurrentDownloadingVideo(
        DataViewModelCurrentDownloadingVideo: MutableSafeLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 sets bit 0x2; other ids return false and leave the mask unchanged.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeDataViewModelHasActiveDownloads(
        DataViewModelHasActiveDownloads: MutableSafeLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 sets bit 0x1; other ids return false and leave the mask unchanged.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x4 appears only in the 0x14 mask, so a new viewModel rewires bottom navigation and
     * leaves the download bar alone.
     */
    override fun setViewModel(ViewModel: MainViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    /**
     * Bit 0x8 is in both 0x19 and 0x1A, so a new dataViewModel re-registers both LiveData
     * observers and refreshes the bar's visibility and content.
     */
    override fun setDataViewModel(DataViewModel: MainViewModel?) {
        this.mDataViewModel = DataViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun executeBindings() {
        // Taking and clearing the mask under one lock means changes arriving mid-binding set fresh
        // bits for the next pass instead of being lost.
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        var ViewModelHasActiveDownloadsZ = false
        var ViewModel = mViewModel
        var dataViewModelCurrentDownloadingVideoGet: DownloadStateAndVideo? = null
        var dataViewModel = mDataViewModel
        // Mask 0x14 covers a viewModel change or a full rebind and gates the navigation listeners.
        var j = flags and 0x14L
        // Example: flags 0x1 passes 0x1B and 0x19 but not 0x1A, so only visibility is recomputed
        // and the video is left alone.
        if (flags and 0x1bL != 0L) {
            if (flags and 0x19L != 0L) {
                val ViewModelLiveDataViewModelHasActiveDownloads =
                    if (dataViewModel != null) dataViewModel.hasActiveDownloads else null
                // Registering in slot 0 routes later value changes through onFieldChange to bit
                // 0x1; null is passed when there is no dataViewModel.
                updateLiveDataRegistration(0, ViewModelLiveDataViewModelHasActiveDownloads)
                val dataViewModelSafeLiveDataHasActiveDownloadsZ =
                    if (ViewModelLiveDataViewModelHasActiveDownloads != null) ViewModelLiveDataViewModelHasActiveDownloads.value else null
                // A null value or a missing view model counts as false, which hides the bar below.
                ViewModelHasActiveDownloadsZ =
                    dataViewModelSafeLiveDataHasActiveDownloadsZ != null && dataViewModelSafeLiveDataHasActiveDownloadsZ
            }
            if (flags and 0x1AL != 0L) {
                val ViewModelLiveDataViewModelCurrentDownloadingVideo =
                    if (dataViewModel != null) dataViewModel.topDownloadState else null
                updateLiveDataRegistration(1, ViewModelLiveDataViewModelCurrentDownloadingVideo)
                // With no LiveData the video stays null, and the bar keeps whatever download it
                // showed before.
                if (ViewModelLiveDataViewModelCurrentDownloadingVideo != null) {
                    dataViewModelCurrentDownloadingVideoGet =
                        ViewModelLiveDataViewModelCurrentDownloadingVideo.value
                }
            }
        }
        if (flags and 0x10L != 0L) {
            // The listener is set only on a full rebind because the callback object never changes
            // after init.
            downloadStateBar.setOnClickListener(callback)
        }
        if (flags and 0x1AL != 0L) {
            // The bar takes no null, so it is updated only when a video is present.
            dataViewModelCurrentDownloadingVideoGet?.let { downloadStateBar.setDownload(it) }
        }
        if (flags and 0x19L != 0L) {
            downloadStateBar.visibility = if (!ViewModelHasActiveDownloadsZ) View.GONE else View.VISIBLE
        }
        if (j != 0L) {
            // Without a view model the listeners are cleared.
            val handler = ViewModel?.let { NavigationHandler(it) }
            // One handler serves both selection and reselection, so both listeners are set or
            // cleared together.
            bottomNavigation.setOnItemSelectedListener(handler)
            bottomNavigation.setOnItemReselectedListener(handler)
        }
    }

    /** Hands the bottom bar's selections and reselections to the view model by item id. */
    private class NavigationHandler(private val viewModel: MainViewModel) :
        NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {
        /**
         * Returning true lets the bar show the item as selected.
         */
        override fun onNavigationItemSelected(item: android.view.MenuItem): Boolean {
            viewModel.onNavigationClick(item.itemId)
            return true
        }

        override fun onNavigationItemReselected(item: android.view.MenuItem) {
            viewModel.onNavigationReselectClick(item.itemId)
        }
    }

    companion object {
        /**
         * Maps layout view ids to binding slots 3–9 for mapBindings. It is filled once in the
         * companion init, before any instance maps its views.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(2131362625, 3)
            sViewsWithIds.put(2131361982, 4)
            sViewsWithIds.put(2131362227, 5)
            sViewsWithIds.put(2131362224, 6)
            sViewsWithIds.put(2131362393, 7)
            sViewsWithIds.put(2131362624, 8)
            sViewsWithIds.put(2131362019, 9)
        }
    }

}
