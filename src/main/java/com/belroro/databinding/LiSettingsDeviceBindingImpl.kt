/*
 * Binds one device row of a settings list. A DeviceEntity fills the avatar, name and status text,
 * and an OnItemClickListenerBinding becomes the row's click handler. Each setter records a dirty
 * bit and requests a rebind. executeBindings later reads and clears those bits under the lock, so
 * only the views tied to changed inputs are rewritten. The included skeleton binding receives the
 * same device in the same pass, and the real card and the placeholder card swap visibility on
 * DeviceEntity.EMPTY.
 */
package com.belroro.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.belroro.R
import com.belroro.entity.DeviceEntity
import com.belroro.lists.OnItemClickListenerBinding
import com.belroro.widget.binding.BindingAdapters
import com.google.android.material.card.MaterialCardView

class LiSettingsDeviceBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<out Any?>
) : LiSettingsDeviceBinding(view, os[4] as TextView, os[5] as TextView, os[3] as AppCompatImageView, component) {

    /**
     * Created on the first pass that has a listener and then reused; later passes only swap its
     * listener field.
     */
    var onClickListener: OnClickListenerImpl? = null
    /**
     * Dirty bits are 1 for device, 2 for listener and 4 for full invalidate. Bits 8 and 0x10 are
     * only set on the local copy inside executeBindings. The init block replaces this starting
     * value through invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val skeletonBinding: LiSettingsDeviceSkeletonBinding?
    val rootFrame: FrameLayout
    val cardView: MaterialCardView
    val constraintLayout: ConstraintLayout
    override fun setListener(listener: OnItemClickListenerBinding?) {
        this.mListener = listener
        synchronized(this) {
            // Bit 2 alone makes the next pass re-attach the click handler without re-reading the
            // device.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    override fun setDevice(device: DeviceEntity?) {
        this.mDevice = device
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter that runs during the pass
     * leaves a fresh bit for the next pass. Mask 5 (device or invalidate) drives the text, image
     * and visibility, and mask 6 (listener or invalidate) drives the click handler. Example: after
     * only setDevice, flags is 1, so 1 and 5 is nonzero and the row updates, while 1 and 6 is 0
     * and the click handler is left as it was.
     */
    override fun executeBindings() {
        var isConnected = false
        var statusText: String? = null
        var name: String? = null
        var iconUrl: String? = null
        var containsDevice = false
        var onClickListener: OnClickListenerImpl? = null
        var lastSeen: String? = null
        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val device = this.device
        val listener = this.listener
        if (flags and 5L != 0L) {
            // A null device leaves every local at its default, so the row reads as not current,
            // with null name and icon, and the card stays visible.
            if (device != null) {
                isConnected = device.isCurrentDevice
                name = device.deviceName
                iconUrl = device.iconUrl
                containsDevice = device == DeviceEntity.EMPTY
            }
        }
        if (flags and 6L != 0L) {
            // With a null listener the local stays null, so the row's click handler is cleared
            // further down.
            if (listener != null) {
                var listenerImpl = this.onClickListener
                if (listenerImpl == null) {
                    listenerImpl = OnClickListenerImpl()
                    this.onClickListener = listenerImpl
                }
                listenerImpl.listener = listener
                onClickListener = listenerImpl
            }
        }
        // Bit 0x10: connected status text, bit 8: last-seen status text
        if (flags and 5L != 0L) {
            if (isConnected) {
                flags = flags or 0x10L
            } else {
                flags = flags or 8L
            }
        }
        // Bit 8 is only reached when the branch above chose the not-current case, so the date is
        // formatted only for rows that show it.
        if (flags and 8L != 0L) {
            if (device != null) {
                lastSeen = DeviceEntity.DATE_FORMAT.format(device.lastUse)
            } else {
                lastSeen = null
            }
            // The formatted date, or null when there is no device, becomes the argument of the
            // string resource read through the status view's resources.
            lastSeen = this.statusText.getResources().getString(2131952422, lastSeen)
        }
        if (flags and 5L != 0L) {
            statusText = if (isConnected) {
                this.statusText.getResources().getString(2131952421)
            } else {
                lastSeen
            }
        }
        if (flags and 5L != 0L) {
            BindingAdapters.loadImage(this.avatarIcon, iconUrl, 0F, null, null, false)
            TextViewBindingAdapter.setText(this.nameText, name)
            TextViewBindingAdapter.setText(this.statusText, statusText)
            // The skeleton gets the same device. Its card shows only for DeviceEntity.EMPTY (the loading placeholder),
            // while cardView is hidden in that case, so exactly one of the two is visible.
            skeletonBinding!!.setDevice(device)
            BindingAdapters.setVisible(cardView, !containsDevice)
        }
        if (flags and 6L != 0L) {
            constraintLayout.setOnClickListener(onClickListener)
        }
        // Runs the included skeleton's pending bindings after the setDevice call above, so both
        // cards change visibility in the same pass.
        executeBindingsOn(skeletonBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Also reports the included skeleton's pending work, because its dirty bits are kept apart
        // from this binding's bits.
        if (skeletonBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    init {
        avatarIcon.setTag(null)
        nameText.setTag(null)
        statusText.setTag(null)
        skeletonBinding = os[6] as LiSettingsDeviceSkeletonBinding?
        setContainedBinding(skeletonBinding)
        rootFrame = os[0] as FrameLayout
        rootFrame.setTag(null)
        cardView = os[1] as MaterialCardView
        cardView.setTag(null)
        constraintLayout = os[2] as ConstraintLayout
        constraintLayout.setTag(null)
        // Tag the root view with this binding
        view.setTag(2131362126, this)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 matches both mask 5 and mask 6, so the next pass rebinds the device views and
            // the click handler; the skeleton is invalidated too, so both bindings rebind.
            mDirtyFlags = 4L
        }
        skeletonBinding!!.invalidateAll()
        super.requestRebind()
    }

    /**
     * A fixed View.OnClickListener that forwards to whatever listener the last pass stored. It is
     * only attached after that field is set to a non-null listener.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var listener: OnItemClickListenerBinding? = null

        override fun onClick(view: View) {
            listener!!.onClick(view)
        }
    }

    companion object {
        val INCLUDES: ViewDataBinding.IncludedLayouts
        init {
            // Seven mapped views. The skeleton layout is included under the root at index 0, and
            // its binding lands at index 6, which init reads into skeletonBinding.
            INCLUDES = ViewDataBinding.IncludedLayouts(7)
            INCLUDES.setIncludes(0, arrayOf("li_settings_device_skeleton"), intArrayOf(6), intArrayOf(R.layout.li_settings_device_skeleton))
        }
    }

    /**
     * Maps the inflated view tree into an array laid out as INCLUDES describes. The private
     * constructor then casts each slot to its view type.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, INCLUDES, null))
}
