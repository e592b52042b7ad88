/*
 * Binds a PlayerSettingsSubtitlesViewModel to a subtitle settings screen made of two
 * CheckableButtonGroupView rows (style and text size), a preview TextView and a clickable root
 * frame. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and pushes just the
 * affected values into the views. Bits 1 to 32 stand for the six observed LiveData fields in
 * localFieldId order, bit 64 for a new view model and bit 128 for a full refresh.
 */
package com.belroro.databinding

import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

import com.belroro.R
import com.belroro.generated.callback.OnClickListener
import com.belroro.mvvm.player.settings.subtitles.PlayerSettingsSubtitlesViewModel
import com.belroro.utils.MutableSafeLiveData
import com.belroro.widget.CheckableButtonGroupView
import com.belroro.widget.OnGroupCheckedListener

/**
 * The os array comes from mapBindings in view order: index 0 is the root ConstraintLayout, 1 the
 * root frame, 2 and 3 the option groups and 4 the preview text, while 5 and 6 are the views listed
 * in sViewsWithIds.
 */
class FmtPlayerSettingsSubtitlesBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    FmtPlayerSettingsSubtitlesBinding(bindingComponent, root, os[2] as CheckableButtonGroupView, os[3] as CheckableButtonGroupView, os[1] as FrameLayout),
    OnClickListener.Listener {

    /**
     * Starts with every bit set, but init resets it to 128 through invalidateAll; the first pass
     * still updates everything because every mask below includes bit 128.
     */
    var mDirtyFlags: Long = -1L
    val mTextView: TextView
    /**
     * Holds the single click callback, with id 1, which reports back to onClick; it is created
     * once in init and attached only on a full refresh.
     */
    val mCallback: OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    init {
        firstOptionGroup.setTag(null)
        secondOptionGroup.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        mTextView = os[4] as TextView
        mTextView.setTag(null)
        rootFrame.setTag(null)
        setRootTag(root)
        mCallback = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear happen in one locked step, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Values that are not recomputed stay 0, and safeUnbox below also turns a null view model
        // or a null LiveData value into 0.
        var selectedTextSizeIndexGetValue = 0
        var subtitlesBackgroundGetValue = 0
        var subtitleTextBackgroundGetValue = 0
        var subtitleStyleTextColorGetValue = 0
        var selectedStyleIndexGetValue = 0
        var subtitleStyleTextSizeGetValue = 0
        val currentStyle = mViewModel
        var subtitlesStyleChangeListener: OnGroupCheckedListener? = null
        var subtitlesTextSizeChangeListener: OnGroupCheckedListener? = null
        // Each mask combines a field bit with 64 and 128, e.g. 0xc1 = 128 | 64 | 1, so a value is
        // re-read when its own LiveData fires, when the view model is replaced or when everything
        // is invalidated.
        if (dirtyFlags and 0xffL != 0L) {
            if (dirtyFlags and 0xc1L != 0L) {
                val selectedTextSizeIndex = currentStyle?.selectedTextSizeIndex
                // Registering slot 0 against the current LiveData makes its later changes come
                // back through onFieldChange with localFieldId 0.
                this.updateLiveDataRegistration(0, selectedTextSizeIndex)
                selectedTextSizeIndexGetValue = ViewDataBinding.safeUnbox(if (selectedTextSizeIndex != null) selectedTextSizeIndex.value else null)
            }
            if (dirtyFlags and 0xc2L != 0L) {
                val selectedStyleIndex = currentStyle?.selectedStyleIndex
                this.updateLiveDataRegistration(1, selectedStyleIndex)
                selectedStyleIndexGetValue = ViewDataBinding.safeUnbox(if (selectedStyleIndex != null) selectedStyleIndex.value else null)
            }
            if (dirtyFlags and 0xc4L != 0L) {
                val subtitleTextSizeLabel = currentStyle?.subtitleTextSizeLabel
                this.updateLiveDataRegistration(2, subtitleTextSizeLabel)
                subtitleStyleTextSizeGetValue = ViewDataBinding.safeUnbox(if (subtitleTextSizeLabel != null) subtitleTextSizeLabel.value else null)
            }
            // The two group listeners are plain fields, not observed, and are read only when a
            // view model is present.
            if (dirtyFlags and 0xc0L != 0L && currentStyle != null) {
                subtitlesStyleChangeListener = currentStyle.onSubtitlesStyleChangeListener
                subtitlesTextSizeChangeListener = currentStyle.onSubtitlesTextSizeChangeListener
            }
            // Both background values share one mask (8 | 16 plus 64 and 128), so a change in
            // either one re-reads and reapplies both.
            if (dirtyFlags and 0xd8L != 0L) {
                val subtitlesBackground = currentStyle?.subtitlesBackground
                val subtitleTextBackground = currentStyle?.subtitleTextBackground
                this.updateLiveDataRegistration(3, subtitlesBackground)
                this.updateLiveDataRegistration(4, subtitleTextBackground)
                subtitlesBackgroundGetValue = ViewDataBinding.safeUnbox(if (subtitlesBackground != null) subtitlesBackground.value else null)
                subtitleTextBackgroundGetValue = ViewDataBinding.safeUnbox(if (subtitleTextBackground != null) subtitleTextBackground.value else null)
            }
            if (dirtyFlags and 0xe0L != 0L) {
                val subtitleTextColor = currentStyle?.subtitleTextColor
                this.updateLiveDataRegistration(5, subtitleTextColor)
                subtitleStyleTextColorGetValue = ViewDataBinding.safeUnbox(if (subtitleTextColor != null) subtitleTextColor.value else null)
            }
        }
        if (dirtyFlags and 0xc2L != 0L) {
            firstOptionGroup.setCheckedByPos(selectedStyleIndexGetValue)
        }
        if (dirtyFlags and 0xc0L != 0L) {
            // A null listener skips the call, so the group keeps whatever callback it already had.
            subtitlesStyleChangeListener?.let(firstOptionGroup::setOnCheckedChangeCallback)
            subtitlesTextSizeChangeListener?.let(secondOptionGroup::setOnCheckedChangeCallback)
        }
        if (dirtyFlags and 0xc1L != 0L) {
            secondOptionGroup.setCheckedByPos(selectedTextSizeIndexGetValue)
        }
        if (dirtyFlags and 0xe0L != 0L) {
            mTextView.setTextColor(subtitleStyleTextColorGetValue)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            // The size LiveData value is applied as raw pixels, e.g. 42 gives 42 px text, with no
            // sp scaling.
            this.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleStyleTextSizeGetValue.toFloat())
        }
        if (dirtyFlags and 0xd8L != 0L) {
            // The color is set first and the resource second, so the view ends up with the
            // background from the resource call.
            mTextView.setBackgroundColor(subtitleTextBackgroundGetValue)
            mTextView.setBackgroundResource(subtitlesBackgroundGetValue)
        }
        // Only a full refresh (bit 128) attaches the click callback, because mCallback never
        // changes after construction.
        if (dirtyFlags and 0x80L != 0L) {
            rootFrame.setOnClickListener(this.mCallback)
        }
    }

    /**
     * Returns true while any bit is still set, that is, until executeBindings has consumed the
     * pending changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so earlier bits are dropped, but bit 128 alone still
            // selects every update in executeBindings.
            this.mDirtyFlags = 128
        }
        this.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
     * returning true tells data binding to schedule a rebind.
     */
    protected override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSelectedTextSizeIndex(any as MutableSafeLiveData<Int>?, fieldId)
            1 -> return onChangeViewModelSelectedStyleIndex(any as MutableSafeLiveData<Int>?, fieldId)
            2 -> return onChangeViewModelSubtitleTextSizeLabel(any as LiveData<Int>?, fieldId)
            3 -> return onChangeViewModelSubtitlesBackground(any as LiveData<Int>?, fieldId)
            4 -> return onChangeViewModelSubtitleTextBackground(any as LiveData<Int>?, fieldId)
            5 -> return onChangeViewModelSubtitleTextColor(any as LiveData<Int>?, fieldId)
            else -> return false
        }
    }

    private fun onChangeViewModelSelectedTextSizeIndex(viewModelSelectedTextSizeIndex: MutableSafeLiveData<Int>?, fieldId: Int): Boolean {
        // Only fieldId 0, the id a LiveData change reports, sets bit 1; any other id returns false
        // and causes no rebind, and the five handlers below follow the same rule with their own
        // bits.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSelectedStyleIndex(viewModelSelectedStyleIndex: MutableSafeLiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubtitleTextSizeLabel(viewModelSubtitleTextSizeLabel: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubtitlesBackground(viewModelSubtitlesBackground: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubtitleTextBackground(viewModelSubtitleTextBackground: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 16
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubtitleTextColor(viewModelSubtitleTextColor: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 32
            }
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: PlayerSettingsSubtitlesViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 64 makes every value group re-read from the new view model and re-registers each
            // LiveData slot against it.
            this.mDirtyFlags = this.mDirtyFlags or 64
        }
        // Notifies observers of this binding's property id 14 before scheduling the rebind.
        this.notifyPropertyChanged(14)
        this.requestRebind()
    }

    override fun onClick(root: View, index: Int) {
        val router = mViewModel
        // Closes the player router only when both the view model and its router are set, otherwise
        // the click does nothing; index is not checked because this binding creates only callback
        // 1.
        router?.playerRouter?.close()
    }

    companion object {
        /**
         * Maps two layout ids to slots 5 and 6 of the mapBindings array, so those views are
         * collected even though nothing binds them.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds?.put(R.id.barrier3, 5)
            sViewsWithIds?.put(R.id.preview, 6)
        }
    }

}
