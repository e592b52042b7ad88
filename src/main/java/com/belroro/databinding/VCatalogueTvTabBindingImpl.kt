/*
 * Binds a catalogue tab whose only input, the title string, is handed to
 * BindingAdapters.setTabIconUrl together with the tab's ImageView, so the title is what drives the
 * tab icon. setTitle marks bit 1 and requests a rebind. invalidateAll marks bit 2, and either bit
 * makes the next executeBindings call apply the title again.
 */
package com.belroro.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belroro.widget.binding.BindingAdapters

class VCatalogueTvTabBindingImpl internal constructor(component: DataBindingComponent?, view: View, os: Array<out Any?>) :
    VCatalogueTvTabBinding(component, view, os[1] as ImageView) {

    var mDirtyFlags: Long = -1L
    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * The flags are copied and zeroed under the lock first. A null title is still passed on, since
     * nothing here checks it.
     */
    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val title = this.title
        if (flags and 3L != 0L) {
            BindingAdapters.setTabIconUrl(tabIcon, title)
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
        (os[0] as ConstraintLayout).setTag(null)
        tabIcon.setTag(null)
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
            // Slot 2 is the view with android.R.id.text1, found by id; it carries no binding
            // expression.
            sViewsWithIds.put(android.R.id.text1, 2)
        }
    }

    /**
     * Three slots: the root layout at 0, the tab icon at 1 and the text1 view at 2.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds))
}
