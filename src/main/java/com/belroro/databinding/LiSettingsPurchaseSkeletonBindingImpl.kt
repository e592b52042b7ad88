/*
 * Binds the skeleton layout of a purchase row from a PurchaseEntity. A status code picks the
 * header text, two flags set the header and root visibility, and a URL loads into the thumbnail.
 * As in the other row bindings, setPurchaseEntity marks bit 1 and requests a rebind.
 * executeBindings rewrites every bound view whenever bit 1 or the invalidate bit 2 is set.
 */
package com.belroro.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belroro.R
import com.belroro.entity.PurchaseEntity
import com.belroro.widget.binding.BindingAdapters

class LiSettingsPurchaseSkeletonBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<out Any?>
) : LiSettingsPurchaseSkeletonBinding(component, view, os[6] as View, os[1] as TextView, os[5] as View, os[3] as View) {

    /**
     * Dirty bits are 1 for the purchase entity and 2 for full invalidate; the single mask 3
     * handles both.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    val imageView: AppCompatImageView
    override fun setPurchaseEntity(purchaseEntity: PurchaseEntity?) {
        this.mPurchaseEntity = purchaseEntity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    /**
     * Reads and resets the bits under the lock. A null entity leaves status 0, both flags false
     * and the icon null. The header text is then empty, header and root are hidden, and loadImage
     * gets a null URL.
     */
    override fun executeBindings() {
        var isVisible = false
        var isActive = false
        var status = 0
        var icon: String? = null
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val purchaseEntity = this.purchaseEntity
        if (flags and 3L != 0L) {
            if (purchaseEntity != null) {
                // Joined as the sw600dp-land twin reads the same entity: the thumbnail is the
                // background art, the status the fromProduct type code (3/4/5), the root shows for
                // skeleton rows and the title for the section's first row.
                icon = purchaseEntity.background
                status = purchaseEntity.type
                isActive = purchaseEntity.isSkeleton
                isVisible = purchaseEntity.isRoot
            }
        }
        if (flags and 3L != 0L) {
            // The title is the text view of slot 1 (the base's headerView).
            val titleView = this.headerView
            // Status title by purchase status code
            titleView.setText(
                when (status) {
                    3 -> titleView.getResources().getString(2131952552)
                    4 -> titleView.getResources().getString(2131952540)
                    5 -> titleView.getResources().getString(2131952526)
                    else -> ""
                }
            )
            // Header visibility follows isRoot and root visibility follows isSkeleton; the two are
            // set independently of each other.
            BindingAdapters.setVisible(this.headerView, isVisible)
            BindingAdapters.setVisible(rootLayout, isActive)
            // The skeleton flag is also passed as loadImage's last argument, so the image call
            // depends on it as well as on the URL.
            BindingAdapters.loadImage(imageView, icon, 0F, null, null, isActive)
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
        val layout3 = os[4] as LinearLayout
        titleView.setTag(null)
        rootLayout = os[0] as ConstraintLayout
        rootLayout.setTag(null)
        imageView = os[2] as AppCompatImageView
        imageView.setTag(null)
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
            sViewsWithIds = SparseIntArray()
            // The four views found only by id fill slots 3 to 6. Slots 0 to 2 hold the root, title
            // and thumbnail that init and the base constructor read.
            sViewsWithIds.put(R.id.view11, 3)
            sViewsWithIds.put(R.id.layout11, 4)
            sViewsWithIds.put(R.id.view10, 5)
            sViewsWithIds.put(R.id.view13, 6)
        }
    }

    /**
     * Seven slots in all: three bound views and the four from sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))
}
