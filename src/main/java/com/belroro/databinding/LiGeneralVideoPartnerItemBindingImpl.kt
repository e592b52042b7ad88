/*
 * Binds a GeneralPartnerItem and a GeneralVideoPartnerItemHolder to a card. The item supplies the
 * title, the card background colour and the logo, and the holder receives clicks on clickableView.
 * setItem sets dirty bit 1, setHolder sets bit 2, and invalidateAll sets bit 4. executeBindings
 * clears the bits under the lock, refreshes the item views for bit 1 or 4, and refreshes the
 * listener for bit 2 or 4.
 */
package com.belroro.databinding

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.belroro.lists.OnItemClickListenerBinding
import com.belroro.lists.general.lines.partner.GeneralVideoPartnerItemHolder
import com.belroro.repositories.models.GeneralPartnerItem
import com.belroro.widget.binding.BindingAdapters
import com.google.android.material.card.MaterialCardView

/**
 * Four slots: 0 is the card, 1 the image, 2 the title (passed to the base class), and 3 the
 * clickable view.
 */
open class LiGeneralVideoPartnerItemBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : LiGeneralVideoPartnerItemBinding(
    component,
    view,
    bindings[2] as TextView?
) {
    var holderClickListener: OnClickListenerImpl? = null
    /**
     * Bit 1 is the item, bit 2 the holder, and bit 4 invalidate-all. init's call to invalidateAll
     * replaces the starting all-ones value with 4.
     */
    var dirtyFlags = -1L
    val cardView: MaterialCardView
    val imageView: AppCompatImageView
    val clickableView: View

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, null, null)
    )

    init {
        title.tag = null
        cardView = bindings[0] as MaterialCardView
        cardView.tag = null
        imageView = bindings[1] as AppCompatImageView
        imageView.tag = null
        clickableView = bindings[3] as View
        clickableView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    final override fun executeBindings() {
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val item = this.mItem
        val holder = this.mHolder as GeneralVideoPartnerItemHolder?
        val itemFlags = flags and 5L
        // First holds 1 for an empty item and 0 otherwise, then is overwritten with the resolved
        // colour int.
        var cardColor = 0
        val poster: String?
        val empty: Boolean
        val title: String?
        if (itemFlags != 0L) {
            if (item != null) {
                title = item.title
                cardColor = if (item.isEmpty()) 1 else 0
                poster = item.poster
                empty = item.isEmpty()
            } else {
                empty = false
                title = null
                poster = null
            }
            if (itemFlags != 0L) {
                flags = flags or (if (cardColor != 0) 16L else 8L)
            }
            // Example: an empty item gives cardColor 1 and so the first colour resource; a filled
            // or null item gives the second.
            cardColor = ViewDataBinding.getColorFromResource(cardView, if (cardColor != 0) 2131099846 else 2131099679)
        } else {
            empty = false
            title = null
            poster = null
        }
        // Example: setItem alone leaves flags at 1, so holderFlags is 0 and the click listener is
        // left as it was.
        val holderFlags = 6L and flags
        var clickListener: OnClickListenerImpl?
        if (holderFlags != 0L && holder != null) {
            clickListener = holderClickListener
            if (clickListener == null) {
                clickListener = OnClickListenerImpl()
                holderClickListener = clickListener
            }
            clickListener.value = holder
        } else {
            clickListener = null
        }
        if ((flags and 5L) != 0L) {
            TextViewBindingAdapter.setText(this.title, title)
            cardView.setCardBackgroundColor(cardColor)
            // The title view is passed along with the poster and the empty flag.
            BindingAdapters.loadChannelLogo(this.imageView, poster, empty, this.title)
        }
        if (holderFlags != 0L) {
            clickableView.setOnClickListener(clickListener)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // There is no included binding here, so pending only means some dirty bit is set.
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // Nothing observable is registered, so this never reports a change.
        return false
    }

    final override fun setHolder(binding: OnItemClickListenerBinding?) {
        // A holder of any other type fails this cast with a ClassCastException.
        mHolder = binding as GeneralVideoPartnerItemHolder?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    final override fun setItem(item: GeneralPartnerItem?) {
        this.mItem = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    open class OnClickListenerImpl : View.OnClickListener {
        var value: GeneralVideoPartnerItemHolder? = null

        /**
         * value must be set before a click arrives; executeBindings assigns it before attaching
         * the listener.
         */
        final override fun onClick(view: View) {
            value!!.onClick(view)
        }
    }
}
