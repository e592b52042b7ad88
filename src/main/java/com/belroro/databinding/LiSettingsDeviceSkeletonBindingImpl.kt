/*
 * Binds the placeholder card of a device row. It shows the card only while the device is
 * DeviceEntity.EMPTY and hides it for every other value. The device row binding passes its device
 * here and runs this binding's pass right after its own, so the two cards take turns being
 * visible.
 */
package com.belroro.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belroro.R
import com.belroro.entity.DeviceEntity
import com.belroro.widget.binding.BindingAdapters
import com.google.android.material.card.MaterialCardView

class LiSettingsDeviceSkeletonBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<out Any?>
) : LiSettingsDeviceSkeletonBinding(component, view, os[2] as View, os[1] as View) {

    /**
     * Dirty bits are 1 for device and 2 for full invalidate; executeBindings acts when either is
     * set (mask 3).
     */
    var mDirtyFlags: Long = -1L
    val cardView: MaterialCardView
    override fun setDevice(device: DeviceEntity?) {
        this.mDevice = device
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    /**
     * Copying and zeroing the bits under the lock keeps a setDevice made during the pass for the
     * next pass. Example: invalidateAll alone gives flags 2, and 2 and 3 is nonzero, so with no
     * device set the card is hidden.
     */
    override fun executeBindings() {
        var containsDevice = false
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val device = this.device
        if (flags and 3L != 0L) {
            if (device != null) {
                // Null or any device other than DeviceEntity.EMPTY leaves this false, hiding the
                // card.
                containsDevice = device == DeviceEntity.EMPTY
            }
        }
        if (flags and 3L != 0L) {
            BindingAdapters.setVisible(cardView, containsDevice)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    init {
        cardView = os[0] as MaterialCardView
        cardView.setTag(null)
        // Tag the root view with this binding
        view.setTag(2131362126, this)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        super.requestRebind()
    }

    companion object {
        val sViewsWithIds: SparseIntArray
        init {
            // Views without binding expressions are found by id. layout3 goes to slot 1 and
            // constraintLayout4 to slot 2, and the constructor hands both to the base class.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.layout3, 1)
            sViewsWithIds.put(R.id.constraintLayout4, 2)
        }
    }

    /**
     * Three slots: the card at 0 and the two views mapped by id.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds))
}
